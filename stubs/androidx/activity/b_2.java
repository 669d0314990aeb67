package androidx.activity;

/**
 * Stand-in for a posted task. Mode 15, the only one used, is the consent form's load timeout: a
 * form still loading fails through its failure listener.
 */
public final class b_2 implements Runnable {
    public final int mode;
    public final Object target;

    public b_2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        n2.i_2 pending = ((n2.j_2) target).i.getAndSet(null);
        if (pending != null) {
            pending.b.a(new n2.j0_2("Web view timed out.", 4).a());
        }
    }
}

package androidx.lifecycle;

/** Stand-in for AndroidX's process lifecycle owner (l): its lifecycle (i) follows the app's activities. */
public final class z_2 implements o_2 {
    public static final z_2 l = new z_2();
    public final a0_2 i = new a0_2();

    @Override
    public a0_2 f() {
        return i;
    }
}

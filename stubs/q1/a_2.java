package q1;

import android.content.Context;

/** Stand-in for the ads SDK's background app open ad load. */
public final class a_2 implements Runnable {
    public final Context context;
    public final o1.e_2 request;
    public final k2.l_2 callback;

    public a_2(Context context, o1.e_2 request, k2.l_2 callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new k2.j_2(context, null, request.a, 1, callback).a();
    }
}

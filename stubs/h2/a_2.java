package h2;

import android.content.Context;

/** Stand-in for the ads SDK's entry point: p initialises it and tells the listener. */
public final class a_2 {
    public static void p(Context context, b_2 listener) {
        // Calls the listener at once on the caller's thread; the ads SDK reports completion later,
        // asynchronously.
        listener.a();
    }
}

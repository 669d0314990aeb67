package k2;

import android.util.Log;

/** Stand-in for the ads SDK's error log. */
public final class e3_2 {
    public static void g(Throwable error) {
        Log.w("Ads", error);
    }
}

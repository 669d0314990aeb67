package g0;

import android.app.Activity;

/** Stand-in for AndroidX's permission request: l asks for the permissions with request code 1. */
public final class k_2 {
    public static void l(Activity activity, String[] permissions) {
        // Always uses request code 1 and calls the API 23 method directly; AndroidX takes the
        // caller's code and also works on older versions.
        activity.requestPermissions(permissions, 1);
    }
}

package b0;

import android.util.Log;

/** Stand-in for the consent SDK's failure listener: it logs the error. */
public final class e_2 {
    public void a(n2.j0_2 error) {
        Log.w("Consent", error.code + ": " + error.message);
    }
}

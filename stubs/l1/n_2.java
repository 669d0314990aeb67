package l1;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * Stand-in for the consent SDK's information update. An unknown consent_status (0) becomes
 * required (2), any other stays; the form data goes to the loader and success is reported on the
 * main thread.
 */
public final class n_2 implements Runnable {
    public final c1.k_2 requester;
    public final j3.b_2 success;

    public n_2(c1.k_2 requester, Activity activity, j3.a_2 params, j3.b_2 success, b0.e_2 failure) {
        this.requester = requester;
        this.success = success;
    }

    @Override
    public void run() {
        SharedPreferences prefs = requester.c.b;
        // Always required (2); the real SDK may answer not required (1) or fail, which never
        // happens here.
        if (prefs.getInt("consent_status", 0) == 0) {
            prefs.edit().putInt("consent_status", 2).commit();
        }
        ((n2.k_2) requester.c.e.d()).b.set(new n2.l("https://consent.example/",
                "<html><body><p>May this app show personalised ads?</p>"
                        + "<a href=\"consent://accept\">Accept</a> <a href=\"consent://decline\">Decline</a></body></html>"));
        n2.z_2.a.post(success::a);
    }
}

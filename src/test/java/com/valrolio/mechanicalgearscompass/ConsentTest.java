/*
 * Robolectric tests for the consent form. The test finds the form through its posted 10 s load
 * timeout, plays the page's part through its WebViewClient, and checks the stored consent_status
 * and the latest dialog.
 */
package com.valrolio.mechanicalgearscompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebViewClient;

import app.ads.ConsentInfoListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The consent form. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private static MechanicalGearsCompass compass() throws Exception {
        MechanicalGearsCompass compass = Robolectric.buildActivity(MechanicalGearsCompass.class).setup().get();
        // After setup, an empty task on c1.k_2.d is awaited and then the main looper is idled; the
        // tests rely on this to find a form load already in flight.
        c1.k_2.d.submit(() -> {}).get();
        shadowOf(Looper.getMainLooper()).idle();
        return compass;
    }

    /** The form whose load is the newest in flight: the one whose 10 s timeout was posted last. */
    private static n2.j_2 latestForm() {
        n2.j_2 form = null;
        // Walks the main queue's private message chain by reflection. The chain is ordered by due
        // time, so the last timeout task found belongs to the newest load, and the result is null
        // when none is queued.
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (; m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() instanceof androidx.activity.b_2) {
                form = (n2.j_2) ((androidx.activity.b_2) m.getCallback()).target;
            }
        }
        return form;
    }

    /** Acts as the form's page: it finished loading; returns the client for answers. */
    private static WebViewClient pageLoaded(n2.j_2 form) {
        WebViewClient page = shadowOf(form.g).getWebViewClient();
        page.onPageFinished(form.g, "https://consent.example/");
        return page;
    }

    private static int status() {
        return n2.d_2.a(RuntimeEnvironment.getApplication()).b.getInt("consent_status", 0);
    }

    @Test
    public void firstStartShowsTheFormAndAnAnswerIsKept() throws Exception {
        compass();
        // A first start leaves consent_status at 2 and shows the form once its page has loaded.
        assertEquals(2, status());
        n2.j_2 form = latestForm();
        WebViewClient page = pageLoaded(form);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Following the accept link stores 3, closes the dialog and starts loading another form.
        page.shouldOverrideUrlLoading(form.g, "consent://accept");
        assertEquals(3, status());
        assertFalse(dialog.isShowing());
        n2.j_2 again = latestForm();
        assertNotSame(form, again);
        // When that form loads, no new dialog appears, and the old one stays closed.
        pageLoaded(again);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());

        // A later start with status 3 also loads a form without showing it.
        compass();
        pageLoaded(latestForm());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void formShowRules() throws Exception {
        MechanicalGearsCompass compass = compass();
        SharedPreferences prefs = compass.consentInformation.a.b;
        n2.j_2 form = latestForm();
        // With status 1, the loaded form is not shown.
        prefs.edit().putInt("consent_status", 1).commit();
        pageLoaded(form);
        assertNull(ShadowDialog.getLatestDialog());

        prefs.edit().putInt("consent_status", 2).commit();
        // Status 2 alone is not enough: with form.h set, the listener shows nothing and loads
        // another form.
        form.h.set(true);
        new ConsentInfoListener(compass).b(form);
        assertNull(ShadowDialog.getLatestDialog());
        assertNotSame(form, latestForm());

        ((n2.k_2) n2.d_2.a(compass).e.d()).b.set(null);
        // Ten seconds fire every pending timeout; after that, with the reference cleared,
        // loadConsentForm posts no new load.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        compass.loadConsentForm();
        assertNull(latestForm());
    }
}

/*
 * Receives the two consent callbacks for the compass. a() reloads the consent form. b() shows a
 * loaded form in a full-screen translucent dialog when the stored consent_status is 2. Showing
 * must happen on the main thread and only once per form, and every error path still ends in
 * onFormDismissed, which loads the form again.
 */
package app.ads;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.valrolio.mechanicalgearscompass.MechanicalGearsCompass;

import n2.j0_2;

public final class ConsentInfoListener implements j3.b_2, j3.c_2 {
    public final MechanicalGearsCompass compass;

    public ConsentInfoListener(MechanicalGearsCompass mechanicalGearsCompass) {
        this.compass = mechanicalGearsCompass;
    }

    /**
     * The consent information update succeeded: load the consent form.
     */
    @Override
    public final void a() {
        compass.loadConsentForm();
    }

    @Override
    public final void b(n2.j_2 consentForm) {
        // Check if the consent status is 2 and show the consent form
        if (compass.consentInformation.a.b.getInt("consent_status", 0) == 2) {
            ConsentResultCallback resultCallback = new ConsentResultCallback(this);
            // When called off the main thread, this throws before any form state is touched.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            j0_2 formError;
            // compareAndSet flips h from false to true only once, so a second call on the same
            // form gets error code 3 instead of a second dialog.
            if (!consentForm.h.compareAndSet(false, true)) {
                formError = new j0_2("ConsentForm#show can only be invoked once.", 3);
            } else {
                n2.h_2 lifecycleCallbacks = new n2.h_2(consentForm, compass);
                consentForm.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                consentForm.k.set(lifecycleCallbacks);
                consentForm.b.a = compass;
                Dialog dialog = new Dialog(compass, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(consentForm.g);
                // Because the dialog is not cancelable, the back button does not dismiss it, and
                // it stays until the form itself closes it.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // Full screen, with a transparent background.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    consentForm.j.set(resultCallback);
                    dialog.show();
                    consentForm.f = dialog;
                    consentForm.g.a("UMP_messagePresented", "");
                    return;
                }
                formError = new j0_2("Activity with null windows is passed in.", 3);
            }
            // On either error path the dismissal callback still runs, so the form is loaded again.
            formError.a();
            resultCallback.onFormDismissed();
        }
    }
}

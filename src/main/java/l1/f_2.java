/*
 * One class serves several roles chosen by mode, and only mode 24 reacts to completion; every
 * other mode ignores it.
 */
package l1;

import android.content.Intent;

import app.ads.OnShowAdCompleteListener;
import app.ads.SplashTimer;

import com.valrolio.mechanicalgearscompass.MechanicalGearsCompass;

/**
 * Mode 13 is the ad request builder handed to o1.e_2. Mode 24 is the splash's show listener: it
 * opens the compass screen from the splash once the app open ad is done.
 */
public final class f_2 implements OnShowAdCompleteListener {
    public final int mode;
    public final Object target;

    public f_2(int mode) {
        this(mode, null);
    }

    public f_2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onShowAdComplete() {
        if (mode == 24) {
            // In mode 24 target must be a SplashTimer or this cast throws ClassCastException, and
            // a null target fails with NullPointerException on the next line.
            SplashTimer timer = (SplashTimer) target;
            timer.splash.startActivity(new Intent(timer.splash, MechanicalGearsCompass.class));
        }
    }
}

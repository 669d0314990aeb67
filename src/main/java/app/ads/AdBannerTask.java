/*
 * Runs one of two jobs on the MechanicalGearsCompass it was built with, chosen by mode. Mode 0
 * puts a fresh adView into adContainer and sizes it in density-independent pixels from the
 * container width and the screen height. It then passes the view a new request. Any other mode
 * stops needleAnimation and swaps the ring background.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

import com.valrolio.mechanicalgearscompass.MechanicalGearsCompass;
import com.valrolio.mechanicalgearscompass.R;

public final class AdBannerTask implements Runnable {

    public final MechanicalGearsCompass compass;
    /**
     * 0 selects the banner setup, and every other value selects the needle reset.
     */
    public final int mode;

    public AdBannerTask(MechanicalGearsCompass mechanicalGearsCompass, int mode) {
        this.mode = mode;
        this.compass = mechanicalGearsCompass;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                compass.adView = new o1.g_2(compass);
                compass.adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                // Clearing the container first leaves the new adView as its only child, so running
                // mode 0 again replaces the banner instead of stacking a second one.
                compass.adContainer.removeAllViews();
                compass.adContainer.addView(compass.adView);
                Display display = compass.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                float density = displayMetrics.density;
                float containerWidth = compass.adContainer.getWidth();
                // A container that is not laid out yet reports width 0, so the full screen width
                // in pixels is used instead.
                float widthPixels = containerWidth == 0.0f ? (float) displayMetrics.widthPixels : containerWidth;
                // Pixels divided by density give dp. For example, 1080 px at density 2.625 gives
                // 411.
                int adWidth = (int) (widthPixels / density);
                // Also determine the screen height
                int adHeight;
                // The application context is used when there is one, and its resources supply the
                // metrics that are read again below.
                Context context = compass;
                if (compass.getApplicationContext() != null) {
                    context = compass.getApplicationContext();
                }
                Resources resources = context.getResources();
                // displayMetrics is reused for the resource metrics. adHeight becomes the screen
                // height in dp, or -1 when the resources, metrics or configuration are missing.
                if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
                    adHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                } else {
                    adHeight = -1;
                }
                o1.f_2 adSize;
                // -1 means the height could not be read, so o1.f_2.j is used in place of a
                // computed size.
                if (adHeight == -1) {
                    adSize = o1.f_2.j;
                } else {
                    // At most 15% of the screen height, capped at 90
                    int maxHeight = Math.min(90, Math.round(adHeight * 0.15F));
                    int bannerHeight;
                    // Width over 655 - scale from 728x90
                    if (adWidth > 655) {
                        // Example: width 700 gives round(700 / 728 * 90) = 87.
                        bannerHeight = Math.round(adWidth / 728.0f * 90.0f);
                    }
                    else if (adWidth > 632) {
                        bannerHeight = 81;
                    }
                    // Width over 526 - scale from 468x60
                    else if (adWidth > 526) {
                        bannerHeight = Math.round(adWidth / 468.0f * 60.0f);
                    }
                    else if (adWidth > 432) {
                        bannerHeight = 68;
                    }
                    // Otherwise scale from 320x50
                    else {
                        // Example: width 411 gives round(64.22) = 64. Widths from 433 to 526 get
                        // the fixed 68, and widths from 633 to 655 get the fixed 81.
                        bannerHeight = Math.round(adWidth / 320.0f * 50.0f);
                    }
                    // The floor wins over the cap. A screen 300 dp tall gives a cap of round(45) =
                    // 45, yet the height is raised to 50. For a screen 411 wide and 891 tall, the
                    // cap is min(90, 134) = 90, so min(64, 90) keeps 64.
                    adHeight = Math.max(Math.min(bannerHeight, maxHeight), 50); // Set a minimum height of 50.
                    adSize = new o1.f_2(adWidth, adHeight); // create a new AdSize object with the calculated width and height.
                }
                adSize.d = true;
                compass.adView.setAdSize(adSize);
                o1.e_2 adRequest = new o1.e_2(new l1.f_2(13));
                compass.adView.a(adRequest);
                return;
            }
            default:
                // The needle animation stops before the static pndl drawable replaces the ring
                // background.
                this.compass.needleAnimation.stop();
                this.compass.ringLayout.setBackgroundResource(R.drawable.pndl);
        }
    }
}

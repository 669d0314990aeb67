package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.Date;

import k2.a3_2;
import k2.e3_2;
import k2.o_2;
import k2.t_2;

import n2.a0_2;

import u1.m_2;

/**
 * Loads and shows app open ads.
 */
public final class AppOpenAdManager {
    private static final String LOG_TAG = "AppOpenAdManager";

    public k2.f_2 appOpenAd = null;
    public boolean isLoading = false;
    public boolean isShowing = false;
    /**
     * Milliseconds since epoch, compared against the current time in isAdAvailable.
     */
    public long loadTime = 0;

    public AppOpenAdManager() {}

    /**
     * Check if ad exists and was loaded less than four hours ago.
     */
    public final boolean isAdAvailable() {
        // 14400000 ms = 4 h × 3600 s × 1000. With loadTime still 0, a non-null ad counts as
        // expired.
        return appOpenAd != null && new Date().getTime() - loadTime < 14400000L;
    }


    /**
     * Request an ad.
     */
    public final void loadAd(Context context) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoading || isAdAvailable()) {
            return;
        }

        // Set before the null check below. A null context therefore throws with isLoading left
        // true, and later calls return early.
        isLoading = true;
        o1.e_2 adRequest = new o1.e_2(new l1.f_2(13));


        OpenAdLoadCallback loadCallback = new OpenAdLoadCallback(this);
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        a0_2.l();
        o_2.a(context);
        // Load through the executor when both checks pass.
        if ((Boolean) t_2.d.c()) {
            k2.k_2 flag = o_2.g;
            if ((Boolean) m_2.d.c.a(flag)) {
                a3_2.b.execute(new q1.a_2(context, adRequest, loadCallback));
                return;
            }
        }
        new k2.j_2(
                context,
                "YOUR_APP_OPEN_AD_UNIT_ID",
                adRequest.a,
                1,
                loadCallback).a();
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public final void show(
            final Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowing) {
            Log.d(LOG_TAG, "The app open ad is already showing.");
            return;
        }

        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable()) {
            Log.d(LOG_TAG, "The app open ad is not ready yet.");
            // The listener runs before the load starts, so the caller goes on without waiting for
            // an ad.
            onShowAdCompleteListener.onShowAdComplete();
            loadAd(activity);
            return;
        }

        Log.d(LOG_TAG, "Will show ad.");
        k2.f_2 ad = appOpenAd;
        OpenAdContentCallback contentCallback = new OpenAdContentCallback(
                activity, this, onShowAdCompleteListener);
        // The content callback is attached before isShowing is set and before the ad is shown.
        ad.b.a = contentCallback;
        isShowing = true;
        try {
            k2.a_2 adService = ad.a;
            i2.b_2 activityWrapper = new i2.b_2(activity);
            k2.g_2 callbackWrapper = ad.b;
            Parcel parcel = adService.W();
            k2.c_2.e(parcel, activityWrapper);
            k2.c_2.e(parcel, callbackWrapper);
            adService.Y(parcel, 4);
        } catch (RemoteException e) {
            // A RemoteException is not rethrown, and isShowing stays true in that case.
            e3_2.g(e);
        }
    }
}

/*
 * Writes the result of loadAd's request back into the shared AppOpenAdManager fields.
 */
package app.ads;

import java.util.Date;

/**
 * Keeps a loaded app open ad in the manager, or clears isLoading when the load fails.
 */
public final class OpenAdLoadCallback extends k2.l_2 {
    public final AppOpenAdManager manager;

    public OpenAdLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdLoaded(k2.f_2 ad) {
        manager.appOpenAd = ad;
        manager.isLoading = false;
        // loadTime is in epoch milliseconds; AdsTest backdates it by 14400001 ms, just over four
        // hours, and loadAd then replaces the ad.
        manager.loadTime = new Date().getTime();
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        manager.isLoading = false;
    }
}

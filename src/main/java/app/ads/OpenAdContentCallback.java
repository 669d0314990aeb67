/*
 * Puts the shared AppOpenAdManager back to idle when its ad's full-screen content ends, then
 * starts loading a replacement.
 */
package app.ads;

import android.app.Activity;

/**
 * When the shown ad closes, or fails to show, the ad is dropped, the listener runs and the next ad
 * is loaded.
 */
public final class OpenAdContentCallback extends k2.m_2 {
    public final Activity activity;
    public final AppOpenAdManager manager;
    public final OnShowAdCompleteListener listener;

    public OpenAdContentCallback(Activity activity, AppOpenAdManager appOpenAdManager, OnShowAdCompleteListener onShowAdCompleteListener) {
        this.activity = activity;
        this.manager = appOpenAdManager;
        this.listener = onShowAdCompleteListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The ad is cleared first because loadAd keeps an ad it already holds while that ad is
        // fresh, so without this the used ad would stay in place.
        manager.appOpenAd = null;
        manager.isShowing = false;
        // The listener runs before the reload, so the caller moves on without waiting for the next
        // ad to arrive.
        listener.onShowAdComplete();
        manager.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(String error) {
        onAdDismissedFullScreenContent();
    }
}

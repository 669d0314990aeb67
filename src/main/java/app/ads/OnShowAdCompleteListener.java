/*
 * It has a single abstract method, so a lambda can serve as the listener, as AdsTest does.
 */
package app.ads;

/**
 * Told by AppOpenAdManager.show when the app open ad is done, or when there was none to show.
 */
public interface OnShowAdCompleteListener {
    void onShowAdComplete();
}

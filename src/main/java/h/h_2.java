/*
 * Its onShowAdComplete body is empty, so finishing or skipping the ad starts no navigation or
 * other work from here.
 */
package h;

import app.ads.AppOpenAdManager;
import app.ads.OnShowAdCompleteListener;

/**
 * MechGCle's listener for an app open ad shown on coming to the foreground; nothing waits on it.
 */
public final class h_2 implements OnShowAdCompleteListener {
    public final AppOpenAdManager manager;

    public h_2(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onShowAdComplete() {}
}

/*
 * Application object that watches activity lifecycles to remember the most recently started
 * activity and, through its c() callback, asks AppOpenAdManager to show an ad over that activity.
 * onCreate registers the callbacks, starts ad initialisation and creates the manager;
 * onActivityStarted updates the remembered activity only while no ad is showing.
 */
package com.valrolio.mechanicalgearscompass;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.d_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.z_2;

import h.h_2;

import h2.a_2;

import app.ads.AdsInitListener;
import app.ads.AppOpenAdManager;

public class MechGCle extends Application implements Application.ActivityLifecycleCallbacks, d_2 {

    public Activity currentActivity;
    public AppOpenAdManager adManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Registered first so onActivityStarted fires for the first activity; adManager is
        // assigned later in this method but still before any activity starts.
        this.registerActivityLifecycleCallbacks(this);

            a_2.p(this, new AdsInitListener(0));
            z_2.l.i.a(this);
            adManager = new AppOpenAdManager();
    }


    @Override
    public final void c() {
        // currentActivity is null until the first activity start.
        adManager.show(currentActivity, new h_2(adManager));
    }


    public MechGCle() {}


    @Override
    public final void onActivityCreated(Activity activity, Bundle b) {}
    @Override
    public final void onActivityStarted(Activity activity) {
        if (!adManager.isShowing) currentActivity = activity;
    }
    @Override
    public final void onActivityResumed(Activity activity) {}
    @Override
    public final void onActivityStopped(Activity activity) {}
    @Override
    public final void onActivityPaused(Activity activity) {}
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    @Override
    public final void onActivityDestroyed(Activity activity) {}

    @Override
    public final void b() {}

    @Override
    public final void onResume() {}

    @Override
    public final void onPause() {}

    @Override
    public final void a(o_2 owner) {
        owner.f().d(this);
    }

    @Override
    public final void onDestroy() {}

}

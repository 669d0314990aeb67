/*
 * Unlike AndroidX's process lifecycle, which delays the stop by 700 ms and brings a new observer
 * up to the current state at once, this stub does neither.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's process lifecycle: an observer added with a() is told c() when the app's
 * first activity starts and b() when its last one stops; d() removes it.
 */
public final class a0_2 {
    private final Map<d_2, Watch> watches = new HashMap<>();

    public void a(d_2 observer) {
        Watch watch = new Watch(ActivityThread.currentApplication(), observer);
        watches.put(observer, watch);
        watch.app.registerActivityLifecycleCallbacks(watch);
    }

    public void d(d_2 observer) {
        Watch watch = watches.remove(observer);
        if (watch != null) {
            watch.app.unregisterActivityLifecycleCallbacks(watch);
        }
    }

    static final class Watch implements Application.ActivityLifecycleCallbacks {
        final Application app;
        final d_2 observer;
        int started;

        Watch(Application app, d_2 observer) {
            this.app = app;
            this.observer = observer;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0) {
                observer.c();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--started == 0) {
                observer.b();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {}

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}
    }
}

/*
 * Robolectric tests for the compass screen's banner and for the app open ad held by MechGCle's
 * AppOpenAdManager. They drive activities through their lifecycle, idle the main looper so posted
 * callbacks run, and check appOpenAd, isLoading, isShowing and loadTime.
 */
package com.valrolio.mechanicalgearscompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.AppOpenAdManager;

import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The banner and the app open ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Runs every task that is already due on the main looper without moving the clock, so delayed
     * tasks stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The qualifiers are set before the screen is built because the banner size is chosen from the
     * configuration during setup.
     */
    private static o1.f_2 bannerSize(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        MechanicalGearsCompass compass = Robolectric.buildActivity(MechanicalGearsCompass.class).setup().get();
        idle();
        return compass.adView.size;
    }

    @Test
    public void bannerSitsInItsContainerAndFollowsTheScreen() {
        ActivityController<MechanicalGearsCompass> screen = Robolectric.buildActivity(MechanicalGearsCompass.class).setup();
        idle();
        MechanicalGearsCompass compass = screen.get();
        assertSame(compass.adView, compass.adContainer.getChildAt(0));
        assertEquals(320, compass.adView.size.width);
        assertEquals(50, compass.adView.size.height);
        // The asserts below read banner.last as the name of the latest lifecycle call that reached
        // the banner, so each step checks one forwarded call.
        u1.z_2 banner = compass.adView.d.i;
        screen.pause();
        assertEquals("pause", banner.last);
        screen.resume();
        assertEquals("resume", banner.last);
        idle();
        // The same object is still present after resuming and idling, so a resume does not rebuild
        // the banner.
        assertSame(banner, compass.adView.d.i);
        screen.pause().stop().destroy();
        assertEquals("destroy", banner.last);
    }

    @Test
    public void bannerSizeRules() {
        // Each row holds the qualifiers, the expected width and the expected height. On 1200-high
        // screens the height grows with width from 63 to 87, while the 400-high screen holds the
        // 700-wide banner to 60.
        String[][] cases = {
            {"w700dp-h1200dp", "700", "87"}, {"w640dp-h1200dp", "640", "81"}, {"w600dp-h1200dp", "600", "77"},
            {"w480dp-h1200dp", "480", "68"}, {"w400dp-h1200dp", "400", "63"},
            {"w700dp-h400dp", "700", "60"}, {"w320dp-h300dp", "320", "50"}};
        for (String[] c : cases) {
            o1.f_2 size = bannerSize(c[0]);
            assertEquals(c[0], Integer.parseInt(c[1]), size.width);
            assertEquals(c[0], Integer.parseInt(c[2]), size.height);
        }
    }

    @Test
    public void appOpenAdLoadedAtStartShowsAtSplashEndAndOnReturn() {
        MechGCle app = (MechGCle) RuntimeEnvironment.getApplication();
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        idle();
        k2.f_2 first = app.adManager.appOpenAd;
        assertNotNull(first);
        // Five seconds let the splash run out: the first ad is shown at its end, the compass
        // screen is started, and the dismissal loads a different ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MechanicalGearsCompass.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        k2.f_2 second = app.adManager.appOpenAd;
        assertNotSame(first, second);
        assertNotNull(second);
        splash.pause().stop();
        // Restarting the splash brings the app back to the foreground, where the second ad is
        // shown and already dismissed by the time start returns, so no ad is held until idling
        // reloads one.
        splash.restart().start();
        assertNull(app.adManager.appOpenAd);
        assertFalse(app.adManager.isShowing);
        idle();
        assertNotSame(second, app.adManager.appOpenAd);
    }

    @Test
    public void appOpenAdManagerRules() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).get();
        AppOpenAdManager manager = new AppOpenAdManager();
        boolean[] done = {false};
        // While an ad is showing, show returns without calling the listener.
        manager.isShowing = true;
        manager.show(activity, () -> done[0] = true);
        assertFalse(done[0]);
        // With isLoading already set, loadAd sends no request, so no ad arrives even after idling.
        manager.isLoading = true;
        manager.loadAd(activity);
        idle();
        assertNull(manager.appOpenAd);

        manager = new AppOpenAdManager();
        // With no ad to show, the listener runs at once and a load begins.
        manager.show(activity, () -> done[0] = true);
        assertTrue(done[0]);
        assertTrue(manager.isLoading);
        idle();
        k2.f_2 ad = manager.appOpenAd;
        assertNotNull(ad);
        assertFalse(manager.isLoading);
        manager.loadAd(activity);
        idle();
        assertSame(ad, manager.appOpenAd);
        // An ad that is 14400001 ms old counts as expired, so loadAd fetches a replacement.
        manager.loadTime = new Date().getTime() - 14400001L;
        manager.loadAd(activity);
        idle();
        assertNotSame(ad, manager.appOpenAd);

        AppOpenAdManager fresh = new AppOpenAdManager();
        // isLoading is set before the activity is used, so a null activity throws but still leaves
        // isLoading true.
        assertThrows(NullPointerException.class, () -> fresh.loadAd(null));
        assertTrue(fresh.isLoading);
    }
}

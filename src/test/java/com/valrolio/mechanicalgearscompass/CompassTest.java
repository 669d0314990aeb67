/*
 * Robolectric tests for the three screens. Each test builds activities with chosen fake sensors,
 * permissions and touches, then checks texts, background art, saved preferences and started
 * intents. Readings pass through the static accelValues and magnetValues arrays. Timed behaviour,
 * such as the splash and the ring, is driven by moving the main looper's clock forward.
 */
package com.valrolio.mechanicalgearscompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The splash, the compass screen and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {
    private Application app;
    private SensorManager sensors;

    /**
     * Registers the ring sound as a 200 ms clip with no preparation delay, so the screen's
     * MediaPlayer can prepare and play it.
     */
    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        sensors = app.getSystemService(SensorManager.class);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.ring),
                new ShadowMediaPlayer.MediaInfo(200, 0));
        // The sensor arrays are static and can keep values from an earlier test in the same
        // sandbox, which would skew the smoothing checks.
        Arrays.fill(MechanicalGearsCompass.accelValues, 0);
        Arrays.fill(MechanicalGearsCompass.magnetValues, 0);
    }

    /**
     * Sensors are added before setup because the screen looks them up while starting; a type that
     * is not listed is absent, which the toast test relies on.
     */
    private ActivityController<MechanicalGearsCompass> screen(int... sensorTypes) {
        for (int type : sensorTypes) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        return Robolectric.buildActivity(MechanicalGearsCompass.class).setup();
    }

    private MechanicalGearsCompass compass(int... sensorTypes) {
        return screen(sensorTypes).get();
    }

    /**
     * Delivers one event from the default sensor of that type to every registered listener, so the
     * type must have been added first.
     */
    private void send(int type, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(type)).setValues(values).build());
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Returns the resource id the view's background was created from, which tells the tests which
     * image is showing.
     */
    private static int art(View view) {
        return Shadow.<org.robolectric.shadows.ShadowDrawable>extract(view.getBackground()).getCreatedFromResId();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void splashFillsItsBarThenOpensTheCompass() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Five seconds of looper time fill the bar to 5, and then the compass screen is started.
        idle(5);
        assertEquals(5, splash.progressBar.getProgress());
        assertEquals(MechanicalGearsCompass.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(application = Application.class)
    public void splashOfAnotherApplicationOpensTheCompassWithoutAnAd() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle(5);
        assertEquals(MechanicalGearsCompass.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orientationTurnsTheDialAndShowsTheHeading() {
        ActivityController<MechanicalGearsCompass> screen = screen(Sensor.TYPE_ORIENTATION);
        MechanicalGearsCompass compass = screen.get();
        assertNotNull(compass.typeface);
        assertSame(compass.typeface, compass.compText.getTypeface());
        // An azimuth of 90 turns the dial to -90 and shows 360 - 90 = 270.
        send(Sensor.TYPE_ORIENTATION, 90, 0, 0);
        assertEquals("270", compass.compText.getText().toString());
        assertEquals(-90f, compass.lastAzimuth, 0);
        // Pausing and resuming keeps the last heading, and fillAfter holds the dial where its
        // rotation ended.
        screen.pause().resume();
        assertEquals("270", compass.compText.getText().toString());
        assertTrue(compass.compassLayout.getAnimation().getFillAfter());
        // A heading of 0 is shown as 360 rather than 0.
        send(Sensor.TYPE_ORIENTATION, 0, 0, 0);
        assertEquals("360", compass.compText.getText().toString());
    }

    @Test
    public void noOrientationSensorShowsTheToastAndTheScreenStillOpens() {
        MechanicalGearsCompass compass = compass();
        // Without an orientation sensor the toast appears, yet the screen still opens with its
        // default target of 360.
        assertEquals(app.getString(R.string.strsenspres), ShadowToast.getTextOfLatestToast());
        assertEquals("360", compass.ruleDegText.getText().toString());
    }

    @Test
    public void magneticFieldIsSmoothedAndTruncated() {
        // Location is granted up front, unlike in the next test, so no permission request is made.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MechanicalGearsCompass compass = compass(Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER);
        // Each event moves the smoothed field 5% toward the reading: 0 + 0.05 * 10 = 0.5.
        send(Sensor.TYPE_MAGNETIC_FIELD, 10, 0, 0);
        assertEquals("0.5", compass.magText.getText().toString());
        // Next, 0.5 + 0.05 * (10 - 0.5) = 0.975 is shown as 0.97, so the text is truncated to two
        // decimals, not rounded.
        send(Sensor.TYPE_MAGNETIC_FIELD, 10, 0, 0);
        assertEquals("0.97", compass.magText.getText().toString());
        // The accelerometer uses the same step: 0.05 * 20 = 1 in the y slot.
        send(Sensor.TYPE_ACCELEROMETER, 0, 20, 0);
        assertEquals(1f, MechanicalGearsCompass.accelValues[1], 1e-6);
    }

    @Test
    public void withoutLocationPermissionItIsRequested() {
        MechanicalGearsCompass compass = compass(Sensor.TYPE_MAGNETIC_FIELD);
        // Without the permission, the screen asks for location with request code 1 and still
        // registers for the magnetic field.
        assertEquals(1, shadowOf(compass).getLastRequestedPermission().requestCode);
        assertTrue(shadowOf(sensors).hasListener(compass, sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)));
    }

    @Test
    public void lowPassMovesFivePercentAndRejectsBadArrays() {
        float[] out = {0, 100};
        // Each output moves 5% of the way toward its input: 0 toward 10 gives 0.5, and 100 toward
        // 0 gives 95.
        MechanicalGearsCompass.lowPass(new float[] {10, 0}, out);
        assertEquals(0.5f, out[0], 1e-6);
        assertEquals(95f, out[1], 1e-6);
        assertThrows(NullPointerException.class, () -> MechanicalGearsCompass.lowPass(null, out));
        // An input shorter than the output throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> MechanicalGearsCompass.lowPass(new float[1], out));
    }

    @Test
    public void dragSetsTheTargetWhichIsSavedAndRestored() {
        MechanicalGearsCompass compass = compass();
        View dial = compass.rotateLayout;
        // Touch points are given relative to the dial's centre, and the angle runs clockwise from
        // the top: left gives 270, below gives 180 and right gives 90.
        float cx = dial.getWidth() / 2, cy = dial.getHeight() / 2;
        touch(dial, MotionEvent.ACTION_MOVE, cx - 50, cy);
        assertEquals("270", compass.ruleDegText.getText().toString());
        touch(dial, MotionEvent.ACTION_MOVE, cx, cy + 50);
        assertEquals("180", compass.ruleDegText.getText().toString());
        touch(dial, MotionEvent.ACTION_MOVE, cx + 50, cy);
        assertEquals("90", compass.ruleDegText.getText().toString());
        // The gear rotation also keeps its end position, and the target is written to prefsCopy
        // under copval.
        assertTrue(compass.gearLayout.getAnimation().getFillAfter());
        assertEquals(90f, compass.prefsCopy.getFloat("copval", 0), 0);
        // A fresh screen reads the saved target back.
        assertEquals("90", compass().ruleDegText.getText().toString());
    }

    @Test
    public void readingOnTheTargetRingsAndStopsASecondLater() {
        ActivityController<MechanicalGearsCompass> screen = screen(Sensor.TYPE_ORIENTATION);
        MechanicalGearsCompass compass = screen.get();
        // Heading 0 shows as 360, which matches the default target, so the needle animates, the
        // ring gets its animated background and the sound plays.
        send(Sensor.TYPE_ORIENTATION, 0, 0, 0);
        assertTrue(compass.needleAnimation.isRunning());
        assertTrue(compass.ringLayout.getBackground() instanceof AnimationDrawable);
        assertTrue(compass.ringPlayer.isPlaying());
        // After one second the animation stops and the ring returns to its plain pndl art.
        idle(1);
        assertFalse(compass.needleAnimation.isRunning());
        assertEquals(R.drawable.pndl, art(compass.ringLayout));
        screen.pause().stop().destroy();
        // Destroying the screen releases the player, which leaves it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(compass.ringPlayer).getState());
    }

    @Test
    public void soundToggleSwapsTheArtAndIsRestored() {
        MechanicalGearsCompass compass = compass(Sensor.TYPE_ORIENTATION);
        // Releasing a touch on the needle toggles the sound, and the off state shows pndl2k.
        touch(compass.needleLayout, MotionEvent.ACTION_UP, 1, 1);
        assertFalse(compass.soundOn);
        assertEquals(R.drawable.pndl2k, art(compass.needleLayout));
        // A new screen restores the off state and its art from preferences, and it stays silent on
        // target.
        MechanicalGearsCompass next = compass();
        assertFalse(next.soundOn);
        assertEquals(R.drawable.pndl2k, art(next.needleLayout));
        send(Sensor.TYPE_ORIENTATION, 0, 0, 0);
        assertFalse(next.ringPlayer.isPlaying());
        // Toggling again stores sonof as true and shows pndl2, so sonof true means the sound is
        // on.
        touch(next.needleLayout, MotionEvent.ACTION_UP, 1, 1);
        assertTrue(next.prefs.getBoolean("sonof", false));
        assertEquals(R.drawable.pndl2, art(next.needleLayout));
    }

    @Test
    public void aboutShowsTheVersionAndBackGoesHome() {
        MechanicalGearsCompass compass = compass();
        // Pressing shows abbk; releasing restores abb and opens the about screen.
        touch(compass.aboutLayout, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(R.drawable.abbk, art(compass.aboutLayout));
        touch(compass.aboutLayout, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(R.drawable.abb, art(compass.aboutLayout));
        Intent intent = shadowOf(compass).getNextStartedActivity();
        Abb abb = Robolectric.buildActivity(Abb.class, intent).setup().get();
        assertEquals("V 1.0", abb.versionView.getText().toString());
        // Back on the about screen finishes it and starts the compass screen again, while back on
        // the compass screen only moves the task to the back.
        abb.onBackPressed();
        assertTrue(abb.isFinishing());
        assertEquals(MechanicalGearsCompass.class.getName(), shadowOf(abb).getNextStartedActivity().getComponent().getClassName());
        compass.onBackPressed();
        assertTrue(shadowOf(compass).isTaskMovedToBack());
    }

    @Test
    public void aboutButtonsShowPressedArtAndOpenTheirPages() {
        Abb abb = Robolectric.buildActivity(Abb.class).setup().get();
        View[] buttons = {abb.adsLayout, abb.tubeLayout, abb.shareLayout, abb.mailLayout};
        int[] pressed = {R.drawable.adsk, R.drawable.tubeik, R.drawable.sharek, R.drawable.mailk};
        int[] normal = {R.drawable.ads, R.drawable.tubei, R.drawable.share, R.drawable.mail};
        Intent[] opened = new Intent[4];
        // Each button shows its pressed art on down and its normal art on up, and each release
        // opens one intent, collected in order.
        for (int i = 0; i < 4; i++) {
            touch(buttons[i], MotionEvent.ACTION_DOWN, 1, 1);
            assertEquals(pressed[i], art(buttons[i]));
            touch(buttons[i], MotionEvent.ACTION_UP, 1, 1);
            assertEquals(normal[i], art(buttons[i]));
            opened[i] = shadowOf(abb).getNextStartedActivity();
        }
        assertEquals("market://details?id=" + abb.proPackage, opened[0].getDataString());
        assertEquals(abb.getString(R.string.strtub), opened[1].getDataString());
        // Share and mail are wrapped in choosers, so their inner intents are read from
        // EXTRA_INTENT.
        Intent share = opened[2].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + app.getPackageName()));
        Intent mail = opened[3].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Mail uses SENDTO, so the recipient is in the data URI rather than in an extra.
        assertEquals("postmaster@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Mechanicalgearscompass:", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void storePageFallsBackToTheWebWhenNoStoreApp() {
        Abb abb = Robolectric.buildActivity(Abb.class).setup().get();
        // With activity checks on, starting an intent that nothing handles throws
        // ActivityNotFoundException, as on a device without a store app.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + abb.proPackage));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        // Only the https store page resolves, to a fake browser, so the market link fails and the
        // web page is opened instead.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        touch(abb.adsLayout, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(web.getDataString(), shadowOf(abb).getNextStartedActivity().getDataString());
    }
}

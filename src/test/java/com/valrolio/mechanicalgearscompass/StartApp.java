/*
 * Boots the app from its launcher intent under Robolectric and follows each activity start. It
 * prints every screen's non-empty texts and saves a PNG of the final screen. Fake sensors and the
 * location grant let the compass screen start fully.
 */
package com.valrolio.mechanicalgearscompass;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSensor;

/**
 * Starts the app in its host, Robolectric, as a device would: the launcher activity, then each
 * screen it asks for. Prints the screens with their texts and writes a screenshot of the last
 * (-Dshot, default target/shot.png). Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(SensorManager.class);
        // All three sensors and the location grant are set first, so the compass screen shows no
        // missing-sensor toast and makes no permission request.
        for (int type : new int[] {Sensor.TYPE_ORIENTATION, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER}) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // Each screen is idled for six seconds, longer than the splash's five, so the screen it
        // opens is recorded; the loop ends when a screen starts nothing.
        while (intent != null) {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            intent = shadowOf(screen).getNextStartedActivity();
        }
        // screen is still null here when the package has no launch intent, so at least one screen
        // is needed.
        View root = screen.getWindow().getDecorView();
        // Native graphics mode gives real pixels, the bitmap takes the laid-out decor view's size,
        // and PNG ignores the quality of 100.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("shot", "target/shot.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first walk that prints non-empty texts; Buttons are TextViews, so their labels print
     * too.
     */
    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

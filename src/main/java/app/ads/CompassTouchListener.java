/*
 * Sends each touch to one of four behaviours chosen by mode, casting target to the type that mode
 * expects. The behaviours are a sound toggle, an about-screen button, a drag-to-rotate dial on the
 * compass, and delayed work on a y1_2 popup. The compass modes consume every event, while the
 * popup mode returns false so the event keeps propagating. Pairing a mode with the wrong target
 * type throws ClassCastException at the cast.
 */
package app.ads;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.y1_2;

import com.valrolio.mechanicalgearscompass.Abb;
import com.valrolio.mechanicalgearscompass.MechanicalGearsCompass;
import com.valrolio.mechanicalgearscompass.R;

public final class CompassTouchListener implements View.OnTouchListener {

    public final int mode;
    /**
     * A MechanicalGearsCompass for modes 0 to 2, and a y1_2 for any other mode.
     */
    public final Object target;

    public CompassTouchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        MechanicalGearsCompass compass;

        switch (mode) {
            case 0: {
                compass = ((MechanicalGearsCompass) target);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                }
                else if (event.getAction() == MotionEvent.ACTION_UP) {
                    /*
                     * Toggle the sound setting and store it.
                     */
                    if (compass.soundOn) {
                        // The flag flips only on release, and the needleLayout drawable shows the
                        // new state: pndl2k for off, pndl2 for on.
                        compass.soundOn = Boolean.FALSE;
                        compass.needleLayout.setBackgroundResource(R.drawable.pndl2k);
                    } else {
                        compass.soundOn = Boolean.TRUE;
                        compass.needleLayout.setBackgroundResource(R.drawable.pndl2);
                    }

                    // A fresh editor is taken from prefs each time, and commit writes the key
                    // sonof synchronously before the handler returns.
                    compass.prefsEditor = compass.prefs.edit();
                    compass.prefsEditor.putBoolean("sonof", compass.soundOn);

                    compass.prefsEditor.commit();
                }

                return true;
            }
            case 1: {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((MechanicalGearsCompass) target).aboutLayout.setBackgroundResource(R.drawable.abbk);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    compass = ((MechanicalGearsCompass) target);
                    compass.aboutLayout.setBackgroundResource(R.drawable.abb);

                    Intent aboutIntent = new Intent(compass.activity, Abb.class);
                    // Request code 0 lets the compass recognise the result when the about screen
                    // closes.
                    compass.startActivityForResult(aboutIntent, 0);
                }

                return true;
            }
            case 2: {
                compass = ((MechanicalGearsCompass) target);
                // Integer halves of the layout size give the pivot, so width 401 gives 200. y is
                // flipped so that a positive value means above the center.
                float centerX = (float) (compass.rotateLayout.getWidth() / 2);
                float centerY = (float) (compass.rotateLayout.getHeight() / 2);
                float x = event.getX() - centerX;
                float y = centerY - event.getY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // atan2 with x first measures the angle clockwise from straight up. A
                        // touch right of center gives 90, one below gives 180, and one to the left
                        // gives -90.
                        double degrees = Math.atan2(x, y);
                        degrees = Math.toDegrees(degrees);
                        int angle = (int) Math.round(degrees);

                        // Every move event stores the rounded angle, turns all four layouts by it,
                        // and commits it to prefsCopy under copval. As a result, the last dragged
                        // heading is written synchronously each time.
                        compass.savedHeading = angle;

                        compass.rotateDegreeLayout(compass.savedHeading);
                        compass.rotateDegreeRingLayout(compass.savedHeading);
                        compass.rotateNeedleLayout(compass.savedHeading);
                        compass.rotateGearLayout(compass.savedHeading);

                        compass.prefsEditor = compass.prefsCopy.edit();
                        compass.prefsEditor.putFloat("copval", compass.savedHeading);
                        compass.prefsEditor.commit();

                        // Degree text shown in the range 0..360
                        float savedHeading = compass.savedHeading;
                        float displayHeading;
                        if (savedHeading > 0.0F) {
                            displayHeading = savedHeading;
                        } else {
                            // Negative headings wrap into the positive range, so -90 displays as
                            // 270.
                            displayHeading = savedHeading + 360.0F;
                        }

                        // The text shows whole degrees with no decimal part.
                        compass.initialDegree = String.format("%.0f", Math.abs(displayHeading));
                        compass.ruleDegText.setText(compass.initialDegree);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        Math.toDegrees(Math.atan2(x, y));
                        break;
                }
                return true;
            }
            default: {
                int touchAction = event.getAction();
                int touchX = (int) event.getX();
                int touchY = (int) event.getY();
                if (touchAction == MotionEvent.ACTION_DOWN) {
                    // A press inside the bounds of a showing B posts t on x after 250 ms. A
                    // release removes t, so lifting within 250 ms cancels it.
                    y1_2 popup = (y1_2) target;
                    if (popup.B != null
                        && popup.B.isShowing()
                        && touchX >= 0
                        && touchX < popup.B.getWidth()
                        && touchY >= 0
                        && touchY < popup.B.getHeight()) {
                        popup.x.postDelayed(popup.t, 250L);
                    }
                } else if (touchAction == MotionEvent.ACTION_UP) {
                    y1_2 popup = (y1_2) target;
                    popup.x.removeCallbacks(popup.t);
                }
                return false;
            }
        }
    }

}

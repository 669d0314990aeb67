package n2;

import android.app.Activity;

/** Stand-in for the consent SDK's form presenter: a is the activity the form shows on. */
public final class c_2 {
    public Activity a;
}

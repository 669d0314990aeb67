package d;

import android.app.Activity;

/** Stand-in for AndroidX's base activity. */
public class o_2 extends Activity {}

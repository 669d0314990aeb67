package k2;

import android.content.Context;

/** Stand-in for the ads SDK's flags: a(context) sets them up; g is off. */
public final class o_2 {
    public static final k_2 g = new k_2(Boolean.FALSE);

    public static void a(Context context) {}
}

package androidx.appcompat.widget;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for two AndroidX/SDK helpers under one name. m3(context, mode) is a share intent
 * builder: context (a), SEND intent (b), chooser title (c), to/cc/bcc lists (d, e, f), streams (g).
 * m3(component, form data) is the consent form factory: e provides the form.
 */
public final class m3 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    /**
     * Unlike AndroidX's ShareCompat builder, this intent gets no calling-package extras, and mode
     * is ignored.
     */
    public m3(Context context, int mode) {
        a = context;
        b = new Intent("android.intent.action.SEND");
    }

    public m3(n2.d_2 component, n2.l form) {
        e = (n2.f0_2) () -> new n2.j_2(component, form);
    }

    public void a(String extra, ArrayList<String> values) {
        ((Intent) b).putExtra(extra, values.toArray(new String[0]));
    }
}

package n2;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the consent SDK's form: its web view (g, made by e), dialog (f), whether it was
 * shown (h), and the load callbacks (i), dismissal (j) and lifecycle callbacks (k) in flight.
 */
public final class j_2 {
    public final Application a;
    public final c_2 b = new c_2();
    public final l d;
    public final Object e;
    public Dialog f;
    public n_2 g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<i_2> i = new AtomicReference<>();
    public final AtomicReference<b_2> j = new AtomicReference<>();
    public final AtomicReference<h_2> k = new AtomicReference<>();

    public j_2(d_2 component, l data) {
        a = component.c;
        d = data;
        e = (o_2) () -> new n_2(a, this);
    }
}

package n2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the consent SDK's per-app component: its preferences (b), the consent holder (h)
 * and the form loader (e).
 */
public final class d_2 {
    private static d_2 last;
    public final Application c;
    public final SharedPreferences b;
    public final f0_2 h;
    public final f0_2 e;

    private d_2(Application application) {
        c = application;
        b = application.getSharedPreferences("consent", Context.MODE_PRIVATE);
        k0_2 holder = new k0_2(this);
        k_2 loader = new k_2(this);
        h = () -> holder;
        e = () -> loader;
    }

    public static synchronized d_2 a(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (last == null || last.c != application) {
            last = new d_2(application);
        }
        return last;
    }
}

package k2;

import android.os.Binder;

/** Stand-in for an app open ad's callback binder: a is the app's content callback. */
public final class g_2 extends Binder {
    public m_2 a;
}

package i2;

import android.os.Binder;

/** Stand-in for the ads SDK's object wrapper: a binder that carries an object (a). */
public final class b_2 extends Binder {
    public final Object a;

    public b_2(Object object) {
        this.a = object;
    }
}

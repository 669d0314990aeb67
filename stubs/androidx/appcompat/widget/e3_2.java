package androidx.appcompat.widget;

import android.view.View;

/** Stand-in for a click listener; what its mode 5 does is not known here, so a click does nothing. */
public final class e3_2 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public e3_2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {}
}

package o1;

import android.content.Context;
import android.view.View;

/** Stand-in for the ads SDK's banner view: it takes its size and, once loaded, shows as a grey block. */
public final class g_2 extends View {
    public final u1.e1_2 d = new u1.e1_2();
    public String adUnitId;
    public f_2 size;

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 size) {
        this.size = size;
    }

    /** Loads the banner: it gets the binder that takes pause, resume and destroy. */
    public void a(e_2 request) {
        // No size or ad unit check here; the real AdView throws unless both are set before
        // loading.
        d.i = new u1.z_2();
        setBackgroundColor(0xFF9E9E9E);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(size.width * density), Math.round(size.height * density));
    }
}

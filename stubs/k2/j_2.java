package k2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ads SDK's app open ad loader: a() delivers an ad to the callback on the main thread. */
public final class j_2 {
    public final l_2 callback;

    public j_2(Context context, String adUnitId, l1.f_2 request, int orientation, l_2 callback) {
        this.callback = callback;
    }

    public void a() {
        // Always succeeds, whatever the ad unit or request; real loads can fail.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new f_2()));
    }
}

package androidx.appcompat.widget;

import android.os.Handler;
import android.widget.PopupWindow;

/** Stand-in for AndroidX's list popup: its window (B), handler (x) and delayed task (t). */
public final class y1_2 {
    public PopupWindow B;
    public Handler x;
    public Runnable t;
}

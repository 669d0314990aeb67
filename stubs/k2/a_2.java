package k2;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for an app open ad's service. Code 4 shows the ad on the activity in the parcel: it
 * reports it shown and closed at once, or failed when there is no activity.
 */
public final class a_2 {
    public Parcel W() {
        return Parcel.obtain();
    }

    public void Y(Parcel data, int code) throws RemoteException {
        data.setDataPosition(0);
        i2.b_2 activity = (i2.b_2) data.readStrongBinder();
        g_2 callback = (g_2) data.readStrongBinder();
        data.recycle();
        if (activity.a == null) {
            callback.a.onAdFailedToShowFullScreenContent("No activity to show the ad on.");
            return;
        }
        // No ad appears: shown and dismissed are reported at once, where a real ad is dismissed
        // only when the user closes it.
        callback.a.onAdShowedFullScreenContent();
        callback.a.onAdDismissedFullScreenContent();
    }
}

package u1;

import android.os.RemoteException;

/** Stand-in for a loaded banner's binder: it keeps the last of pause, resume and destroy it was told. */
public final class z_2 {
    public String last;

    public void o() throws RemoteException {
        last = "pause";
    }

    public void I() throws RemoteException {
        last = "resume";
    }

    public void G() throws RemoteException {
        last = "destroy";
    }
}

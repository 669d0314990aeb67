package t;

import android.app.Activity;

/** Stand-in for AndroidX's permission request before API 23: it reports the current grants to the activity. */
public final class a_2 implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    public a_2(String[] permissions, Activity activity, int requestCode, int mode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        int[] grants = new int[permissions.length];
        for (int i = 0; i < grants.length; i++) {
            grants[i] = activity.checkPermission(permissions[i], android.os.Process.myPid(), android.os.Process.myUid());
        }
        ((b_2) activity).onRequestPermissionsResult(requestCode, permissions, grants);
    }
}

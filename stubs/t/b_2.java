package t;

/** Stand-in for AndroidX's permission result callback. */
public interface b_2 {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}

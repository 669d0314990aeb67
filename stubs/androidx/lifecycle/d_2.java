package androidx.lifecycle;

/** Stand-in for AndroidX's lifecycle observer: c() when the app comes to the foreground, b() when it leaves. */
public interface d_2 {
    void a(o_2 owner);

    void b();

    void c();

    void onResume();

    void onPause();

    void onDestroy();
}

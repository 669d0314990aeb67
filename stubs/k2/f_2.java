package k2;

/** Stand-in for a loaded app open ad: its service (a) and the holder of its content callback (b). */
public final class f_2 {
    public final a_2 a = new a_2();
    public final g_2 b = new g_2();
}

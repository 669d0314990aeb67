package o1;

/** Stand-in for the ads SDK's ad size, in dp; j is the fallback size. */
public final class f_2 {
    public static final f_2 j = new f_2(320, 50);
    public final int width;
    public final int height;
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

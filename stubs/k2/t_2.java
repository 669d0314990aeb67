package k2;

/** Stand-in for the ads SDK's flag for loading in the background: off. */
public final class t_2 {
    public static final k_2 d = new k_2(Boolean.FALSE);
}

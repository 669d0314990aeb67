package n2;

/** Stand-in for the ads SDK's start-up hook before a load; there is nothing to set up here. */
public final class a0_2 {
    public static void l() {}
}

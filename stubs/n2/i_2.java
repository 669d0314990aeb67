package n2;

/** Stand-in for the consent SDK's pending form load: success (a) and failure (b) listeners. */
public final class i_2 {
    public final j3.c_2 a;
    public final b0.e_2 b;

    public i_2(j3.c_2 success, b0.e_2 failure) {
        a = success;
        b = failure;
    }
}

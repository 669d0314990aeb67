package o1;

/** Stand-in for the ads SDK's ad request, built from its builder. */
public final class e_2 {
    public final l1.f_2 a;

    public e_2(l1.f_2 builder) {
        this.a = builder;
    }
}

package n2;

/** Stand-in for the consent SDK's consent information: a holds the preferences, b runs updates. */
public final class k0_2 {
    public final d_2 a;
    public final c1.k_2 b;

    public k0_2(d_2 component) {
        a = component;
        b = new c1.k_2(component);
    }
}

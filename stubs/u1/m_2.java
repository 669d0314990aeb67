package u1;

/** Stand-in for the ads SDK's flag store: d.c.a(flag) reads a flag. */
public final class m_2 {
    public static final m_2 d = new m_2();
    public final m_2 c = this;

    public Object a(k2.k_2 flag) {
        return flag.c();
    }
}

package k2;

/** Stand-in for an ads SDK flag and its value. */
public final class k_2 {
    public final Object value;

    public k_2(Object value) {
        this.value = value;
    }

    public Object c() {
        return value;
    }
}

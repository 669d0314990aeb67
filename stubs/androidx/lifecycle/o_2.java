package androidx.lifecycle;

/** Stand-in for AndroidX's lifecycle owner. */
public interface o_2 {
    a0_2 f();
}

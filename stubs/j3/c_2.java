package j3;

/** Stand-in for the consent SDK's listener for a loaded form. */
public interface c_2 {
    void b(n2.j_2 form);
}

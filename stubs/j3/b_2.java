package j3;

/** Stand-in for the consent SDK's listener for a successful information update. */
public interface b_2 {
    void a();
}

package n2;

/** Stand-in for the consent SDK's provider. */
public interface f0_2 {
    Object d();
}

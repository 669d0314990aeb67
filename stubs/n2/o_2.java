package n2;

/** Stand-in for the consent SDK's provider of the form's web view. */
public interface o_2 {
    n_2 d();
}

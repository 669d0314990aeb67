package n2;

/** Stand-in for the consent SDK's listener for a dismissed form. */
public interface b_2 {
    void onFormDismissed();
}

package k2;

/** Stand-in for the ads SDK's full screen content callback. */
public abstract class m_2 {
    public void onAdShowedFullScreenContent() {}

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(String error);
}

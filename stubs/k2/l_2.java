package k2;

/** Stand-in for the ads SDK's app open ad load callback. */
public abstract class l_2 {
    public abstract void onAdLoaded(f_2 ad);

    public abstract void onAdFailedToLoad(String error);
}

package app.ads;

public final class ConsentResultCallback {

    public final ConsentInfoListener owner;

    public ConsentResultCallback(ConsentInfoListener consentInfoListener) {
        this.owner = consentInfoListener;
    }

    /**
     * Ads are loaded whatever status the form left behind.
     */
    public final void onFormDismissed() {
        ConsentInfoListener consentInfoListener = this.owner;
        int consentStatus = consentInfoListener.compass.adHolder.a.b.getInt("consent_status", 0);
        consentInfoListener.compass.loadAd();
    }
}

package app.ads;

public final class ConsentResultCallback implements n2.b_2 {

    public final ConsentInfoListener owner;

    public ConsentResultCallback(ConsentInfoListener consentInfoListener) {
        this.owner = consentInfoListener;
    }

    /**
     * The consent form is loaded again whatever status the form left behind.
     */
    @Override
    public final void onFormDismissed() {
        owner.compass.loadConsentForm();
    }
}

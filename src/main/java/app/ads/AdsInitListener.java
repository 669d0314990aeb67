/*
 * An ads SDK initialisation callback whose a() has an empty body, so finishing initialisation
 * starts nothing further.
 */
package app.ads;

/**
 * Handed to the ads SDK's initialisation: mode 0 from MechGCle, 1 from the compass screen. Neither
 * needs the status.
 */
public final class AdsInitListener implements h2.b_2 {
    public final int mode;

    public AdsInitListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void a() {}
}

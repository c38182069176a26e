// Stand-in for the AdMob SDK, not its code: the events of one ad.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    /** The user tapped the ad and left the app for it. */
    public void onAdLeftApplication() {
    }
}

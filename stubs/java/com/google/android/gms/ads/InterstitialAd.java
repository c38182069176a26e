// Stand-in for the AdMob SDK, not its code: an interstitial that closes as soon as it is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        boolean fills = StandIn.fills(adUnitId);
        StandIn.answer(() -> {
            loaded = fills;
            if (adListener == null) return;
            if (fills) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(StandIn.NETWORK_ERROR);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * No ad is displayed here: onAdClosed is posted at once rather than when a user dismisses the
     * ad.
     */
    public void show() {
        if (!loaded) return;
        loaded = false;
        StandIn.answer(() -> {
            if (adListener != null) adListener.onAdClosed();
        });
    }
}

/*
 * Callbacks for an interstitial's load outcome, a failed display and its closing.
 */
package ads.module.admob.interfaces;

/**
 * Interstitial Ad callback
 */
public interface InterstitialAdListener {

    void onAdLoaded();

    void onAdFailedToLoad();

    void onAdFailedToDisplay();

    void onAdClosed();
}

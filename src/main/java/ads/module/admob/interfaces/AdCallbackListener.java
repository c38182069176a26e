/*
 * Declares paired loaded and failed-to-load callbacks for banner, interstitial, rewarded, rewarded
 * video and native ads, each taking no arguments.
 */
package ads.module.admob.interfaces;

/**
 * Callback method invoke
 */
public interface AdCallbackListener {

    void onBannerAdLoaded();

    void onInterstitialAdLoaded();

    void onRewardedAdLoaded();

    void onRewardedVideoAdLoaded();

    void onNativeAdLoaded();

    void onBannerAdFailedToLoad();

    void onInterstitialAdFailedToLoad();

    void onRewardedAdFailedToLoad();

    void onRewardedVideoAdFailedToLoad();

    void onNativeAdFailedToLoad();
}

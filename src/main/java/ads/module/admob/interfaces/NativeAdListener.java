package ads.module.admob.interfaces;

/**
 * Google Native Ad callback
 */
public interface NativeAdListener {
    /**
     * Reports the load outcome and display failure, with no close event.
     */
    void onUnifiedNativeAdLoaded();

    void onAdFailedToLoad();

    void onAdFailedToDisplay();
}

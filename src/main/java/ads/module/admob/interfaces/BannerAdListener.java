package ads.module.admob.interfaces;

/**
 * Banner Ad callback
 */
public interface BannerAdListener {

    /**
     * Reports only the load outcome, with no click, open or close events.
     */
    void onAdLoaded();

    void onAdFailedToLoad();
}

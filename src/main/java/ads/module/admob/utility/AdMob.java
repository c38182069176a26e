/*
 * Wraps the Google Mobile Ads SDK to load and show interstitial, rewarded, legacy rewarded video,
 * banner, search and native ads, and falls back to a StartApp instance on several failure paths.
 * Every load and show method goes through adStatus, which first runs adsControl to clear the daily
 * counters once the stored deadline has passed, then refuses ads once the stored click count
 * reaches max_ad_click. Clicks, interstitial displays, earned rewards and the next reset deadline
 * live in the private "AdMob" SharedPreferences file. The loaded ads, the native ad list with its
 * rotation index, and the limits are static, so every instance shares them. The constructor reads
 * unit ids and limits from string resources before anything is requested; callers then set
 * listeners, call loadAds or a single load method, and later the matching show method, and the
 * listeners hear of loads, failures, closes and rewards.
 */
package ads.module.admob.utility;

import ads.module.R;
import ads.module.admob.interfaces.BannerAdListener;
import ads.module.admob.interfaces.InterstitialAdListener;
import ads.module.admob.interfaces.NativeAdListener;
import ads.module.admob.interfaces.RewardedAdListener;
import ads.module.startapp.utility.StartApp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.search.DynamicHeightSearchAdRequest;
import com.google.android.gms.ads.search.SearchAdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Listeners, the context and the StartApp fallback are per instance, so callbacks reach only the
 * listener set on the instance that started the load, even though the ads themselves are shared.
 */
public class AdMob {

    /**
     * Shared by all instances: loadAds skips loading while it is non-null, and each
     * loadInterstitialAd call replaces it with a new InterstitialAd.
     */
    private static InterstitialAd interstitialAd;
    /**
     * Replaced by each loadRewardedAd call; showRewardedAd shows it only once isLoaded reports
     * true.
     */
    public static RewardedAd rewardedAd;
    /**
     * Filled from the loaded rewarded ad's reward item and stays null until a rewarded ad has
     * loaded; getRewardType returns it while ads are allowed.
     */
    public static String rewardType;
    /**
     * Obtained in loadRewardedVideoAd and loaded with the same unit id as the rewarded ad.
     */
    public static RewardedVideoAd rewardedVideoAd;
    /**
     * Kept as a field so the per-ad callback can ask it whether the current batch is still
     * loading.
     */
    private AdLoader nativeAdLoader;
    /**
     * Holds the batch from the latest loadNativeAds; ad_index is the next position getNativeAd
     * hands out, and both are static, so every instance rotates through the same list.
     */
    private static List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    private static int ad_index = 0;

    private Context context;
    private String app_id, interstitial_id, banner_id, native_id, rewarded_id;
    /**
     * Marks a request as non-personalized; it is attached to every request built while
     * AdConsent.NON_PERSONALIZED is true.
     */
    private Bundle npaExtra;
    private LayoutInflater inflater;
    /**
     * Second-resolution pattern used both to write the reset deadline and to read it back, so
     * writing and parsing must keep using this one format.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Limits are read from string resources by setAdSetting and are static, so constructing
     * another instance overwrites them for all. ad_counter counts interstitial show calls made
     * with counting on and cycles between 1 and ad_interval.
     */
    public static int ad_counter, max_ad_click, max_interstitial_ad, ad_interval;
    /**
     * Overwritten by the resource value as soon as an instance is constructed.
     */
    public static int item_per_ad = 6; // Jumlah Data antara tiap Ads (Default)
    private StartApp startApp;
    /**
     * Keys stored here: ad_clicked, ad_displayed, reward_amount and date_ads, the deadline of the
     * next counter reset.
     */
    private SharedPreferences adMobPref;
    private SharedPreferences.Editor adMobPrefEditor;

    /**
     * Optional; every notification checks for null first, so a format with no listener runs
     * without callbacks.
     */
    InterstitialAdListener interstitialAdListener;
    BannerAdListener bannerAdListener;
    NativeAdListener nativeAdListener;
    RewardedAdListener rewardedAdListener;
    private RewardedAdLoadCallback adLoadCallback;

    /**
     * The order matters: unit ids and limits must be read before anything loads, because every
     * load and show path tests an id and the gate uses max_ad_click. A limit resource that isn't a
     * whole number makes Integer.parseInt throw NumberFormatException here, before the SDK is
     * initialised.
     */
    public AdMob(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());

        npaExtra = new Bundle();
        // The key "npa" with value "1" is the extra the AdMob adapter reads to ask for
        // non-personalized ads.
        npaExtra.putString("npa", "1");
        adMobPref = context.getSharedPreferences("AdMob", Context.MODE_PRIVATE);
        adMobPrefEditor = adMobPref.edit();

        setAdUnitId();
        setAdSetting();
        initMobileAds();

        startApp = new StartApp(context);
    }

    /* Interface */
    public void setBannerAdListener(BannerAdListener listener) {
        bannerAdListener = listener;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        interstitialAdListener = listener;
    }

    public void setNativeAdListener(NativeAdListener listener) {
        nativeAdListener = listener;
    }

    public void setRewardedAdListener(RewardedAdListener listener) {
        rewardedAdListener = listener;
    }

    /**
     * Requests only the formats whose flag is true and whose slot is still empty, so calling it
     * repeatedly does not reload ads that are already cached.
     */
    public void loadAds(boolean interstitialAds, boolean nativeAds, boolean rewardedAds, boolean rewardedVideoAds) {

        if (interstitialAds) {
            if (interstitialAd == null) loadInterstitialAd();
        }

        if (nativeAds) {
            // An empty native list also counts as missing, so a batch that was cleared or never
            // filled is requested again.
            if (getNativeAds() == null) loadNativeAds();
            else if (getNativeAds().size() <= 0) loadNativeAds();
        }

        if (rewardedAds) {
            if (rewardedAd == null) loadRewardedAd();
        }

        if (rewardedVideoAds) {
            if (rewardedVideoAd == null) loadRewardedVideoAd();
        }
    }

    /**
     * An empty id makes the matching load or show method report failure without any request. The
     * rewarded id serves both rewarded formats, and the banner id also serves search ads.
     */
    private void setAdUnitId() {
        app_id = context.getString(R.string.admob_app_id);
        interstitial_id = context.getString(R.string.admob_interstitial_id);
        banner_id = context.getString(R.string.admob_banner_id);
        native_id = context.getString(R.string.admob_native_id);
        rewarded_id = context.getString(R.string.admob_rewarded_id);
    }

    /**
     * Each limit comes from a string resource; the interval and item count feed showInterstitialAd
     * and insertNativeAds.
     */
    private void setAdSetting() {
        max_ad_click = Integer.parseInt(context.getString(R.string.max_ad_click));
        max_interstitial_ad = Integer.parseInt(context.getString(R.string.max_interstitial_ad));
        ad_interval = Integer.parseInt(context.getString(R.string.interstitial_ad_interval));
        item_per_ad = Integer.parseInt(context.getString(R.string.admob_item_per_native_ad));
    }

    /**
     * The completion callback is empty and nothing waits for it, so loads can be issued before
     * initialisation finishes.
     */
    private void initMobileAds() {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /* Interstitial Start */
    public void loadInterstitialAd() {
        // When the gate is closed or no unit id is set, the listener hears a load failure, nothing
        // is requested, and any interstitialAd loaded earlier stays in place.
        if (!adStatus() || (interstitial_id == null || interstitial_id.isEmpty())) {
            Log.e("requestInterstitial", "Break Ads");
            if (interstitialAdListener != null) interstitialAdListener.onAdFailedToLoad();
            return;
        }

        // Every format builds its request this way: with NON_PERSONALIZED set, the npa extra is
        // added for the AdMob adapter; otherwise a plain request is built.
        AdRequest adRequest = (AdConsent.NON_PERSONALIZED) ?
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, npaExtra).build() :
                new AdRequest.Builder().build();

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(interstitial_id);
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                if (interstitialAdListener != null) interstitialAdListener.onAdLoaded();
            }

            // Leaving the app after a tap counts as a click, and enough clicks close the adStatus
            // gate until the next reset.
            @Override
            public void onAdLeftApplication() {
                setAdClicked();
            }

            @Override
            public void onAdFailedToLoad(int code) {
                Log.e("loadInterstitialAd", "onAdFailedToLoad = " + code);
                if (interstitialAdListener != null) interstitialAdListener.onAdFailedToLoad();
            }

            @Override
            public void onAdClosed() {
                // Starts loading the next interstitial before telling the listener, so a show call
                // made from onAdClosed or soon after can find a loaded ad.
                loadInterstitialAd();
                if (interstitialAdListener != null) interstitialAdListener.onAdClosed();
            }
        });
    }

    /**
     * Three checks decide whether the cached interstitial shows: the gate, the daily display cap
     * kept in ad_displayed, and, when ad_counting is true, the interval counter. Passing false
     * skips the counter, so the ad shows whenever one is loaded. A refusal by the gate or cap, or
     * a missing or unloaded ad, reports a display failure and hands the same flag to StartApp.
     */
    public void showInterstitialAd(boolean ad_counting) {
        if (!adStatus() || getAdDisplayed() >= max_interstitial_ad) {
            Log.e("showInterstitial", "Break Ads!");
            if (interstitialAdListener != null) interstitialAdListener.onAdFailedToDisplay();
            startApp.showInterstitialAd(ad_counting);
            return;
        }

        // Only the first of every ad_interval counted calls shows. With ad_interval 3 the counter
        // runs 1 show, 2 skip, 3 skip, then 4 wraps to 1 and shows again; skipped calls return
        // with no listener call and no fallback. With ad_interval 0 or 1 every call shows.
        if (ad_counting) {
            ad_counter++;
            if (ad_counter > ad_interval) ad_counter = 1;
            if (ad_counter > 1) return;
        }

        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            // Only interstitials shown here raise ad_displayed, which the max_interstitial_ad
            // check above compares against.
            setAdDisplayed();
        } else {
            Log.e("showInterstitial", "Null or Not Loaded!");
            if (interstitialAdListener != null) interstitialAdListener.onAdFailedToDisplay();
            startApp.showInterstitialAd(ad_counting);
        }
    }
    /* Interstitial End */

    /* Rewarded Start */
    public void loadRewardedAd() {
        // Same gate and id check as the interstitial load; on refusal the listener hears a load
        // failure and the shared rewardedAd is left as it was.
        if (!adStatus() || (rewarded_id == null || rewarded_id.isEmpty())) {
            Log.e("loadRewardedAd", "Break Ads");
            if (rewardedAdListener != null) rewardedAdListener.onRewardedAdFailedToLoad();
            return;
        }

        // Each load makes a new RewardedAd and replaces the shared one, even if the old one was
        // still loaded and unshown.
        rewardedAd = new RewardedAd(context, rewarded_id);
        adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                if (rewardedAdListener != null) rewardedAdListener.onRewardedAdLoaded();
                // Get reward type
                if (rewardedAd != null && rewardedAd.isLoaded()) {
                    // Recorded after the listener call, so a listener that reads getRewardType
                    // inside onRewardedAdLoaded still sees the value from the previous load.
                    rewardType = rewardedAd.getRewardItem().getType();
                }
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                Log.e("loadRewardedAd", "onRewardedAdFailedToLoad = " + errorCode);
                if (rewardedAdListener != null) rewardedAdListener.onRewardedAdFailedToLoad();
            }
        };
        AdRequest adRequest = (AdConsent.NON_PERSONALIZED) ?
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, npaExtra).build() :
                new AdRequest.Builder().build();
        rewardedAd.loadAd(adRequest, adLoadCallback);
    }

    /**
     * Falls back to a StartApp rewarded video both when the gate is closed and when no rewarded ad
     * is loaded, after telling the listener of the display failure.
     */
    public void showRewardedAd() {
        if (!adStatus()) {
            Log.e("showRewardedAd", "Break Ads!");
            if (rewardedAdListener != null) rewardedAdListener.onRewardedAdFailedToDisplay();
            startApp.showRewardedVideoAd();
            return;
        }

        if (rewardedAd != null && rewardedAd.isLoaded()) {
            // The show call needs an Activity, so an instance built from a context that isn't an
            // Activity throws ClassCastException here.
            Activity activityContext = (Activity) context;
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdClosed() {
                    // Loads a fresh ad when the shown one closes, so the shared rewardedAd is
                    // ready for the next show call.
                    loadRewardedAd();
                }

                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // User earned reward.
                    Log.e("showRewardedAd", "onUserEarnedReward > RewardType = " + rewardItem.getType() + ", RewardAmount = " + rewardItem.getAmount());
                    // Adds to the stored daily total before the listener runs, so getRewardAmount
                    // called from the listener already includes this reward while ads are allowed.
                    setRewardAmount(rewardItem.getAmount());
                    if (rewardedAdListener != null)
                        rewardedAdListener.onUserEarnedReward(rewardItem);
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad failed to display.
                    Log.e("showRewardedAd", "onRewardedAdFailedToShow = " + errorCode);
                    if (rewardedAdListener != null) rewardedAdListener.onRewardedAdFailedToDisplay();
                }
            };
            rewardedAd.show(activityContext, adCallback);
        } else {
            Log.e("showRewardedAd", "The RewardedAd is null or not loaded!");
            if (rewardedAdListener != null) rewardedAdListener.onRewardedAdFailedToDisplay();
            startApp.showRewardedVideoAd();
        }
    }
    /* Rewarded End */

    /* Rewarded VIDEO Start */
    public void loadRewardedVideoAd() {
        // Uses the same rewarded_id as loadRewardedAd, so an empty rewarded id disables both
        // rewarded formats.
        if (!adStatus() || (rewarded_id == null || rewarded_id.isEmpty())) {
            Log.e("loadRewardedVideoAd", "Break Ads");
            if (rewardedAdListener != null) rewardedAdListener.onRewardedAdFailedToLoad();
            return;
        }

        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

            @Override
            public void onRewardedVideoAdLoaded() {
                if (rewardedAdListener != null) rewardedAdListener.onRewardedAdLoaded();
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Log.e("loadRewardedVideoAd", "onRewardedVideoAdFailedToLoad = " + i);
                if (rewardedAdListener != null) rewardedAdListener.onRewardedAdFailedToLoad();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Reloads on close so a later showRewardedVideoAd call finds a loaded video.
                loadRewardedVideoAd();
            }

            @Override
            public void onRewarded(com.google.android.gms.ads.reward.RewardItem rewardItem) {
                setRewardAmount(rewardItem.getAmount());
                // Wraps the legacy reward item in the newer RewardItem interface, so the listener
                // gets the same type from both rewarded formats.
                if (rewardedAdListener != null) rewardedAdListener.onUserEarnedReward(new RewardItem() {
                    @Override
                    public String getType() {
                        return rewardItem.getType();
                    }

                    @Override
                    public int getAmount() {
                        return rewardItem.getAmount();
                    }
                });
            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                // Counts as a click, the same as for the other formats.
                setAdClicked();
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
        AdRequest adRequest = (AdConsent.NON_PERSONALIZED) ?
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, npaExtra).build() :
                new AdRequest.Builder().build();
        rewardedVideoAd.loadAd(rewarded_id, adRequest);
    }

    /**
     * Same fallback as showRewardedAd: the gate closed or no loaded video both report a display
     * failure and hand over to StartApp.
     */
    public void showRewardedVideoAd() {
        if (!adStatus()) {
            Log.e("showRewardedVideoAd", "Break Ads");
            if (rewardedAdListener != null) rewardedAdListener.onRewardedAdFailedToDisplay();
            startApp.showRewardedVideoAd();
            return;
        }

        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded())
            rewardedVideoAd.show();
        else {
            Log.e("showRewardedVideoAd", "The RewardedVideoAd is null or not loaded!");
            if (rewardedAdListener != null) rewardedAdListener.onRewardedAdFailedToDisplay();
            startApp.showRewardedVideoAd();
        }
    }
    /* Rewarded VIDEO End */

    public String getRewardType() {
        // While the gate is closed the answer comes from StartApp; otherwise it is the type cached
        // when the last rewarded ad loaded, or null if none has.
        if (!adStatus()) {
            Log.e("getRewardType", "Cover to StartApp");
            return startApp.getRewardType();
        }

        return rewardType;
    }

    /**
     * Adds amount to the stored reward_amount; for example a stored 10 plus 5 becomes 15, and
     * resetAdsControl sets it back to 0 at the daily reset. While the gate is closed the amount is
     * also passed to StartApp.
     */
    public void setRewardAmount(int amount) {
        if (!adStatus()) {
            Log.e("setRewardAmount", "Cover to StartApp");
            startApp.setRewardAmount(amount);
        }

        int reward_amount = adMobPref.getInt("reward_amount", 0) + amount;
        adMobPrefEditor.putInt("reward_amount", reward_amount).apply();
    }

    /**
     * Reads StartApp's total while the gate is closed, and the stored AdMob total otherwise.
     */
    public int getRewardAmount() {
        if (!adStatus()) {
            Log.e("getRewardAmount", "Cover to StartApp");
            return startApp.getRewardAmount();
        }

        return adMobPref.getInt("reward_amount", 0);
    }

    /* Banner Ads Start */
    public void showBannerAd(final FrameLayout adLayout, final String adSizeType) {
        // When the gate is closed or no banner id is set, the layout is cleared, the listener
        // hears a load failure, and StartApp fills the same layout according to the requested
        // size.
        if (!adStatus() || (banner_id == null || banner_id.isEmpty())) {
            Log.e("showBannerAd", "Break Ads!");

            adLayout.removeAllViews();
            if (bannerAdListener != null) bannerAdListener.onAdFailedToLoad();

            // SMART_BANNER, BANNER and any unlisted size get a StartApp banner, MEDIUM_RECTANGLE
            // gets its MREC, and WIDE_SKYSCRAPER leaves the layout empty.
            switch (adSizeType) {
                case "SMART_BANNER": case "BANNER":
                    startApp.showBanner(adLayout);
                    break;
                case "MEDIUM_RECTANGLE":
                    startApp.showMrecAd(adLayout);
                    break;
                case "WIDE_SKYSCRAPER": {
                    /* No StartApp fallback for WIDE_SKYSCRAPER */
                }
                break;
                default:
                    startApp.showBanner(adLayout);
                    break;
            }
        } else {

            final AdView adView = new AdView(context);
            adView.setAdUnitId(banner_id);

            // Maps the size name to an AdSize; any unrecognised name, including a misspelt one,
            // falls back to SMART_BANNER. A null adSizeType throws NullPointerException from the
            // string switch.
            switch (adSizeType) {
                case "SMART_BANNER":
                    adView.setAdSize(AdSize.SMART_BANNER);
                    break;
                case "MEDIUM_RECTANGLE":
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    break;
                case "LARGE_BANNER":
                    adView.setAdSize(AdSize.LARGE_BANNER);
                    break;
                case "WIDE_SKYSCRAPER":
                    adView.setAdSize(AdSize.WIDE_SKYSCRAPER);
                    break;
                case "FULL_BANNER":
                    adView.setAdSize(AdSize.FULL_BANNER);
                    break;
                case "LEADERBOARD":
                    adView.setAdSize(AdSize.LEADERBOARD);
                    break;
                case "FLUID":
                    adView.setAdSize(AdSize.FLUID);
                    break;
                case "BANNER":
                    adView.setAdSize(AdSize.BANNER);
                    break;
                case "SEARCH":
                    adView.setAdSize(AdSize.SEARCH);
                    break;
                default:
                    adView.setAdSize(AdSize.SMART_BANNER);
                    break;
            }

            AdRequest adRequest = (AdConsent.NON_PERSONALIZED) ?
                    new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, npaExtra).build() :
                    new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Clearing first means repeated calls leave only the newest banner view in the layout.
            adLayout.removeAllViews();
            adLayout.addView(adView);

            adView.setAdListener(new AdListener() {

                public void onAdLoaded() {
                    if (bannerAdListener != null) bannerAdListener.onAdLoaded();
                }

                public void onAdLeftApplication() {
                    setAdClicked();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Log.e("showBannerAd", "onAdFailedToLoad = " + i);

                    adLayout.removeAllViews();
                    if (bannerAdListener != null) bannerAdListener.onAdFailedToLoad();

                    // Same fallback after a failed AdMob load: MEDIUM_RECTANGLE gets a StartApp
                    // MREC, WIDE_SKYSCRAPER stays empty, and every other size gets a StartApp
                    // banner.
                    switch (adSizeType) {
                        case "MEDIUM_RECTANGLE":
                            startApp.showMrecAd(adLayout);
                            break;
                        case "WIDE_SKYSCRAPER":
                            /* No StartApp fallback for WIDE_SKYSCRAPER */
                            break;
                        default:
                            startApp.showBanner(adLayout);
                            break;
                    }
                }
            });
        }
    }
    /* Banner Ads End */

    public void showSearchAds(LinearLayout layout, String query) {
        // Search ads have no StartApp fallback; the layout is only emptied.
        if (!adStatus() || (banner_id == null || banner_id.isEmpty())) {
            Log.e("showSearchAds", "Break Ads!");
            layout.removeAllViews();
            return;
        }

        layout.setOrientation(LinearLayout.VERTICAL);
        SearchAdView searchAdView = new SearchAdView(context);
        searchAdView.setAdUnitId(banner_id);
        searchAdView.setAdSize(AdSize.SEARCH);

        DynamicHeightSearchAdRequest.Builder builder = new DynamicHeightSearchAdRequest.Builder();
        builder.setQuery(query);
        // Test ads are requested only when the app is built debuggable; two ads are asked for at a
        // CSS width of 300.
        builder.setAdTest((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        builder.setNumber(2);
        builder.setCssWidth(300);

        layout.addView(searchAdView);
        searchAdView.loadAd(builder.build());
        // Replaces the whole content of the Activity with this layout, so the context must be an
        // Activity and the passed layout becomes the screen's content.
        Activity activity = (Activity) context;
        activity.setContentView(layout);

        searchAdView.setAdListener(new AdListener() {

            @Override
            public void onAdLeftApplication() {
                setAdClicked();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("showSearchAds", "onAdFailedToLoad");
            }
        });
    }

    public void loadNativeAds() {
        // When the gate is closed or no native id is set, the listener hears a load failure and
        // the current batch is kept, since the clearing below never runs.
        if (!adStatus() || (native_id == null || native_id.isEmpty())) {
            Log.e("loadNativeAds", "Break Ads!");
            if (nativeAdListener != null) nativeAdListener.onAdFailedToLoad();
            return;
        }

        // Clearing first means the list holds only the current batch, and getNativeAd returns null
        // until at least one new ad arrives; the rotation starts again from the batch's first ad.
        nativeAds.clear();
        ad_index = 0;
        nativeAdLoader = new AdLoader.Builder(context, native_id)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Every ad is kept, but the listener fires only on a callback where
                        // isLoading is false, which is after the last ad of the batch arrives, so
                        // it hears of success once per batch rather than once per ad.
                        nativeAds.add(unifiedNativeAd);
                        if (!nativeAdLoader.isLoading()) {
                            Log.e("loadNativeAds", "onUnifiedNativeAdLoaded > nativeAds.size() = " + nativeAds.size());
                            if (nativeAdListener != null) nativeAdListener.onUnifiedNativeAdLoaded();
                        }
                    }
                })
                .withAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // 0 : ERROR_CODE_INTERNAL_ERROR
                        // 1 : ERROR_CODE_INVALID_REQUEST
                        // 2 : ERROR_CODE_NETWORK_ERROR
                        // 3 : ERROR_CODE_NO_FILL
                        Log.e("loadNativeAds", "onAdFailedToLoad > errorCode = " + errorCode);
                        // A failed request tells the listener, and any ads already added for this
                        // batch stay in the list.
                        if (nativeAdListener != null) nativeAdListener.onAdFailedToLoad();
                    }

                    @Override
                    public void onAdLeftApplication() {
                        setAdClicked();
                    }
                })
                .build();

        AdRequest adRequest = (AdConsent.NON_PERSONALIZED) ?
                new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, npaExtra).build() :
                new AdRequest.Builder().build();
        // Asks for up to 5 ads in one request; fewer may arrive, and the rotation covers however
        // many did.
        nativeAdLoader.loadAds(adRequest, 5);
    }

    /**
     * Returns the shared live list itself, so a caller that changes it changes what getNativeAd
     * rotates through.
     */
    public List<UnifiedNativeAd> getNativeAds() {
        return nativeAds;
    }

    /**
     * Round robin over the batch: with three ads, calls return the ads at indexes 0, 1, 2, then 0
     * again. Returns null while the gate is closed or the list is empty.
     */
    public UnifiedNativeAd getNativeAd() {
        if (!adStatus() || nativeAds == null || nativeAds.size() <= 0) {
            return null;
        }

        UnifiedNativeAd ad = nativeAds.get(ad_index);
        if (++ad_index >= nativeAds.size()) ad_index = 0;

        return ad;
    }

    /**
     * Inserts ads into the given list in place and returns that same list; with the gate closed or
     * no ads it comes back unchanged. item_per_ad must be above zero, or the loop counter never
     * advances.
     */
    public List<Object> insertNativeAds(List<Object> recyclerViewItems) {
        if (!adStatus() || nativeAds == null || nativeAds.size() <= 0) {
            return recyclerViewItems;
        }

        // Loop counter advances by item_per_ad, insert position by item_per_ad + 1
        int position = item_per_ad;
        // With item_per_ad 6 and 14 items, an ad goes in at index 6 (size 15), the next at 13
        // (size 16), then position 20 is past the end and nothing more goes in, so each ad follows
        // six content items. When there are more slots than loaded ads, ads repeat, because each
        // slot takes the next one from getNativeAd.
        for (int i = 0; i < recyclerViewItems.size(); i += item_per_ad) {
            if (position <= recyclerViewItems.size()) recyclerViewItems.add(position, getNativeAd());
            position = position + item_per_ad + 1;
        }

        return recyclerViewItems;
    }

    public int getAdIndex() {
        return ad_index;
    }

    /**
     * Inflates a fresh layout with no parent for the size name, and any unknown name gets the
     * small layout. Each layout must contain every id looked up here, because populateNativeAdView
     * dereferences all of the registered views.
     */
    private UnifiedNativeAdView getNativeAdView(String adSizeType) {
        UnifiedNativeAdView adView;

        switch (adSizeType) {
            case "MEDIUM":
                adView = inflater.inflate(R.layout.ad_unified_medium, null).findViewById(R.id.ad_view);
                break;
            case "SMALL":
                adView = inflater.inflate(R.layout.ad_unified_small, null).findViewById(R.id.ad_view);
                break;
            case "SMALL2":
                adView = inflater.inflate(R.layout.ad_unified_small2, null).findViewById(R.id.ad_view);
                break;
            case "SMALL3":
                adView = inflater.inflate(R.layout.ad_unified_small3, null).findViewById(R.id.ad_view);
                break;
            case "BANNER":
                adView = inflater.inflate(R.layout.ad_unified_banner, null).findViewById(R.id.ad_view);
                break;
            case "FULL":
                adView = inflater.inflate(R.layout.ad_unified_full, null).findViewById(R.id.ad_view);
                break;
            default:
                adView = inflater.inflate(R.layout.ad_unified_small, null).findViewById(R.id.ad_view);
                break;
        }

        // The MediaView will display a video asset if one is present in the ad, and the
        // first image asset otherwise.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // The media view is registered even for the compact sizes; populateNativeAdView hides it
        // afterwards where the size needs it.
        adView.setMediaView(mediaView);

        // Register the view used for each individual asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        return adView;
    }

    /**
     * Each optional asset view is shown when the ad supplies that asset and hidden when it
     * doesn't, then the size switch below hides more for compact layouts. adSizeType should match
     * the name used for getNativeAdView, or the hiding rules won't fit the inflated layout.
     */
    public void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView, String adSizeType) {

        // Some assets are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Hiding the media view when there is no media content keeps an empty media area out of
        // the layout.
        if (nativeAd.getMediaContent() == null) {
            adView.getMediaView().setVisibility(View.GONE);
        } else {
            adView.getMediaView().setVisibility(View.VISIBLE);
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Runs after the asset checks, so these settings override them. MEDIUM, FULL and any other
        // name keep the asset-driven visibility set above.
        switch (adSizeType) {
            case "SMALL":
                adView.getMediaView().setVisibility(View.GONE);
                break;
            case "SMALL2":
                adView.getMediaView().setVisibility(View.GONE);
                adView.getAdvertiserView().setVisibility(View.GONE);
                adView.getStarRatingView().setVisibility(View.GONE);
                adView.getStoreView().setVisibility(View.GONE);
                adView.getPriceView().setVisibility(View.GONE);
                break;
            // For SMALL3, store and price are hidden, and the store comes back only when the ad
            // has neither an advertiser nor a star rating. Advertiser and rating keep the
            // visibility set above, so both stay visible when both exist.
            case "SMALL3":
                adView.getMediaView().setVisibility(View.GONE);
                adView.getStoreView().setVisibility(View.GONE);
                adView.getPriceView().setVisibility(View.GONE);
                if (nativeAd.getStarRating() == null && nativeAd.getAdvertiser() != null)
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                if (nativeAd.getAdvertiser() == null && nativeAd.getStarRating() != null)
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                if (nativeAd.getAdvertiser() == null && nativeAd.getStarRating() == null && nativeAd.getStore() != null)
                    adView.getStoreView().setVisibility(View.VISIBLE);
                break;
            // BANNER also hides the call to action, leaving only the headline, body and icon.
            case "BANNER":
                adView.getMediaView().setVisibility(View.GONE);
                adView.getAdvertiserView().setVisibility(View.GONE);
                adView.getStarRatingView().setVisibility(View.GONE);
                adView.getStoreView().setVisibility(View.GONE);
                adView.getPriceView().setVisibility(View.GONE);
                adView.getCallToActionView().setVisibility(View.GONE);
                break;
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad. The SDK will populate the adView's MediaView
        // with the mediaContent from `nativeAd`.
        adView.setNativeAd(nativeAd);
    }

    /**
     * When the gate is closed, the layout is cleared, the listener hears a display failure, and
     * StartApp fills it: MEDIUM with an MREC, FULL with nothing, and every other size with a
     * banner.
     */
    public void showNativeAd(final FrameLayout nativeAdLayout, String adSizeType) {
        if (!adStatus()) {
            Log.e("showNativeAd", "Break Ads!");
            nativeAdLayout.removeAllViews();
            if (nativeAdListener != null) {
                nativeAdListener.onAdFailedToDisplay();
            }

            switch (adSizeType) {
                case "MEDIUM":
                    startApp.showMrecAd(nativeAdLayout);
                    break;
                case "FULL":
                    /* No StartApp fallback for FULL */
                    break;
                default:
                    startApp.showBanner(nativeAdLayout);
                    break;
            }
            return;
        }

        // Takes the next ad in rotation, so two layouts shown one after the other get different
        // ads when the batch holds more than one. An empty batch reports a display failure with no
        // StartApp fallback and leaves the layout's current content.
        UnifiedNativeAd nativeAd = getNativeAd();
        if (nativeAd == null) {
            Log.e("showNativeAd", "nativeAd = null");
            if (nativeAdListener != null) nativeAdListener.onAdFailedToDisplay();
            return;
        }

        // A new view is built on every call; the layout is cleared only after that view is
        // populated, and then holds just this ad.
        UnifiedNativeAdView adView = getNativeAdView(adSizeType);
        populateNativeAdView(nativeAd, adView, adSizeType);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
    }

    /**
     * Called from each format's leave-application callback; adStatus compares the count with
     * max_ad_click, and resetAdsControl clears it at the daily reset.
     */
    public void setAdClicked() {
        int ad_clicked = adMobPref.getInt("ad_clicked", 0) + 1;
        adMobPrefEditor.putInt("ad_clicked", ad_clicked).apply();
    }

    public int getAdClicked() {
        return adMobPref.getInt("ad_clicked", 0);
    }

    public String getCurrentDate() {
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * On first use nothing is stored, so a deadline one day ahead is written and read back; after
     * that the stored string is returned as is.
     */
    public String getDateAds() {
        String dateAds = adMobPref.getString("date_ads", null);
        if (dateAds == null) {
            resetDateAds();
            dateAds = adMobPref.getString("date_ads", null);
        }

        return dateAds;
    }

    public void resetDateAds() {
        Calendar calendar = Calendar.getInstance();
        try {
            // Formatting and reparsing the current time drops the milliseconds, so the deadline
            // lands on a whole second; if parsing fails, the calendar keeps the current instant.
            calendar.setTime(dateFormat.parse(getCurrentDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        calendar.add(Calendar.DATE, 1); // Clear ads data tomorrow.
        // The deadline is the same clock time one day later, not the next midnight: a reset at
        // 14:30:00 sets the next one for 14:30:00 on the following day.
        String dateAds = dateFormat.format(calendar.getTime());
        adMobPrefEditor.putString("date_ads", dateAds).apply();
    }

    /**
     * Runs on every adStatus call, so the reset happens lazily at the first ad check after the
     * deadline, not at the deadline itself. Both times go through dateFormat, so they compare at
     * whole-second precision.
     */
    public void adsControl() {
        Date currentDate = null, dateAds = null;

        try {
            currentDate = dateFormat.parse(getCurrentDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            dateAds = dateFormat.parse(getDateAds());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The check is strictly after, so at the exact stored second no reset happens yet. A stored
        // time that can't be read counts as passed, so a readable one is written in its place.
        if (dateAds == null || currentDate.after(dateAds)) {
            // The new deadline is counted from this moment, so each counting period starts at the
            // first check after the previous one ends.
            resetAdsControl();
            Log.e("adsControl", "Reset Ads!");
        }
    }

    /**
     * Clears the static interval counter and the three stored counters, then sets the next
     * deadline. With ad_counter at 0, the next counted interstitial call raises it to 1 and shows.
     */
    public void resetAdsControl() {
        ad_counter = 0;
        adMobPrefEditor.putInt("ad_clicked", 0).apply();
        adMobPrefEditor.putInt("ad_displayed", 0).apply();
        adMobPrefEditor.putInt("reward_amount", 0).apply();
        resetDateAds();
    }

    /**
     * Compared with max_interstitial_ad only in showInterstitialAd; it is cleared by
     * resetAdsControl.
     */
    public int getAdDisplayed() {
        return adMobPref.getInt("ad_displayed", 0);
    }

    /**
     * Read and increment use the same preferences, and apply updates the in-memory value at once,
     * so a following getAdDisplayed sees the new count.
     */
    public void setAdDisplayed() {
        int ad_displayed = adMobPref.getInt("ad_displayed", 0) + 1;
        adMobPrefEditor.putInt("ad_displayed", ad_displayed).apply();
    }

    /**
     * Only the click count closes the gate; the interstitial display cap is checked separately in
     * showInterstitialAd. With max_ad_click 3, the third recorded click makes every later check
     * return false until the next reset, and a limit of 0 keeps ads off at all times.
     */
    public Boolean adStatus() {
        // Must run before the click check, so a count left over from an expired period is cleared
        // before it can block ads.
        adsControl();

        if (getAdClicked() >= max_ad_click) {
            Log.e("adStatus", "false, max_ad_click = " + max_ad_click);
            return false;
        }

        return true;
    }
}

/*
 * Wraps the StartApp SDK for the app. It initialises the SDK, loads and shows interstitial,
 * rewarded video, banner, MREC, splash and native ads, and enforces limits that reset about once a
 * day. Every load and show path first goes through adStatus, which calls adsControl to clear the
 * stored click, display and reward counters once the stored reset time has passed, and then
 * refuses ads once clicks reach max_ad_click. Counters live in the "StartApp" SharedPreferences
 * file. Loaded ads, the native ad pool, its rotation index and the limits are static, so every
 * instance shares them. insertNativeAds spreads ads from the pool that loadNativeAds fills through
 * a RecyclerView item list.
 */
package ads.module.startapp.utility;

import ads.module.R;
import ads.module.admob.utility.AdConsent;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.ads.splash.SplashConfig;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.VideoListener;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StartApp {
    private final SharedPreferences startAppPref;
    private final SharedPreferences.Editor startAppPrefEditor;
    /**
     * Counts showInterstitialAd calls made with ad_counting set, cycling from 1 to ad_interval. It
     * is kept in memory only and set back to 0 by resetAdsControl.
     */
    public static int ad_counter;
    public static StartAppAd interstitialAd;
    public static StartAppAd rewardedVideoAd;
    private static StartAppNativeAd nativeAd;
    /**
     * Pool of loaded native ads shared by all instances. It is emptied and refilled by
     * loadNativeAds, and getNativeAd reads from it in turn.
     */
    private static List<NativeAdDetails> nativeAds = new ArrayList<>();
    private LayoutInflater inflater;
    Activity activity;
    private Context context;
    SimpleDateFormat dateFormat;
    /**
     * Next pool slot for getNativeAd to hand out. It always stays below the pool size once it has
     * been advanced.
     */
    private static int ad_index = 0;

    // Ads setting
    public static int item_per_ad = 5;

    // Splash Ad
    private SplashConfig splashConfig = new SplashConfig();
    public static boolean splash_ad;
    private String splash_ad_theme;

    // App ID
    private String app_id;
    private static String PACKAGE_NAME;

    // Interstitial Ad
    private boolean interstitial_ad;

    // Reward
    public static String rewardType;

    // Ads control
    public static int max_ad_click;
    public static int max_interstitial_ad;
    public static int ad_interval;

    public StartApp(Context context) {
        this.context = context;

        // A ClassCastException is thrown here unless the context is an Activity. The activity is
        // needed for the splash, banner and MREC views.
        activity = (Activity) context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());

        startAppPref = context.getSharedPreferences("StartApp", Context.MODE_PRIVATE);
        startAppPrefEditor = startAppPref.edit();

        // The ad settings must be read before initStartAppSDK, which passes app_id to the SDK.
        // setAdSetting throws NumberFormatException if a limit resource is not an integer.
        setAdUnitId();
        setAdSetting();

        splash_ad = Boolean.parseBoolean(context.getString(R.string.startapp_splash_ad));

        // StartApp
        initStartAppSDK();
    }

    /**
     * Each flag asks for one ad kind, and that kind is loaded only when it is missing or not
     * ready, so calling this again does not replace ads that are already usable.
     */
    public void loadAds(boolean interstitialAds, boolean nativeAds, boolean rewardedVideoAds) {
        // Interstitial Ads
        // An ad that was shown, or failed to load, is not ready, so a new one is loaded in its place.
        if (interstitialAds && (interstitialAd == null || !interstitialAd.isReady())) {
            loadInterstitialAd();
        }

        // Native Ad
        if ((nativeAds && getNativeAds() == null) || (nativeAds && !(getNativeAds().size() > 0))) {
            loadNativeAds(5);
        }

        // Rewarded Video Ads
        if (rewardedVideoAds && (rewardedVideoAd == null || !rewardedVideoAd.isReady())) {
            loadRewardedVideoAd();
        }
    }

    private void setAdUnitId() {
        // App ID
        app_id = context.getString(R.string.startapp_app_id);

        // Splash Ad
        splash_ad_theme = context.getString(R.string.startapp_splash_ad_theme);

        // Interstitial Ad
        interstitial_ad = Boolean.parseBoolean(context.getString(R.string.startapp_interstitial_ad));
    }

    private void setAdSetting() {
        // Ads control
        max_ad_click = Integer.parseInt(context.getString(R.string.max_ad_click));
        max_interstitial_ad = Integer.parseInt(context.getString(R.string.max_interstitial_ad));
        ad_interval = Integer.parseInt(context.getString(R.string.interstitial_ad_interval));
    }

    public void initStartAppSDK() {
        // A missing or empty ID is replaced by "0" before it is passed to StartAppSDK.init.
        if (app_id == null || app_id.isEmpty()) app_id = "0";

        StartAppSDK.init(context, app_id,false);

        // Disable the auto-showing splash ad
        StartAppAd.disableSplash();

        StartAppSDK.setTestAdsEnabled(false);

        // Set user consent to the use of personal information for advertising.
        StartAppSDK.setUserConsent(context, "pas", System.currentTimeMillis(), AdConsent.PERSONALIZED);
    }

    public void showSplash(Bundle savedInstanceState) {
        if (adStatus() && splash_ad) {
            StartAppAd.showSplash(activity, savedInstanceState, setSplashConfig());
        } else {
            Log.e("showSplash", "Break Ads!");
        }
    }

    public SplashConfig setSplashConfig() {
        splashConfig.setAppName(context.getString(R.string.app_name));

        // getIdentifier returns 0 if the app has no ic_launcher mipmap.
        int resID = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
        splashConfig.setLogo(resID); // Set splash logo.

        // Theme name comes from the string resource
        splashConfig.setTheme(SplashConfig.Theme.valueOf(splash_ad_theme));

        splashConfig.setMinSplashTime(SplashConfig.MinSplashTime.LONG);

        // Set the orientation
        splashConfig.setOrientation(SplashConfig.Orientation.AUTO);

        return splashConfig;
    }

    public void loadInterstitialAd() {
        // Loading is skipped once today's displayed count reaches max_interstitial_ad, or when
        // adStatus or the interstitial resource flag says no.
        if (adStatus() && interstitial_ad && getAdDisplayed() < max_interstitial_ad) {
            // Each load replaces the shared interstitial, whether or not the previous one was
            // shown.
            interstitialAd = new StartAppAd(context);
            interstitialAd.loadAd(StartAppAd.AdMode.AUTOMATIC, new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {

                }
                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    Log.e("showInterstitialAd", "onFailedToReceiveAd = " + ad.getErrorMessage());
                }
            });
        } else {
            Log.e("loadInterstitialAd", "Break Ads!");
        }
    }

    public void showInterstitialAd(boolean ad_counting) {
        if (adStatus() && interstitial_ad && getAdDisplayed() < max_interstitial_ad) {
            // With counting on, only the first call of every ad_interval calls goes on to show.
            // For example, with ad_interval 3, calls 1 to 3 set the counter to 1, 2 and 3, and
            // only the first shows; call 4 wraps the counter back to 1 and shows again. With
            // ad_interval 0 or 1, every call shows.
            if (ad_counting) {
                ad_counter++;
                if (ad_counter > ad_interval) ad_counter = 1;
                if (ad_counter > 1) return;
            }

            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {

                    }

                    @Override
                    public void adDisplayed(Ad ad) {

                    }

                    @Override
                    public void adClicked(Ad ad) {
                        setAdClicked();
                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {
                        Log.e("showInterstitialAd", "adNotDisplayed = " + ad.getErrorMessage());
                    }
                });
                // The display count goes up as soon as showAd is called, not in the adDisplayed
                // callback, so it also counts ads that end in adNotDisplayed.
                setAdDisplayed();
            } else {
                Log.e("showInterstitialAd", "InterstitialAd is null or not ready!");
            }
        } else {
            Log.e("showInterstitialAd", "Break Ads!");
        }
    }

    public void loadRewardedVideoAd() {
        if (adStatus()) {
            rewardedVideoAd = new StartAppAd(context);
            rewardedVideoAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {

                }
                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    Log.e("loadRewardedVideoAd", "onFailedToReceiveAd = " + ad.getErrorMessage());
                }
            });

            // Each completed video adds 100 to the stored reward total. That total is cleared
            // along with the other counters by resetAdsControl.
            rewardedVideoAd.setVideoListener(new VideoListener() {
                @Override
                public void onVideoCompleted() {
                    setRewardAmount(100);
                }
            });
        } else {
            Log.e("loadRewardedVideoAd", "Break Ads!");
        }
    }

    public void showRewardedVideoAd() {
        if (adStatus()) {
            if (rewardedVideoAd != null && rewardedVideoAd.isReady()) {
                rewardedVideoAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {

                    }

                    @Override
                    public void adDisplayed(Ad ad) {

                    }

                    @Override
                    public void adClicked(Ad ad) {
                        setAdClicked();
                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {
                        Log.e("showRewardedVideoAd", "adNotDisplayed = " + ad.getErrorMessage());
                    }
                });
            } else {
                // Starting a load here lets a later call find a ready ad.
                loadRewardedVideoAd();
                Log.e("showRewardedVideoAd", "RewardedVideoAd is null or not ready!");
            }
        } else {
            Log.e("showRewardedVideoAd", "Break Ads!");
        }
    }

    // Show Banner Ad
    public void showBanner(FrameLayout frameLayout) {
        if (adStatus()) {
            Banner startAppBanner = new Banner(activity, new BannerListener() {
                @Override
                public void onReceiveAd(View banner) {

                }

                @Override
                public void onFailedToReceiveAd(View banner) {
                    Log.e("showBanner", "onFailedToReceiveAd");
                }

                @Override
                public void onImpression(View view) {

                }

                @Override
                public void onClick(View view) {
                    setAdClicked();
                }
            });

            FrameLayout.LayoutParams bannerParameters =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.gravity = Gravity.FILL_HORIZONTAL;
            // The container is cleared first so that repeated calls leave only one banner in it.
            // When ads are off, it is cleared as well, removing any earlier banner.
            frameLayout.removeAllViews();
            frameLayout.addView(startAppBanner, bannerParameters);
        } else {
            Log.e("showBanner", "Break Ads!");
            frameLayout.removeAllViews();
        }
    }

    // Show Mrec Ad
    public void showMrecAd(FrameLayout frameLayout) {
        if (adStatus()) {
            Mrec mrec = new Mrec(activity, new BannerListener() {
                @Override
                public void onReceiveAd(View banner) {

                }

                @Override
                public void onFailedToReceiveAd(View banner) {
                    Log.e("showMrecAd", "onFailedToReceiveAd");
                }

                @Override
                public void onImpression(View view) {

                }

                @Override
                public void onClick(View view) {
                    setAdClicked();
                }
            });

            FrameLayout.LayoutParams bannerParameters =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.gravity = Gravity.FILL_HORIZONTAL;
            frameLayout.removeAllViews();
            frameLayout.addView(mrec, bannerParameters);
        } else {
            Log.e("showMrecAd", "Break Ads!");
            frameLayout.removeAllViews();
        }
    }

    public void loadNativeAds(int max_ad) {
        if (adStatus()) {
            nativeAd = new StartAppNativeAd(context);

            NativeAdPreferences nativeAdPreferences = new NativeAdPreferences();
            // Asks for up to max_ad ads in one request. Automatic bitmap download lets the view
            // holder show each ad's image through getImageBitmap.
            nativeAdPreferences.setAdsNumber(max_ad);
            nativeAdPreferences.setAutoBitmapDownload(true);
            nativeAdPreferences.setPrimaryImageSize(1);

            // The pool is emptied at once but refilled only in onReceiveAd. Until then getNativeAd
            // returns null and insertNativeAds inserts nothing. The rotation starts again from the
            // first ad of the new batch.
            nativeAds.clear();
            ad_index = 0;
            AdEventListener listener = new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    // Appends the whole received batch to the shared pool.
                    nativeAds.addAll(((StartAppNativeAd) ad).getNativeAds());
                    Log.e("loadNativeAds", "StartApp > nativeAds.size() = " + nativeAds.size());
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    Log.e("loadNativeAds", "onFailedToReceiveAd = " + ad.getErrorMessage());
                }
            };

            nativeAd.loadAd(nativeAdPreferences, listener);
        } else {
            Log.e("loadNativeAds", "Break Ads!");
        }
    }

    public List<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }

    /**
     * Returns pool entries round-robin and wraps at the end. For example, with 3 ads, calls return
     * slots 0, 1, 2, 0 and so on. It returns null when adStatus is false or the pool is empty.
     */
    public NativeAdDetails getNativeAd() {
        if (adStatus() && nativeAds != null && nativeAds.size() > 0) {
            Log.e("getNativeAd", "ad_index = " + ad_index);
            NativeAdDetails nativeAd = nativeAds.get(ad_index);
            ad_index++;
            if (ad_index >= nativeAds.size()) ad_index = 0;
            return nativeAd;
        } else {
            return null;
        }
    }

    /**
     * Mutates and returns the same list. i steps through original-sized blocks while index already
     * counts the ads added so far, which is why it moves by item_per_ad + 1. For example, with 10
     * items and item_per_ad 5, ads go in at 5 and at 11, the end of the list. With 12 items, they
     * go in at 5 and 11, and the next index, 17, is past the end.
     */
    public List<Object> insertNativeAds(List<Object> recyclerViewItems) {
        if (adStatus() && nativeAds != null && nativeAds.size() > 0) {
            // Put a Native Ad after every item_per_ad menu items
            int index = item_per_ad;

            // Add the Native Ads to the list of recyclerview items.
            for (int i = 0; i < recyclerViewItems.size(); i += item_per_ad) {
                // The <= test allows an ad to be appended right after the last menu item.
                if (index <= recyclerViewItems.size()) {
                    recyclerViewItems.add(index, getNativeAd());
                }
                index = index + item_per_ad + 1;
            }
        }
        return recyclerViewItems;
    }

    public int getAdIndex() {
        return ad_index;
    }

    public void setAdClicked() {
        // Read, add one and write back. apply updates the in-memory preferences at once and writes
        // to disk in the background.
        int ad_clicked = startAppPref.getInt("ad_clicked", 0);
        ad_clicked = ad_clicked + 1;

        startAppPrefEditor.putInt("ad_clicked", ad_clicked).apply();
    }

    public int getAdClicked() {
        return startAppPref.getInt("ad_clicked", 0);
    }

    public String getRewardType() {
        // Defaults to "Coins" when no reward type has been set.
        if (rewardType == null) rewardType = "Coins";
        return rewardType;
    }

    public void setRewardAmount(int reward_amount) {
        int reward = startAppPref.getInt("reward_amount", 0);
        reward = reward + reward_amount;

        startAppPrefEditor.putInt("reward_amount", reward).apply();
    }

    public int getRewardAmount() {
        return startAppPref.getInt("reward_amount", 0);
    }

    /**
     * Formats the time with seconds precision in the pattern set up in the constructor, which
     * resetDateAds and adsControl parse back.
     */
    public String getCurrentDate() {
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    public String getDateAds() {
        String date = startAppPref.getString("date_ads", null);
        if (date == null) {
            // On first use, there is no stored date yet, so one is created and then read back.
            resetDateAds();
            date = startAppPref.getString("date_ads", null);
        }
        return date;
    }

    /**
     * Stores the reset time as now plus one day. Formatting and parsing now drops the
     * milliseconds. If parsing fails, the calendar keeps the current instant.
     */
    public void resetDateAds() {
        Calendar calendarAds = Calendar.getInstance();

        try {
            calendarAds.setTime(dateFormat.parse(getCurrentDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendarAds.add(Calendar.DATE, 1);

        String dateAds = dateFormat.format(calendarAds.getTime());
        startAppPrefEditor.putString("date_ads", dateAds).apply();
    }

    /**
     * Counters are cleared once the current time is past the stored reset time. A check made
     * within a day of the last reset changes nothing, while one made more than a day later resets
     * the counters and pushes the reset time a day ahead of that check.
     */
    public void adsControl() {
        Date currentDate = null;
        Date adsDate = null;

        try {
            currentDate = dateFormat.parse(getCurrentDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            adsDate = dateFormat.parse(getDateAds());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reset the counters once the stored ads date has passed, or when it can't be read
        if (adsDate == null || currentDate.after(adsDate)) {
            resetAdsControl();
            Log.e("adsControl", "Reset Ads!");
        }
    }

    /**
     * ad_counter lives only in memory, while the other three counters are stored in preferences.
     * Storing a new reset time starts the next one-day window.
     */
    public void resetAdsControl() {
        ad_counter = 0;
        startAppPrefEditor.putInt("ad_clicked", 0).apply();
        startAppPrefEditor.putInt("ad_displayed", 0).apply();
        startAppPrefEditor.putInt("reward_amount", 0).apply();
        resetDateAds();
    }

    public int getAdDisplayed() {
        return startAppPref.getInt("ad_displayed", 0);
    }

    public void setAdDisplayed() {
        int ad_displayed = startAppPref.getInt("ad_displayed", 0);
        ad_displayed = ad_displayed + 1;

        startAppPrefEditor.putInt("ad_displayed", ad_displayed).apply();
    }

    /**
     * Ads are allowed only when app_id is set and today's stored click count is below
     * max_ad_click. For example, with max_ad_click 3, the third recorded click turns every later
     * ad call off until adsControl resets the counters.
     */
    public Boolean adStatus() {
        if (app_id == null || app_id.isEmpty()) {
            Log.e("adStatus", "app_id is not set");
            return false;
        }

        // This runs before the click check so that an expired day's clicks are cleared first.
        adsControl();

        if (getAdClicked() >= max_ad_click) {
            Log.e("adStatus", "false, max_ad_click = " + max_ad_click);
            return false;
        }

        return true;
    }
}

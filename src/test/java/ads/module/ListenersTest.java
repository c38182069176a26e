package ads.module;

import static org.junit.Assert.assertEquals;

import ads.module.activity.AdListActivity;
import ads.module.admob.interfaces.BannerAdListener;
import ads.module.admob.interfaces.InterstitialAdListener;
import ads.module.admob.interfaces.NativeAdListener;
import ads.module.admob.interfaces.RewardedAdListener;
import ads.module.admob.utility.AdMob;

import android.widget.FrameLayout;

import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.junit.Test;

import java.util.Set;
import java.util.TreeSet;

public class ListenersTest extends AppTest {

    @Test
    public void eachListenerHearsItsFormatsEvents() {
        AdListActivity host = start(AdListActivity.class);
        // A TreeSet makes the check ignore callback order; duplicates collapse, so it shows which
        // events fired, not how many times.
        Set<String> heard = new TreeSet<>();
        AdMob adMob = new AdMob(host);
        adMob.setBannerAdListener(new BannerAdListener() {
            public void onAdLoaded() { heard.add("banner loaded"); }
            public void onAdFailedToLoad() { heard.add("banner failed"); }
        });
        adMob.setInterstitialAdListener(new InterstitialAdListener() {
            public void onAdLoaded() { heard.add("interstitial loaded"); }
            public void onAdFailedToLoad() { heard.add("interstitial failed"); }
            public void onAdFailedToDisplay() { heard.add("interstitial not shown"); }
            public void onAdClosed() { heard.add("interstitial closed"); }
        });
        adMob.setNativeAdListener(new NativeAdListener() {
            public void onUnifiedNativeAdLoaded() { heard.add("native loaded"); }
            public void onAdFailedToLoad() { heard.add("native failed"); }
            public void onAdFailedToDisplay() { heard.add("native not shown"); }
        });
        adMob.setRewardedAdListener(new RewardedAdListener() {
            public void onRewardedAdLoaded() { heard.add("rewarded loaded"); }
            public void onRewardedAdFailedToLoad() { heard.add("rewarded failed"); }
            public void onRewardedAdFailedToDisplay() { heard.add("rewarded not shown"); }
            public void onUserEarnedReward(RewardItem item) { heard.add("reward " + item.getType() + "/" + item.getAmount()); }
        });

        adMob.loadAds(true, true, true, true);
        adMob.showBannerAd(new FrameLayout(host), "BANNER");
        idle();
        adMob.showInterstitialAd(false);
        adMob.showRewardedAd();
        adMob.showRewardedVideoAd();
        idle();
        // Online, no failure or not-shown event may appear.
        assertEquals(Set.of("banner loaded", "interstitial loaded", "native loaded", "rewarded loaded",
                "interstitial closed", "reward Gems/10"), heard);

        // Cleared so the offline half is judged on its own events.
        heard.clear();
        StandIn.offline = true;
        // Reloading after going offline makes every load fail, so the show calls below have
        // nothing loaded; the banner listener has no display callback, so only its load failure is
        // expected.
        adMob.loadNativeAds();
        adMob.loadInterstitialAd();
        adMob.loadRewardedAd();
        adMob.showBannerAd(new FrameLayout(host), "BANNER");
        idle();
        adMob.showInterstitialAd(false);
        adMob.showRewardedAd();
        adMob.showNativeAd(new FrameLayout(host), "SMALL");
        assertEquals(Set.of("banner failed", "interstitial failed", "native failed", "rewarded failed",
                "interstitial not shown", "rewarded not shown", "native not shown"), heard);
    }
}

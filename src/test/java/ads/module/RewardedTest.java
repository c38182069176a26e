/*
 * Runs the rewarded screens of both networks through the AppTest helpers. Each AdMob rewarded ad
 * adds the 10 Gems that StandIn.reward grants, until AdMob is capped and a StartApp video takes
 * over with 100 Coins. The StartApp screen adds 100 Coins per completed video, and its total
 * survives a fresh start of the app from the splash screen. Reset brings either total back to
 * zero.
 */
package ads.module;

import static org.junit.Assert.assertEquals;

import ads.module.activity.AdListActivity;
import ads.module.activity.SplashActivity;
import ads.module.admob.activity.RewardedAdsActivity;

import android.app.Activity;

import org.junit.Test;

public class RewardedTest extends AppTest {

    @Test
    public void admobRewardsAddUpAndStartAppTakesOverWhenCapped() {
        RewardedAdsActivity screen = open(enter(), R.id.rewarded_ads_activity, RewardedAdsActivity.class);
        assertEquals("RewardedAd is ready!", text(screen, R.id.log));
        assertEquals("Gems/0", text(screen, R.id.rewarded_item));

        click(screen, R.id.show_rewarded_ads);
        assertEquals("Displaying RewardedAd!", text(screen, R.id.log));
        returnTo(screen);
        // The reward is credited once the test is back on the screen: 0 + 10 = 10 Gems, then 20
        // after the video ad.
        assertEquals("Gems/10", text(screen, R.id.rewarded_item));
        click(screen, R.id.show_rewarded_video_ads);
        assertEquals("Displaying RewardedVideoAd!", text(screen, R.id.log));
        returnTo(screen);
        assertEquals("Gems/20", text(screen, R.id.rewarded_item));

        capAdMob(screen);
        click(screen, R.id.show_rewarded_ads);
        assertEquals("RewardedAd is not Loaded!", text(screen, R.id.log));
        // Once capped, the AdMob ad reports itself not loaded, and on return the log and the total
        // show StartApp's 100 Coins replacing the Gems.
        returnTo(screen);
        assertEquals("Max ads click has reached!!", text(screen, R.id.log));
        assertEquals("Coins/100", text(screen, R.id.rewarded_item));

        click(screen, R.id.reset_ads_control);
        // Reset also puts the reward type back to Gems.
        assertEquals("Gems/0", text(screen, R.id.rewarded_item));
    }

    @Test
    public void startAppAddsAHundredForEachCompletedVideo() {
        AdListActivity list = enter();
        Activity screen = open(list, R.id.startapp_rewarded_ads_activity, ads.module.startapp.activity.RewardedAdsActivity.class);
        assertEquals("Coins/0", text(screen, R.id.rewarded_item));

        click(screen, R.id.show_rewarded_video_ads);
        assertEquals("Displaying RewardedVideoAd!", text(screen, R.id.log));
        returnTo(screen);
        assertEquals("Coins/100", text(screen, R.id.rewarded_item));

        // Started again, the app loads a new video in place of the one shown.
        SplashActivity splash = start(SplashActivity.class);
        click(splash, R.id.enterBtn);
        screen = open(next(splash, AdListActivity.class), R.id.startapp_rewarded_ads_activity, ads.module.startapp.activity.RewardedAdsActivity.class);
        click(screen, R.id.show_rewarded_video_ads);
        returnTo(screen);
        // The new screen starts from the 100 Coins earned before, so a second video gives 200.
        assertEquals("Coins/200", text(screen, R.id.rewarded_item));

        click(screen, R.id.reset_ads_control);
        assertEquals("Coins/0", text(screen, R.id.rewarded_item));
        assertEquals("Ads Control has reseted!", text(screen, R.id.log));
    }
}

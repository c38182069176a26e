/*
 * Checks interstitial pacing on both interstitial screens. show_rewarded_ads shows an ad at once,
 * and show_interstitial_ads2 counts presses against an interval of 3. Each shown ad counts toward
 * a display cap of 5, shown as count/limit in ad_counter and ad_displayed. After that cap, AdMob
 * hands off to StartApp, and reset clears both counters.
 */
package ads.module;

import static org.junit.Assert.assertEquals;

import ads.module.activity.AdListActivity;
import ads.module.admob.activity.InterstitialAdsActivity;
import ads.module.startapp.utility.StartApp;

import android.app.Activity;

import org.junit.Test;

public class InterstitialTest extends AppTest {

    @Test
    public void admobShowsAtOnceOrEveryIntervalUpToTheDisplayCap() {
        AdListActivity list = enter();
        InterstitialAdsActivity screen = open(list, R.id.interstitial_ads_activity, InterstitialAdsActivity.class);
        assertEquals("0/3", text(screen, R.id.ad_counter));

        // An immediate show counts 1 of 5 and leaves the interval counter at 0.
        click(screen, R.id.show_rewarded_ads);
        assertEquals("1/5", text(screen, R.id.ad_displayed));
        // The interval of 3 shows on the 1st and the 4th press.
        String[] counters = {"1/3", "2/3", "3/3", "1/3"};
        String[] displayed = {"2/5", "2/5", "2/5", "3/5"};
        // Presses 2 and 3 only move the counter to 2/3 and 3/3, and press 4 wraps it to 1/3 as
        // displayed goes from 2 to 3.
        for (int press = 0; press < 4; press++) {
            click(screen, R.id.show_interstitial_ads2);
            assertEquals(counters[press], text(screen, R.id.ad_counter));
            assertEquals(displayed[press], text(screen, R.id.ad_displayed));
        }
        click(screen, R.id.show_rewarded_ads);
        click(screen, R.id.show_rewarded_ads);
        // Two more immediate shows take displayed from 3 to 5, the cap.
        assertEquals("5/5", text(screen, R.id.ad_displayed));
        assertEquals("Max displaying interstitial ad has reached!", text(screen, R.id.log));

        // Past the cap StartApp shows its interstitial instead.
        click(screen, R.id.show_rewarded_ads);
        assertEquals("5/5", text(screen, R.id.ad_displayed));
        // AdMob's count stays at 5 while StartApp's own display counter goes to 1.
        assertEquals(1, new StartApp(screen).getAdDisplayed());

        click(screen, R.id.reset_ads_control);
        assertEquals("0/5", text(screen, R.id.ad_displayed));
        assertEquals("0/3", text(screen, R.id.ad_counter));
        assertEquals("Ads Control has reseted!", text(screen, R.id.log));
    }

    @Test
    public void startAppShowsItsInterstitialAndCountsTheInterval() {
        Activity screen = open(enter(), R.id.startapp_interstitial_ads_activity, ads.module.startapp.activity.InterstitialAdsActivity.class);
        assertEquals("Ads ready to show!", text(screen, R.id.log));

        // Each shown ad is ready again once the user is back, up to the display cap.
        for (int shown = 1; shown <= 2; shown++) {
            click(screen, R.id.show_rewarded_ads);
            // returnTo pauses and resumes the screen, which takes the place of the user closing
            // the full-screen ad.
            returnTo(screen);
            assertEquals(shown + "/5", text(screen, R.id.ad_displayed));
        }
        click(screen, R.id.show_interstitial_ads2);
        returnTo(screen);
        // After returnTo the first interval press showed (1/3, 3/5); this second one only counts,
        // giving 2/3 with displayed still 3/5.
        click(screen, R.id.show_interstitial_ads2);
        assertEquals("2/3", text(screen, R.id.ad_counter));
        assertEquals("3/5", text(screen, R.id.ad_displayed));
        for (int press = 0; press < 2; press++) {
            click(screen, R.id.show_rewarded_ads);
            returnTo(screen);
        }
        // Two more shows, each followed by a return, take displayed from 3 to 5.
        assertEquals("5/5", text(screen, R.id.ad_displayed));
        assertEquals("Max displaying interstitial ad has reached!", text(screen, R.id.log));

        click(screen, R.id.reset_ads_control);
        assertEquals("0/5", text(screen, R.id.ad_displayed));
        assertEquals("0/3", text(screen, R.id.ad_counter));
    }
}

/*
 * Checks the navigation of the ad list screen. Each of its eight buttons must start its matching
 * AdMob or StartApp activity, and the back key must leave the screen running. The settings menu
 * entry must open SettingsActivity, showing the click cap and the consent lines.
 */
package ads.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.module.activity.AdListActivity;
import ads.module.activity.SettingsActivity;

import org.junit.Test;

public class AdListTest extends AppTest {

    @Test
    public void eachButtonOpensItsScreenAndBackIsIgnored() {
        AdListActivity list = start(AdListActivity.class);
        // Pairs of button id and the activity it must start; the StartApp native entry is the
        // StartApp list class, not the AdMob subclass that has the same simple name.
        Object[][] screens = {
                {R.id.native_ads_activity, ads.module.admob.activity.NativeAdsActivity.class},
                {R.id.banner_ads_activity, ads.module.admob.activity.BannerAdsActivity.class},
                {R.id.interstitial_ads_activity, ads.module.admob.activity.InterstitialAdsActivity.class},
                {R.id.rewarded_ads_activity, ads.module.admob.activity.RewardedAdsActivity.class},
                {R.id.startapp_native_ads_activity, ads.module.startapp.activity.NativeAdsRecyclerActivity.class},
                {R.id.startapp_banner_ads_activity, ads.module.startapp.activity.BannerAdsActivity.class},
                {R.id.startapp_interstitial_ads_activity, ads.module.startapp.activity.InterstitialAdsActivity.class},
                {R.id.startapp_rewarded_ads_activity, ads.module.startapp.activity.RewardedAdsActivity.class}};
        for (Object[] screen : screens) {
            click(list, (Integer) screen[0]);
            // getNextStartedActivity takes each intent off the shadow's queue, so every pass reads
            // only the intent from its own click.
            assertEquals(((Class<?>) screen[1]).getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        }

        list.onBackPressed();
        assertFalse(list.isFinishing());
    }

    @Test
    public void settingsMenuItemOpensTheSettings() {
        AdListActivity list = start(AdListActivity.class);
        shadowOf(list).clickMenuItem(R.id.nav_setting);

        // shown gathers the text of every visible TextView in the settings window, so these checks
        // match lines of its single settings text.
        String settings = shown(next(list, SettingsActivity.class).getWindow().getDecorView());
        assertTrue(settings, settings.contains("Max ad click: 5"));
        assertTrue(settings, settings.contains("Ad consent: PERSONALIZED"));
        assertTrue(settings, settings.contains("User from EEA: true"));
    }
}

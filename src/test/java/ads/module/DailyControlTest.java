/*
 * Checks the daily ad controls. Five leaderboard clicks cap AdMob, so a refresh falls back to
 * StartApp. Five StartApp banner clicks then cap StartApp as well, and reset brings AdMob back. A
 * second test writes the stored reset time "date_ads" into each helper's shared preferences. The
 * counters must stay capped while that time is ahead, and must clear, along with the reward
 * amount, once it has passed or cannot be read.
 */
package ads.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ads.module.activity.AdListActivity;
import ads.module.admob.activity.BannerAdsActivity;
import ads.module.admob.utility.AdMob;
import ads.module.startapp.utility.StartApp;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DailyControlTest extends AppTest {

    @Test
    public void adClicksStopAdMobAtTheCapAndStartAppTakesOver() {
        BannerAdsActivity banners = open(enter(), R.id.banner_ads_activity, BannerAdsActivity.class);
        // Five clicks reach the cap of 5, which the screen shows as 5/5.
        for (int i = 0; i < 5; i++) click(child(banners, R.id.leaderboard));

        click(banners, R.id.btn_refresh);
        assertEquals("FALSE", text(banners, R.id.ad_status));
        assertEquals("5/5", text(banners, R.id.ad_clicked));
        assertEquals("Can not refresh native ads!", text(banners, R.id.log));
        assertSame(Banner.class, child(banners, R.id.banner).getClass());
        assertSame(Mrec.class, child(banners, R.id.medium_rectangle).getClass());
        // The wide skyscraper gets no StartApp fallback, so its container stays empty.
        assertNull(child(banners, R.id.wide_skyscraper));

        // StartApp counts its own clicks, and stops at the same cap.
        for (int i = 0; i < 5; i++) click(child(banners, R.id.banner));
        click(banners, R.id.btn_refresh);
        assertFalse(new StartApp(banners).adStatus());
        // With both helpers capped, the banner container is left empty.
        assertNull(child(banners, R.id.banner));

        click(banners, R.id.reset_ads_control);
        assertEquals("TRUE", text(banners, R.id.ad_status));
        // Reset clears the counters, so AdMob fills the leaderboard again.
        assertSame(AdView.class, child(banners, R.id.leaderboard).getClass());
    }

    /**
     * Stores the time fromNow milliseconds away in dd-MM-yyyy HH:mm:ss form under "date_ads". For
     * example, 60_000 is one minute ahead and -1_000 is one second past. apply updates the
     * in-memory preferences at once, so adStatus sees the value right away.
     */
    private static void dateAds(Context context, String preferences, long fromNow) {
        String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis() + fromNow));
        context.getSharedPreferences(preferences, Context.MODE_PRIVATE).edit().putString("date_ads", date).apply();
    }

    @Test
    public void countersClearOnlyOnceTheStoredTimeHasPassed() {
        AdListActivity host = start(AdListActivity.class);
        AdMob adMob = new AdMob(host);
        StartApp startApp = new StartApp(host);
        capAdMob(host);
        for (int i = 0; i < StartApp.max_ad_click; i++) startApp.setAdClicked();
        // A reward amount of 10 is set so the test can see the reset clear it too.
        adMob.setRewardAmount(10);

        dateAds(host, "AdMob", 60_000);
        dateAds(host, "StartApp", 60_000);
        // With the time a minute ahead, both caps still hold.
        assertFalse(adMob.adStatus());
        assertFalse(startApp.adStatus());

        dateAds(host, "AdMob", -1_000);
        dateAds(host, "StartApp", -1_000);
        // With the time a second past, adStatus clears the counters and returns true, as the zero
        // getters below show.
        assertTrue(adMob.adStatus());
        assertTrue(startApp.adStatus());
        assertEquals(0, adMob.getAdClicked());
        assertEquals(0, adMob.getRewardAmount());
        assertEquals(0, startApp.getAdClicked());

        // A stored time in a form that the pattern can't read counts as passed.
        capAdMob(host);
        for (String preferences : new String[]{"AdMob", "StartApp"}) {
            host.getSharedPreferences(preferences, Context.MODE_PRIVATE).edit().putString("date_ads", "16.12.2026 19:42:39").apply();
        }
        assertTrue(adMob.adStatus());
        assertTrue(startApp.adStatus());
    }
}

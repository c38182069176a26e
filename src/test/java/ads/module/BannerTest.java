package ads.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ads.module.activity.AdListActivity;
import ads.module.admob.activity.BannerAdsActivity;
import ads.module.admob.activity.SearchAdsActivity;
import ads.module.admob.utility.AdMob;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StandIn;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;

import org.junit.Test;

public class BannerTest extends AppTest {

    /**
     * Paired with SIZES by index: the container at index i must hold an AdView whose text starts
     * with SIZES[i].
     */
    private static final int[] CONTAINERS = {R.id.banner, R.id.smart_banner, R.id.medium_rectangle, R.id.large_banner,
            R.id.leaderboard, R.id.full_banner, R.id.wide_skyscraper, R.id.fluid};
    private static final String[] SIZES = {"BANNER", "SMART_BANNER", "MEDIUM_RECTANGLE", "LARGE_BANNER",
            "LEADERBOARD", "FULL_BANNER", "WIDE_SKYSCRAPER", "FLUID"};

    @Test
    public void admobFillsEverySizeAndFallsBackToStartAppWhenLoadsFail() {
        BannerAdsActivity banners = open(enter(), R.id.banner_ads_activity, BannerAdsActivity.class);
        for (int i = 0; i < CONTAINERS.length; i++) {
            View ad = child(banners, CONTAINERS[i]);
            assertSame(AdView.class, ad.getClass());
            assertTrue(((TextView) ad).getText().toString().startsWith(SIZES[i] + " banner 1 | ca-app-pub-"));
        }
        assertEquals("Ads ready to show!", text(banners, R.id.log));
        // A container that is not on the screen, used to check the SEARCH size beside the eight
        // fixed ones; idle runs the queued main-looper work before the child is read.
        FrameLayout search = new FrameLayout(banners);
        new AdMob(banners).showBannerAd(search, "SEARCH");
        idle();
        assertTrue(((TextView) search.getChildAt(0)).getText().toString().startsWith("SEARCH banner 1"));

        // From here every AdMob load fails, so the refresh below has to go through the StartApp
        // fallback.
        StandIn.offline = true;
        click(banners, R.id.btn_refresh);
        assertEquals("Ad refreshed!", text(banners, R.id.log));
        // The fallback depends on size. Medium rectangle gets an Mrec, leaderboard gets a Banner
        // and the banner container shows the StartApp banner text. Wide skyscraper gets no view at
        // all.
        assertSame(Mrec.class, child(banners, R.id.medium_rectangle).getClass());
        assertNull(child(banners, R.id.wide_skyscraper));
        assertSame(Banner.class, child(banners, R.id.leaderboard).getClass());
        assertEquals("StartApp Banner", ((TextView) child(banners, R.id.banner)).getText());

        click(banners, R.id.reset_ads_control);
        assertEquals("Ads Control has reseted!", text(banners, R.id.log));
    }

    @Test
    public void bothBannerScreensOpenSearchAdsForFlower() {
        AdListActivity list = enter();
        Activity[] from = {open(list, R.id.banner_ads_activity, BannerAdsActivity.class),
                open(list, R.id.startapp_banner_ads_activity, ads.module.startapp.activity.BannerAdsActivity.class)};
        for (Activity screen : from) {
            // Opened from each screen in turn, so the search screen has to be reachable from both.
            String search = shown(open(screen, R.id.search_ads_activity, SearchAdsActivity.class).getWindow().getDecorView());
            assertTrue(search, search.contains("Search ad 1 for \"Flower\""));
            assertTrue(search, search.contains("Search ad 2 for \"Flower\""));
            // The app is not debuggable, so these are real search ads, not test ones.
            assertFalse(search, search.contains("| test"));
        }
    }

    @Test
    public void startAppShowsBannerAndMrecWithoutTheAdMobSection() {
        Activity banners = open(enter(), R.id.startapp_banner_ads_activity, ads.module.startapp.activity.BannerAdsActivity.class);
        assertEquals(View.GONE, banners.findViewById(R.id.admob_section).getVisibility());
        assertEquals("StartApp Banner", ((TextView) child(banners, R.id.banner)).getText());
        assertEquals("StartApp Mrec", ((TextView) child(banners, R.id.medium_rectangle)).getText());
        assertEquals("TRUE", text(banners, R.id.ad_status));

        // One click on the StartApp banner counts as 1 of the 5 allowed, and it shows as 1/5 once
        // the refresh has updated the status views.
        click(child(banners, R.id.banner));
        click(banners, R.id.btn_refresh);
        assertEquals("Ad refreshed!", text(banners, R.id.log));
        assertEquals("1/5", text(banners, R.id.ad_clicked));
        click(banners, R.id.reset_ads_control);
        assertEquals("0/5", text(banners, R.id.ad_clicked));
        assertEquals("Ads Control has reseted!", text(banners, R.id.log));
    }
}

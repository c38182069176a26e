/*
 * Drives the AdMob native ads screen under Robolectric through the AppTest helpers. It checks how
 * the screen spreads a loaded batch over its templates, counts clicks against a cap, opens a
 * full-screen native ad and resets. Two tests call AdMob.showNativeAd on bare FrameLayouts to see
 * which asset views each template size hides, and what a capped AdMob puts there instead. The ads
 * come from AdLoader, so a headline reads "Native ad N | unit id"; odd N carry store, price and
 * rating, and even N an advertiser.
 */
package ads.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.module.admob.activity.NativeAdsActivity;
import ads.module.admob.utility.AdMob;
import ads.module.admob.utility.FullAdsActivity;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.Mrec;

import org.junit.Test;

public class NativeAdsTest extends AppTest {

    /**
     * The cast fails with ClassCastException when the view is not a native ad view, such as a
     * StartApp fallback, which fails the test at that point.
     */
    private static String headline(View adView) {
        return ((TextView) ((UnifiedNativeAdView) adView).getHeadlineView()).getText().toString();
    }

    @Test
    public void fillsTheTemplatesRoundRobin() {
        NativeAdsActivity natives = open(enter(), R.id.native_ads_activity, NativeAdsActivity.class);

        // onCreate and onResume each fill the five templates from the five loaded ads.
        assertEquals("5", text(natives, R.id.ad_loaded));
        assertTrue(headline(child(natives, R.id.native_medium)).startsWith("Native ad 1 | ca-app-pub-"));
        assertTrue(headline(child(natives, R.id.native_banner)).startsWith("Native ad 5"));
        // The index in a label need not match the headline number: the banner shows ad 5 while its
        // label reads index 0.
        assertEquals("Native Small | Index Ad = 2", text(natives, R.id.native_small_label));
        assertEquals("Native Banner | Index Ad = 0", text(natives, R.id.native_banner_label));
        assertEquals("Ads ready to show!", text(natives, R.id.log));

        // Tapping the small template is the one click that raises the counter to the 1/5 checked
        // after the refresh.
        click(child(natives, R.id.native_small));
        click(natives, R.id.btn_refresh);
        assertEquals("Ad refreshed!", text(natives, R.id.log));
        assertEquals("1/5", text(natives, R.id.ad_clicked));
        // A full native ad moves the rotation on by one; a refresh while a reload has brought only
        // its first ad starts the new batch from that ad.
        open(natives, R.id.btn_full_ad, FullAdsActivity.class);
        returnTo(natives);
        natives.findViewById(R.id.btn_reload).performClick();
        assertEquals("Native ads has reloaded!", text(natives, R.id.log));
        // Each reloaded ad arrives in its own post to the main looper, so running one task
        // delivers only ad 1 before refresh is pressed, and the banner then shows Native ad 1.
        shadowOf(Looper.getMainLooper()).runOneTask();
        click(natives, R.id.btn_refresh);
        assertTrue(headline(child(natives, R.id.native_banner)).startsWith("Native ad 1"));
        click(natives, R.id.reset_ads_control);
        assertEquals("0/5", text(natives, R.id.ad_clicked));
        assertEquals("Ads Control has reseted!", text(natives, R.id.log));
    }

    @Test
    public void fullNativeAdOpensUnderTheCapAndCloses() {
        NativeAdsActivity natives = open(enter(), R.id.native_ads_activity, NativeAdsActivity.class);
        FullAdsActivity full = open(natives, R.id.btn_full_ad, FullAdsActivity.class);
        assertTrue(headline(child(full, R.id.full_ads)).startsWith("Native ad"));
        click(full, R.id.btn_close);
        assertTrue(full.isFinishing());

        // A second full screen is opened because the first has already finished; back finishes it
        // just as the close button did.
        full = open(natives, R.id.btn_full_ad, FullAdsActivity.class);
        full.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(full.isFinishing());

        capAdMob(natives);
        click(natives, R.id.btn_full_ad);
        assertEquals("Can not display full native ads!", text(natives, R.id.log));
        // With AdMob capped, the button only logs its refusal and no activity is started.
        assertNull(shadowOf(natives).getNextStartedActivity());
    }

    @Test
    public void eachSizeHidesWhatItDoesNotShow() {
        NativeAdsActivity host = open(enter(), R.id.native_ads_activity, NativeAdsActivity.class);
        AdMob adMob = new AdMob(host);
        FrameLayout[] small3 = {new FrameLayout(host), new FrameLayout(host)};
        FrameLayout medium = new FrameLayout(host), banner = new FrameLayout(host);
        // Odd ads are app ads (store, price, rating), even ones content ads (advertiser).
        adMob.showNativeAd(medium, "MEDIUM");
        // The calls take consecutive ads, so medium and the second SMALL3 get app ads and the
        // first SMALL3 gets a content ad, which the visibility checks below rely on.
        adMob.showNativeAd(small3[0], "SMALL3");
        adMob.showNativeAd(small3[1], "SMALL3");
        adMob.showNativeAd(banner, "BANNER");

        UnifiedNativeAdView ad = (UnifiedNativeAdView) medium.getChildAt(0);
        assertEquals(View.VISIBLE, ad.getMediaView().getVisibility());
        assertEquals(View.VISIBLE, ad.getStoreView().getVisibility());
        // An app ad has no advertiser, and its row is gone.
        assertEquals(View.GONE, ad.getAdvertiserView().getVisibility());
        // SMALL3 keeps one secondary line: the advertiser of a content ad, the rating of an app ad.
        ad = (UnifiedNativeAdView) small3[0].getChildAt(0);
        assertEquals(View.VISIBLE, ad.getAdvertiserView().getVisibility());
        assertEquals(View.GONE, ad.getStarRatingView().getVisibility());
        assertEquals(View.GONE, ad.getMediaView().getVisibility());
        ad = (UnifiedNativeAdView) small3[1].getChildAt(0);
        assertEquals(View.VISIBLE, ad.getStarRatingView().getVisibility());
        assertEquals(View.GONE, ad.getStoreView().getVisibility());
        assertEquals(View.GONE, ad.getPriceView().getVisibility());
        ad = (UnifiedNativeAdView) banner.getChildAt(0);
        assertEquals(View.GONE, ad.getCallToActionView().getVisibility());
        assertEquals(View.VISIBLE, ad.getBodyView().getVisibility());
    }

    @Test
    public void cappedSizesFallBackToStartApp() {
        NativeAdsActivity host = open(enter(), R.id.native_ads_activity, NativeAdsActivity.class);
        // AdMob is capped before the AdMob helper is built, so each showNativeAd below takes the
        // capped path.
        capAdMob(host);
        AdMob adMob = new AdMob(host);
        FrameLayout medium = new FrameLayout(host), small = new FrameLayout(host), full = new FrameLayout(host);
        adMob.showNativeAd(medium, "MEDIUM");
        adMob.showNativeAd(small, "SMALL");
        adMob.showNativeAd(full, "FULL");

        // assertSame on the classes demands exactly Mrec for MEDIUM and Banner for SMALL, not a
        // subclass.
        assertSame(Mrec.class, medium.getChildAt(0).getClass());
        assertSame(Banner.class, small.getChildAt(0).getClass());
        // FULL has no StartApp fallback, so its container stays empty.
        assertEquals(0, full.getChildCount());
    }
}

/*
 * Walks the splash screen: the enter button stays hidden until the consent dialog is answered with
 * its positive, personalized choice, after which a StartApp splash is logged. Back then leaves the
 * splash open, and only the enter button finishes it and opens the ad list.
 */
package ads.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ads.module.activity.AdListActivity;
import ads.module.activity.SplashActivity;

import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class SplashTest extends AppTest {

    @Test
    public void asksConsentLoadsAdsThenEnters() {
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(View.GONE, splash.findViewById(R.id.enterBtn).getVisibility());

        consent(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.enterBtn).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").toString().contains("showSplash: Ads Module"));

        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        click(splash, R.id.enterBtn);
        assertTrue(splash.isFinishing());
        next(splash, AdListActivity.class);
    }
}

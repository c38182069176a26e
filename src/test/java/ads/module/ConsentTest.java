/*
 * Tests the consent flow through AdConsent. A negative answer on the splash form sets the
 * non-personalized flags, and the choice reaches the AdMob banner request. resetConsent makes the
 * next requestConsent show a new form. Once a choice is stored, or when the consent update fails
 * offline, requestConsent calls back without a form and leaves the flags as they were.
 */
package ads.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ads.module.activity.AdListActivity;
import ads.module.activity.SplashActivity;
import ads.module.admob.activity.BannerAdsActivity;
import ads.module.admob.utility.AdConsent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.gms.ads.StandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ConsentTest extends AppTest {

    @Test
    public void nonPersonalizedChoiceMarksRequestsAndResetAsksAgain() {
        SplashActivity splash = start(SplashActivity.class);
        // The negative button is the non-personalized option, as the flags checked next show.
        consent(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(AdConsent.NON_PERSONALIZED);
        assertFalse(AdConsent.PERSONALIZED);
        click(splash, R.id.enterBtn);
        AdListActivity list = next(splash, AdListActivity.class);

        BannerAdsActivity banners = open(list, R.id.banner_ads_activity, BannerAdsActivity.class);
        String banner = ((TextView) child(banners, R.id.banner)).getText().toString();
        // The choice made on the splash carries through to the ad request, where it shows in the
        // banner's text.
        assertTrue(banner, banner.endsWith(" | non-personalized"));

        AdConsent adConsent = new AdConsent(list);
        assertTrue(adConsent.isUserFromEEA());
        adConsent.resetConsent();
        // The answered form is kept so the check below can prove that a new dialog was made, not
        // the old one shown again.
        Dialog answered = ShadowDialog.getLatestDialog();
        adConsent.requestConsent(() -> { });
        idle();
        assertNotSame(answered, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aStoredChoiceOrAFailedUpdateAnswersWithoutTheForm() {
        AdListActivity host = start(AdListActivity.class);
        AdConsent adConsent = new AdConsent(host);
        // A one-element array lets the lambdas change a counter taken from the enclosing method.
        int[] answers = {0};
        adConsent.requestConsent(() -> answers[0]++);
        idle();
        consent(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, answers[0]);
        Dialog form = ShadowDialog.getLatestDialog();

        adConsent.requestConsent(() -> answers[0]++);
        idle();
        // Offline the consent update fails; the callback must still run, and no new form may
        // appear, which assertSame on form checks.
        StandIn.offline = true;
        adConsent.requestConsent(() -> answers[0]++);
        idle();
        // Three requests, three callbacks: the answered form, the stored choice and the failed
        // update.
        assertEquals(3, answers[0]);
        assertSame(form, ShadowDialog.getLatestDialog());
        assertTrue(AdConsent.PERSONALIZED);
        assertFalse(AdConsent.NON_PERSONALIZED);
    }
}

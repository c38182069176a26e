package ads.module.activity;

import ads.module.R;
import ads.module.admob.utility.AdConsent;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Read-only screen of the settings the ads run with: the ad unit ids and limits from the string
 * resources that AdMob and StartApp read, and the stored consent.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdConsent adConsent = new AdConsent(this);
        // Refreshes the consent flags from the stored choice before they are shown.
        adConsent.setAdConsentStatus();

        TextView settings = new TextView(this);
        settings.setPadding(32, 32, 32, 32);
        settings.setText("AdMob app id: " + getString(R.string.admob_app_id)
                + "\nAdMob banner id: " + getString(R.string.admob_banner_id)
                + "\nAdMob interstitial id: " + getString(R.string.admob_interstitial_id)
                + "\nAdMob native id: " + getString(R.string.admob_native_id)
                + "\nAdMob rewarded id: " + getString(R.string.admob_rewarded_id)
                + "\nMax ad click: " + getString(R.string.max_ad_click)
                + "\nMax interstitial ad: " + getString(R.string.max_interstitial_ad)
                + "\nInterstitial ad interval: " + getString(R.string.interstitial_ad_interval)
                + "\nAdMob items per native ad: " + getString(R.string.admob_item_per_native_ad)
                + "\nStartApp app id: " + getString(R.string.startapp_app_id)
                + "\nStartApp splash ad: " + getString(R.string.startapp_splash_ad)
                + "\nAd consent: " + (AdConsent.NON_PERSONALIZED ? "NON_PERSONALIZED" : "PERSONALIZED")
                + "\nUser from EEA: " + adConsent.isUserFromEEA());

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(settings);
        setContentView(scrollView);
    }
}

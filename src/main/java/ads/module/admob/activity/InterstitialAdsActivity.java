/*
 * Lets the user trigger AdMob interstitials from two buttons that call showInterstitialAd with
 * false and with true, and redraws the shared counters after every action. updateAdInfo reads the
 * static ad_counter and ad_interval, the click and display counts with their limits, and adStatus,
 * and chooses the log line from them.
 */
package ads.module.admob.activity;

import ads.module.R;
import ads.module.admob.utility.AdMob;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class InterstitialAdsActivity extends AppCompatActivity {

    Button show_interstitial_ads, show_interstitial_ads2, reset_ads_control;
    AdMob adMob;
    TextView log, ad_clicked, ad_displayed, ad_counter, ad_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adMob = new AdMob(this);

        setContentView(R.layout.activity_interstitial_ads);

        log = findViewById(R.id.log);
        ad_counter = findViewById(R.id.ad_counter);
        ad_displayed = findViewById(R.id.ad_displayed);
        ad_clicked = findViewById(R.id.ad_clicked);
        ad_status = findViewById(R.id.ad_status);

        updateAdInfo();
        log.setText("Activity Loaded!");

        // The first show button is found by the id show_rewarded_ads in this layout.
        show_interstitial_ads = findViewById(R.id.show_rewarded_ads);
        show_interstitial_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // updateAdInfo runs straight after each call so the counters reflect whatever
                // showInterstitialAd changed synchronously.
                adMob.showInterstitialAd(false);
                updateAdInfo();
            }
        });
        show_interstitial_ads2 = findViewById(R.id.show_interstitial_ads2);
        show_interstitial_ads2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adMob.showInterstitialAd(true);
                updateAdInfo();
            }
        });
        reset_ads_control = findViewById(R.id.reset_ads_control);
        reset_ads_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adMob.resetAdsControl();
                updateAdInfo();
                log.setText("Ads Control has reseted!");
            }
        });

    }

    public void updateAdInfo() {
        ad_status.setText((adMob.adStatus()) ? "TRUE" : "FALSE");
        // Counters print as value/limit, e.g. an ad_counter of 3 with an ad_interval of 4 shows
        // 3/4.
        ad_counter.setText(AdMob.ad_counter + "/" + AdMob.ad_interval);
        ad_clicked.setText(adMob.getAdClicked() + "/" + AdMob.max_ad_click);
        ad_displayed.setText(adMob.getAdDisplayed() + "/" + AdMob.max_interstitial_ad);

        // Click status is checked first, so with adStatus false the click message wins even if the
        // display limit is also reached; otherwise 3 displayed against a max_interstitial_ad of 3
        // reports the display limit.
        if(adMob.adStatus()){
            if(adMob.getAdDisplayed() < AdMob.max_interstitial_ad){
                log.setText("Ads ready to show!");
            }
            else {
                log.setText("Max displaying interstitial ad has reached!");
            }
        }
        else {
            log.setText("Max ads click has reached!!");
        }
    }

    /**
     * Redraws on return so counts changed while another screen was in front are shown.
     */
    @Override
    public void onResume(){
        super.onResume();
        updateAdInfo();
    }

}

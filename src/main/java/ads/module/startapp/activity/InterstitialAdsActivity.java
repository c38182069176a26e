/*
 * Demonstrates StartApp interstitial ads by showing them through two buttons and displaying the
 * helper's counters beside their limits. Each button calls showInterstitialAd with a different
 * boolean and then updateAdInfo, so the labels follow every attempt. The reset button clears the
 * helper's ad control state. Resume refreshes the labels again.
 */
package ads.module.startapp.activity;

import ads.module.R;
import ads.module.startapp.utility.StartApp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class InterstitialAdsActivity extends AppCompatActivity {

    StartApp startApp;
    Button show_interstitial_ads, show_interstitial_ads2, reset_ads_control;
    TextView log, ad_counter, ad_displayed, ad_clicked, ad_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helper must exist before updateAdInfo runs a few lines below.
        startApp = new StartApp(this);
        setContentView(R.layout.activity_interstitial_ads);

        log = findViewById(R.id.log);
        ad_counter = findViewById(R.id.ad_counter);
        ad_displayed = findViewById(R.id.ad_displayed);
        ad_clicked = findViewById(R.id.ad_clicked);
        ad_status = findViewById(R.id.ad_status);

        updateAdInfo();
        // This replaces the message updateAdInfo wrote, so the screen opens with the load message.
        log.setText("Activity Loaded!");

        show_interstitial_ads = findViewById(R.id.show_rewarded_ads);
        show_interstitial_ads.setOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two buttons differ only in this boolean argument. updateAdInfo runs right
                // after each call, so the labels show whatever the call changed before it
                // returned.
                startApp.showInterstitialAd(false);
                updateAdInfo();
            }
        });

        show_interstitial_ads2 = findViewById(R.id.show_interstitial_ads2);
        show_interstitial_ads2.setOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startApp.showInterstitialAd(true);
                updateAdInfo();
            }
        });

        reset_ads_control = findViewById(R.id.reset_ads_control);
        reset_ads_control.setOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startApp.resetAdsControl();
                updateAdInfo();
                log.setText("Ads Control has reseted!");
            }
        });
    }


    /**
     * Each label pairs a current value with its limit, for example ad_counter 1 with ad_interval 3
     * shows "1/3". The click limit is checked first. If clicks are still allowed but
     * getAdDisplayed has reached max_interstitial_ad, for example 5 of 5, the display-limit
     * message is shown instead.
     */
    public void updateAdInfo(){

        ad_status.setText((startApp.adStatus())? "TRUE":"FALSE");
        ad_counter.setText(startApp.ad_counter + "/" + startApp.ad_interval);
        ad_clicked.setText(startApp.getAdClicked() + "/" + startApp.max_ad_click);
        ad_displayed.setText(startApp.getAdDisplayed() + "/" + startApp.max_interstitial_ad);

        if(startApp.adStatus()){
            if(startApp.getAdDisplayed() < startApp.max_interstitial_ad){
                log.setText("Ads ready to show!");
            }else{
                log.setText("Max displaying interstitial ad has reached!");
            }
        }else{
            log.setText("Max ads click has reached!!");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the counters on resume picks up changes made while another screen was in
        // front.
        updateAdInfo();
    }
}

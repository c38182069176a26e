/*
 * Demonstrates StartApp rewarded video ads. The screen shows whether ads are allowed, how many
 * clicks count against the limit, and the reward type and amount the helper reports. The video
 * button and the reset button both end in updateAdInfo, which resume also calls. The plain
 * rewarded-ad button is hidden.
 */
package ads.module.startapp.activity;

import ads.module.R;
import ads.module.startapp.utility.StartApp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class RewardedAdsActivity extends AppCompatActivity {

    StartApp startApp;
    Button show_rewarded_ads, show_rewarded_video_ads, reset_ads_control;
    TextView log, rewarded_item, ad_clicked, ad_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startApp = new StartApp(this);
        setContentView(R.layout.activity_rewarded_ads);

        log = findViewById(R.id.log);
        rewarded_item = findViewById(R.id.rewarded_item);
        ad_clicked = findViewById(R.id.ad_clicked);
        ad_status = findViewById(R.id.ad_status);

        updateAdInfo();
        log.setText("Activity Loaded!");

        show_rewarded_ads = findViewById(R.id.show_rewarded_ads);
        // Hiding this button leaves the video button as the only way to request a rewarded ad
        // here.
        show_rewarded_ads.setVisibility(View.GONE);

        show_rewarded_video_ads = findViewById(R.id.show_rewarded_video_ads);
        show_rewarded_video_ads.setOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The message is chosen before the show call, from adStatus and whether
                // rewardedVideoAd is non-null at click time. "not Loaded" is the default.
                String msg = "RewardedVideoAd is not Loaded!";
                if (startApp.adStatus() && startApp.rewardedVideoAd != null) {
                    msg = "Displaying RewardedVideoAd!";
                }

                startApp.showRewardedVideoAd();
                updateAdInfo();

                // Set after updateAdInfo so it overwrites whatever updateAdInfo wrote to log.
                log.setText(msg);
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
     * The reward label reads "type/amount", for example type "coins" with amount 10 gives
     * "coins/10". If ads are allowed but rewardedVideoAd is null, neither branch runs and log
     * keeps its previous text.
     */
    public void updateAdInfo(){
        ad_status.setText((startApp.adStatus())? "TRUE":"FALSE");
        ad_clicked.setText(startApp.getAdClicked() + "/" + startApp.max_ad_click);
        rewarded_item.setText(startApp.getRewardType() + "/" + startApp.getRewardAmount());

        if(startApp.adStatus() && startApp.rewardedVideoAd != null){
            log.setText("RewardedAd is ready!");
        }else if(!startApp.adStatus()){
            log.setText("Max ads click has reached!!");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume lets the reward and click labels reflect what happened while the ad
        // was on screen.
        updateAdInfo();
    }
}

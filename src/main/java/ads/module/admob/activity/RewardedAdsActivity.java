/*
 * Lets the user show an AdMob rewarded ad or rewarded video ad, and displays adStatus, clicks
 * against the limit and the reward type and amount. Both show buttons build their message from the
 * static rewardedAd or rewardedVideoAd before calling the show method. They then refresh the info
 * and write that message last, so it replaces whatever updateAdInfo logged.
 */
package ads.module.admob.activity;

import ads.module.R;
import ads.module.admob.utility.AdMob;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class RewardedAdsActivity extends AppCompatActivity {

    Button show_rewarded_ads, show_rewarded_video_ads, reset_ads_control;
    TextView log, rewarded_item, ad_clicked, ad_status;
    AdMob adMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adMob = new AdMob(this);

        setContentView(R.layout.activity_rewarded_ads);

        log = findViewById(R.id.log);
        rewarded_item = findViewById(R.id.rewarded_item);
        ad_clicked = findViewById(R.id.ad_clicked);
        ad_status = findViewById(R.id.ad_status);

        updateAdInfo();
        log.setText("Activity Loaded!");

        show_rewarded_ads = findViewById(R.id.show_rewarded_ads);
        show_rewarded_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Computed before showRewardedAd so it reflects readiness at the moment of the
                // tap; the null check keeps isLoaded from being called on a missing ad.
                String msg = (adMob.adStatus()&&AdMob.rewardedAd!=null&&AdMob.rewardedAd.isLoaded())? "Displaying RewardedAd!" : "RewardedAd is not Loaded!";
                adMob.showRewardedAd();
                updateAdInfo();
                log.setText(msg);

            }
        });
        show_rewarded_video_ads = findViewById(R.id.show_rewarded_video_ads);
        show_rewarded_video_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order for the video ad, checking rewardedVideoAd instead.
                String msg = (adMob.adStatus()&&AdMob.rewardedVideoAd!=null&&AdMob.rewardedVideoAd.isLoaded())? "Displaying RewardedVideoAd!" : "RewardedVideoAd is not Loaded!";
                adMob.showRewardedVideoAd();
                updateAdInfo();
                log.setText(msg);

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
        ad_clicked.setText(adMob.getAdClicked() + "/" + AdMob.max_ad_click);
        // Shown as type/amount from the AdMob helper.
        rewarded_item.setText(adMob.getRewardType() + "/" + adMob.getRewardAmount());

        // Three cases: a ready message when adStatus is true and rewardedAd is loaded, the
        // click-limit message when adStatus is false, and the log left unchanged when adStatus is
        // true but no rewarded ad is loaded; the video ad is not checked here.
        if(adMob.adStatus()&&AdMob.rewardedAd!=null&&AdMob.rewardedAd.isLoaded()){
            log.setText("RewardedAd is ready!");
        }
        else if(!adMob.adStatus()){
            log.setText("Max ads click has reached!!");
        }
    }

    @Override
    public void onResume(){
        super.onResume();

        // Redraws on return so reward and click values changed while another screen was in front
        // are shown.
        updateAdInfo();
    }

}

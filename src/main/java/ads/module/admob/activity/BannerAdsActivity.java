/*
 * Demonstrates AdMob banners by placing one banner of each of eight size names in its own
 * FrameLayout, and shows adStatus, the click count and the click limit. refreshAd is the single
 * path that fills every container and status text. It runs on create, on resume, after a retry and
 * after a reset of the ads control, and it ends by writing a log line chosen by adStatus.
 */
package ads.module.admob.activity;

import ads.module.R;
import ads.module.admob.utility.AdMob;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BannerAdsActivity extends AppCompatActivity {

    FrameLayout smart_banner, large_banner, full_banner, leaderboard, medium_rectangle, wide_skyscraper, banner, fluid;
    AdMob adMob;
    TextView log, ad_clicked, ad_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adMob = new AdMob(this);

        setContentView(R.layout.activity_banner_ads);

        log = findViewById(R.id.log);
        ad_clicked = findViewById(R.id.ad_clicked);
        ad_status = findViewById(R.id.ad_status);

        banner = findViewById(R.id.banner);
        smart_banner = findViewById(R.id.smart_banner);
        medium_rectangle = findViewById(R.id.medium_rectangle);
        large_banner = findViewById(R.id.large_banner);
        leaderboard = findViewById(R.id.leaderboard);
        full_banner = findViewById(R.id.full_banner);
        wide_skyscraper = findViewById(R.id.wide_skyscraper);
        fluid = findViewById(R.id.fluid);

        // onResume also calls refreshAd right after onCreate, so the first display is filled twice
        // and the log line set next gets replaced.
        refreshAd();
        log.setText("Activity Loaded!");

        Button retry = findViewById(R.id.btn_refresh);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshAd();
                // Replaces the message refreshAd just wrote with one about the refresh itself.
                if(adMob.adStatus()){
                    log.setText("Ad refreshed!");
                }
                else {
                    log.setText("Can not refresh native ads!");
                }
            }
        });

        Button search_ads_activity = findViewById(R.id.search_ads_activity);
        search_ads_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SearchAdsActivity is not imported, so it resolves to the class of that name in
                // this package.
                Intent intent = new Intent(getApplicationContext(), SearchAdsActivity.class);
                startActivity(intent);
            }
        });

        Button reset_ads_control = findViewById(R.id.reset_ads_control);
        reset_ads_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // resetAdsControl runs before refreshAd so the redraw reads the reset counters and
                // status.
                adMob.resetAdsControl();
                refreshAd();
                log.setText("Ads Control has reseted!");
            }
        });

    }

    private void refreshAd() {

        ad_status.setText((adMob.adStatus()) ? "TRUE" : "FALSE");
        // Shown as clicked/max, e.g. 2/5 when two clicks are counted against a max_ad_click of 5.
        ad_clicked.setText(adMob.getAdClicked() + "/" + AdMob.max_ad_click);

        // Each banner is requested with its container and the size as a string name.
        adMob.showBannerAd(banner, "BANNER");
        adMob.showBannerAd(smart_banner, "SMART_BANNER");
        adMob.showBannerAd(medium_rectangle, "MEDIUM_RECTANGLE");
        adMob.showBannerAd(large_banner, "LARGE_BANNER");
        adMob.showBannerAd(leaderboard, "LEADERBOARD");
        adMob.showBannerAd(full_banner, "FULL_BANNER");
        adMob.showBannerAd(wide_skyscraper, "WIDE_SKYSCRAPER");
        adMob.showBannerAd(fluid, "FLUID");

        // A false adStatus is reported as the click limit being reached.
        if(adMob.adStatus()){
            log.setText("Ads ready to show!");
        }
        else {
            log.setText("Max ads click has reached!!");
        }

}

    @Override
    public void onResume(){
        super.onResume();
        refreshAd();
    }

}

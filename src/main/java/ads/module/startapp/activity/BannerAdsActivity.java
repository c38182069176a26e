/*
 * Shows a StartApp banner and a medium-rectangle ad on a demo screen, and reports whether ads may
 * still be shown and how many clicks count against the click limit. Creation, resume and the
 * refresh and reset buttons all go through refreshAd, which rewrites the status labels and asks
 * the StartApp helper to fill the two ad containers. The layout section with id admob_section is
 * hidden. Another button opens SearchAdsActivity.
 */
package ads.module.startapp.activity;

import ads.module.R;
import ads.module.admob.activity.SearchAdsActivity;
import ads.module.startapp.utility.StartApp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class BannerAdsActivity extends AppCompatActivity {

    StartApp startApp;
    TextView log, ad_status, ad_clicked;
    ScrollView ad_section;
    LinearLayout admob_section;

    FrameLayout banner;
    FrameLayout smart_banner;
    FrameLayout medium_rectangle;
    FrameLayout large_banner;
    FrameLayout leaderboard;
    FrameLayout full_banner;
    FrameLayout wide_skyscraper;
    FrameLayout fluid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helper is created before any view lookup and before the first refreshAd call, which
        // reads it at once.
        startApp = new StartApp(this);
        setContentView(R.layout.activity_banner_ads);

        log = findViewById(R.id.log);
        ad_clicked = findViewById(R.id.ad_clicked);
        ad_status = findViewById(R.id.ad_status);
        ad_section = findViewById(R.id.ad_section);
        admob_section = findViewById(R.id.admob_section);
        admob_section.setVisibility(View.GONE);

        banner = findViewById(R.id.banner);
        smart_banner = findViewById(R.id.smart_banner);
        medium_rectangle = findViewById(R.id.medium_rectangle);
        large_banner = findViewById(R.id.large_banner);
        leaderboard = findViewById(R.id.leaderboard);
        full_banner = findViewById(R.id.full_banner);
        wide_skyscraper = findViewById(R.id.wide_skyscraper);
        fluid = findViewById(R.id.fluid);

        // refreshAd writes its own message to log, so the load message set next replaces it on
        // first display.
        refreshAd();
        log.setText("Activity Loaded!");

        final Button btn_refresh = findViewById(R.id.btn_refresh);
        btn_refresh.setOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshAd();
                // This check runs after refreshAd, so the message reflects the state after the
                // refill and overwrites the one refreshAd just wrote.
                if(startApp.adStatus()){
                    log.setText("Ad refreshed!");
                }else{
                    log.setText("Can not refresh native ads!");
                }
            }
        });

        final Button search_ads_activity = findViewById(R.id.search_ads_activity);
        search_ads_activity.setOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SearchAdsActivity.class);
                startActivity(intent);
            }
        });

        final Button reset_ads_control = findViewById(R.id.reset_ads_control);
        reset_ads_control.setOnClickListener(  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset happens before refreshAd so the labels and containers show the state
                // after the reset.
                startApp.resetAdsControl();
                refreshAd();
                log.setText("Ads Control has reseted!");
            }
        });
    }

    /**
     * Shows the counters as "clicked/limit", for example 2 clicks with max_ad_click 3 gives "2/3",
     * then asks the helper to place ads in the banner and medium-rectangle containers.
     */
    private void refreshAd() {

        ad_status.setText((startApp.adStatus())? "TRUE":"FALSE");
        ad_clicked.setText(startApp.getAdClicked() + "/" + startApp.max_ad_click);

        startApp.showBanner(banner);
        startApp.showMrecAd(medium_rectangle);

        // adStatus is read again here, after the show calls, so the message reflects any change
        // those calls made.
        if(startApp.adStatus()){
            log.setText("Ads ready to show!");
        }else{
            log.setText("Max ads click has reached!!");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAd();
    }

}

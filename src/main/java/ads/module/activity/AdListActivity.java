/*
 * Serves as the home menu of the demo. Eight buttons each open one ad-format screen, four for
 * AdMob and four for StartApp, and the options menu opens SettingsActivity. onCreate must set the
 * layout before any findViewById lookup, because every button comes from that layout. Each button
 * gets a listener that builds an explicit Intent for its target and starts it. Back presses are
 * swallowed, so pressing back never closes this screen.
 */
package ads.module.activity;

import ads.module.R;
import ads.module.admob.activity.BannerAdsActivity;
import ads.module.admob.activity.InterstitialAdsActivity;
import ads.module.admob.activity.NativeAdsActivity;
import ads.module.admob.activity.RewardedAdsActivity;
import ads.module.startapp.activity.NativeAdsRecyclerActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class AdListActivity extends AppCompatActivity {

    /**
     * Assigned once in onCreate and referenced only there; a layout lacking any of these ids
     * leaves that field null, and the setOnClickListener call on it then throws.
     */
    Button native_ads_activity, banner_ads_activity, interstitial_ads_activity, rewarded_ads_activity, startapp_native_ads_activity, startapp_banner_ads_activity, startapp_interstitial_ads_activity, startapp_rewarded_ads_activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the lookups below, which search this layout's view tree.
        setContentView(R.layout.activity_ad_list);

        native_ads_activity = findViewById(R.id.native_ads_activity);
        banner_ads_activity = findViewById(R.id.banner_ads_activity);
        interstitial_ads_activity = findViewById(R.id.interstitial_ads_activity);
        rewarded_ads_activity = findViewById(R.id.rewarded_ads_activity);

        native_ads_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explicit Intent for the imported AdMob NativeAdsActivity; the banner,
                // interstitial and rewarded buttons below repeat the pattern with their own
                // targets.
                Intent intent = new Intent(AdListActivity.this, NativeAdsActivity.class);
                startActivity(intent);
            }
        });

        banner_ads_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdListActivity.this, BannerAdsActivity.class);
                startActivity(intent);
            }
        });

        interstitial_ads_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdListActivity.this, InterstitialAdsActivity.class);
                startActivity(intent);
            }
        });

        rewarded_ads_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdListActivity.this, RewardedAdsActivity.class);
                startActivity(intent);
            }
        });

        // StartApp Ads
        startapp_native_ads_activity = findViewById(R.id.startapp_native_ads_activity);
        startapp_banner_ads_activity = findViewById(R.id.startapp_banner_ads_activity);
        startapp_interstitial_ads_activity = findViewById(R.id.startapp_interstitial_ads_activity);
        startapp_rewarded_ads_activity = findViewById(R.id.startapp_rewarded_ads_activity);

        startapp_native_ads_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The StartApp native button opens NativeAdsRecyclerActivity from the startapp
                // package, per the import.
                Intent intent = new Intent(AdListActivity.this, NativeAdsRecyclerActivity.class);
                startActivity(intent);
            }
        });

        startapp_banner_ads_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fully qualified because the simple name BannerAdsActivity already means the
                // imported AdMob class; the StartApp interstitial and rewarded targets below are
                // qualified for the same reason.
                Intent intent = new Intent(AdListActivity.this, ads.module.startapp.activity.BannerAdsActivity.class);
                startActivity(intent);
            }
        });

        startapp_interstitial_ads_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdListActivity.this, ads.module.startapp.activity.InterstitialAdsActivity.class);
                startActivity(intent);
            }
        });

        startapp_rewarded_ads_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdListActivity.this, ads.module.startapp.activity.RewardedAdsActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Inflates menu_settings into the options menu; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only nav_setting is handled here, yet every item, including that one, is still passed to
        // the superclass and its result returned.
        if (item.getItemId()==R.id.nav_setting) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * Empty so the default back handling, which would finish this activity, never runs;
     * SplashActivity finishes itself after opening this screen, so no earlier screen waits below
     * it.
     */
    @Override
    public void onBackPressed() {
        // back press is ignored
    }
}

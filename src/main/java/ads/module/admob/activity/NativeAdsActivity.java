/*
 * Shows AdMob native ads in five containers of different layouts, each with a label giving the ad
 * index in use after it was filled. Buttons refresh the containers, reload the native ad list,
 * open a full-screen native ad, open a recycler view of native ads or reset the ads control.
 * refreshAd fills the containers in a fixed order and then calls updateAdInfo, which shows the
 * loaded count, adStatus and clicks against the limit. Most actions end by writing one log line,
 * and each later write replaces the earlier one.
 */
package ads.module.admob.activity;

import ads.module.R;
import ads.module.admob.utility.AdMob;
import ads.module.admob.utility.FullAdsActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class NativeAdsActivity  extends AppCompatActivity {

    AdMob adMob;
    FrameLayout native_medium, native_small, native_small2, native_small3, native_banner;
    TextView log, ad_clicked, ad_loaded, ad_status,native_medium_label,
            native_small_label, native_small2_label, native_small3_label, native_banner_label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adMob = new AdMob(this);

        setContentView(R.layout.activity_native_ads);

        log = findViewById(R.id.log);
        ad_clicked = findViewById(R.id.ad_clicked);
        ad_loaded = findViewById(R.id.ad_loaded);
        ad_status = findViewById(R.id.ad_status);

        native_medium_label = findViewById(R.id.native_medium_label);
        native_medium = findViewById(R.id.native_medium);
        native_small_label = findViewById(R.id.native_small_label);
        native_small = findViewById(R.id.native_small);
        native_small2_label = findViewById(R.id.native_small2_label);
        native_small2 = findViewById(R.id.native_small2);
        native_small3_label = findViewById(R.id.native_small3_label);
        native_small3 = findViewById(R.id.native_small3);
        native_banner_label = findViewById(R.id.native_banner_label);
        native_banner = findViewById(R.id.native_banner);

        // onResume runs right after this, so the containers are filled again and the log line set
        // next gets replaced.
        refreshAd();
        log.setText("Activity has Loaded!");

        Button retry = findViewById(R.id.btn_refresh);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshAd();
            }
        });

        // One local variable wires four buttons; each listener is attached before the variable is
        // reassigned, so each button keeps its own.
        retry = findViewById(R.id.btn_reload);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the native ad list is reloaded; containers keep their ads until refreshAd
                // runs, and the message depends on adStatus alone, not on the load result.
                adMob.loadNativeAds();
                if(adMob.adStatus()){
                    log.setText("Native ads has reloaded!");
                }
                else {
                    log.setText("Can not load native ads!");
                }
            }
        });

        retry  = findViewById(R.id.btn_full_ad);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The full-screen activity opens only when adStatus is true; otherwise the handler
                // logs and returns.
                if(!adMob.adStatus()){
                    log.setText("Can not display full native ads!");
                    return;
                }

                Intent intent = new Intent(getApplicationContext(), FullAdsActivity.class);
                startActivity(intent);
            }
        });

        retry  = findViewById(R.id.ative_recyclerview);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Not imported, so this is the NativeAdsRecyclerActivity in this package, not the
                // StartApp one that AdListActivity opens.
                Intent intent = new Intent(getApplicationContext(), NativeAdsRecyclerActivity.class);
                startActivity(intent);
            }
        });

        Button reset_ads_control = findViewById(R.id.reset_ads_control);
        reset_ads_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adMob.resetAdsControl();
                updateAdInfo();
                log.setText("Ads Control has reseted!");
            }
        });

    }

    private void refreshAd() {

        // populate native ads
        adMob.showNativeAd(native_medium, "MEDIUM");
        // Each read sits directly after its own showNativeAd call, so each label shows the index
        // as it stood right after its container was filled.
        int adIndex = adMob.getAdIndex();
        native_medium_label.setText("Native Medium | Index Ad = " + adIndex);
        adMob.showNativeAd(native_small, "SMALL");
        adIndex = adMob.getAdIndex();
        native_small_label.setText("Native Small | Index Ad = " + adIndex);
        adMob.showNativeAd(native_small2, "SMALL2");
        adIndex = adMob.getAdIndex();
        native_small2_label.setText("Native Small 2 | Index Ad = " + adIndex);
        adMob.showNativeAd(native_small3, "SMALL3");
        adIndex = adMob.getAdIndex();
        native_small3_label.setText("Native Small 3 | Index Ad = " + adIndex);
        adMob.showNativeAd(native_banner, "BANNER");
        adIndex = adMob.getAdIndex();
        native_banner_label.setText("Native Banner | Index Ad = " + adIndex);

        // updateAdInfo writes its own log line, which the check below then replaces.
        updateAdInfo();

        if(adMob.adStatus()){
            log.setText("Ad refreshed!");
        }
        else {
            log.setText("Can not refresh native ads!");
        }

    }

    public void updateAdInfo() {
        // The loaded count is the size of the list from getNativeAds, e.g. 3 when three ads are
        // held.
        ad_loaded.setText(String.valueOf(adMob.getNativeAds().size()));
        ad_status.setText((adMob.adStatus()) ? "TRUE" : "FALSE");
        ad_clicked.setText(adMob.getAdClicked() + "/" + AdMob.max_ad_click);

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
        // refreshAd already ends with updateAdInfo, so this second call only changes the log,
        // leaving updateAdInfo's message in place of refreshAd's.
        refreshAd();
        updateAdInfo();
    }

}

/*
 * Shows a splash screen that requests ad consent, then loads AdMob and StartApp ads and
 * initialises the StartApp SDK. A progress view stands in for the Enter button until the AdMob
 * native-ad listener reports a load or a load failure. Enter opens AdListActivity and finishes
 * this activity, so the splash does not stay on the back stack.
 */
package ads.module.activity;

import ads.module.R;
import ads.module.admob.interfaces.AdConsentListener;
import ads.module.admob.interfaces.NativeAdListener;
import ads.module.admob.utility.AdConsent;
import ads.module.admob.utility.AdMob;
import ads.module.startapp.utility.StartApp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    Button enterBtn;
    ProgressBar progressBar;
    LinearLayout progressForButton;
    AdMob adMob;
    StartApp startApp;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both helpers are created before the listener and consent callback below, which use them.
        startApp = new StartApp(this);
        adMob = new AdMob(this);

        setContentView(R.layout.activity_splash);
        enterBtn = findViewById(R.id.enterBtn);
        progressBar = findViewById(R.id.progressBar);
        progressForButton = findViewById(R.id.progressForButton);

        // The button starts hidden so the user cannot enter before a native-ad result arrives.
        enterBtn.setVisibility(View.GONE);
        progressForButton.setVisibility(View.VISIBLE);

        // Registered before the consent request that leads to loadAds.
        adMob.setNativeAdListener(new NativeAdListener() {
            @Override
            public void onUnifiedNativeAdLoaded() {
                enterBtn.setVisibility(View.VISIBLE);
                progressForButton.setVisibility(View.GONE);
            }

            // Display failures leave the UI unchanged; only a load success or a load failure
            // reveals the button.
            @Override
            public void onAdFailedToDisplay() {

            }

            @Override
            public void onAdFailedToLoad() {
                enterBtn.setVisibility(View.VISIBLE);
                progressForButton.setVisibility(View.GONE);
            }
        });

        // Loading starts only inside onResponse, so no ad load begins before the consent callback
        // fires.
        new AdConsent(this).requestConsent(new AdConsentListener() {
            @Override
            public void onResponse() {

                // load ads
                adMob.loadAds(true, true, true, true);
                startApp.loadAds(true, true, true);

                // init StartApp SDK
                startApp.initStartAppSDK();

                // show splash_ad
                if (StartApp.splash_ad) {
                    // splash_ad is a static StartApp flag; savedInstanceState reaches this
                    // anonymous callback because the onCreate parameter is declared final.
                    startApp.showSplash(savedInstanceState);
                }

            Log.e("AdConsent", "SplashActivity");
            }
        });

        /** HIDE STATUS BAR AND TITLE BAR */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getSupportActionBar().hide(); //hide title bar
        }

        enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the button as soon as it is tapped blocks a second tap from starting
                // AdListActivity twice.
                enterBtn.setVisibility(View.GONE);
                progressForButton.setVisibility(View.VISIBLE);
                Intent intent = new Intent(SplashActivity.this, AdListActivity.class);
                startActivity(intent);
                // Removes the splash from the back stack, which pairs with AdListActivity ignoring
                // back.
                finish();
            }
        });

    }

    /**
     * Empty, so back cannot close the splash while consent and ads are loading.
     */
    @Override
    public void onBackPressed() {
        // back press is ignored
    }

}

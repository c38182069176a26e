/*
 * Full-screen activity that renders a native ad into the full_ads frame of its layout through
 * AdMob; the close button and the back key both lead to onBackPressed.
 */
package ads.module.admob.utility;

import ads.module.R;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class FullAdsActivity extends AppCompatActivity {

    AdMob adMob;
    ImageView ad_app_icon, btn_close;
    TextView ad_headline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; the fullscreen flag hides the
        // status bar and the action bar is hidden separately.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_full_ads);

        adMob = new AdMob(this);

        FrameLayout frameLayout = findViewById(R.id.full_ads);
        // Empties the frame so it holds no earlier views before showNativeAd fills it.
        frameLayout.removeAllViews();

        adMob.showNativeAd(frameLayout, "FULL");
        ad_app_icon = findViewById(R.id.ad_app_icon);
        ad_headline = findViewById(R.id.ad_headline);
        Log.e("ad_app_icon", String.valueOf(ad_app_icon.getVisibility()));
        btn_close = findViewById(R.id.btn_close);
        // The close button may be absent from the layout; a missing view is skipped.
        if (btn_close != null) {
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to onBackPressed; every key, back included, returns false, reporting the
        // event as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return false;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

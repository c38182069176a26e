/*
 * On creation, builds an AdMob helper bound to this activity and asks it to show search ads for
 * the query "Flower" in a new layout.
 */
package ads.module.admob.activity;

import ads.module.admob.utility.AdMob;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class SearchAdsActivity extends AppCompatActivity {

    AdMob adMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adMob = new AdMob(this);

        LinearLayout layout = new LinearLayout(this);
        adMob.showSearchAds(layout, "Flower");
    }
}

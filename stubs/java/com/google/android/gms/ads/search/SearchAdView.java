// Stand-in for the AdMob SDK, not its code: shows the asked number of search ads for a query,
// marked as test ads when the request asks for them.
package com.google.android.gms.ads.search;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public class SearchAdView extends BaseAdView {

    public SearchAdView(Context context) {
        super(context);
    }

    public void loadAd(DynamicHeightSearchAdRequest request) {
        StringBuilder ads = new StringBuilder();
        for (int number = 1; number <= request.number; number++) {
            if (number > 1) ads.append('\n');
            ads.append("Search ad ").append(number).append(" for \"").append(request.query).append("\" | ").append(adUnitId);
            if (request.adTest) ads.append(" | test");
        }
        answer(ads.toString());
    }
}

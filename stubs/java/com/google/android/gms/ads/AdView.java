// Stand-in for the AdMob SDK, not its code: a banner.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        answer(StandIn.describe(adSize + " banner", 1, adUnitId, request));
    }
}

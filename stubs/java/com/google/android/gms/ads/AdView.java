// Stand-in for the AdMob SDK, not its code: a banner, which refuses to load until its size is set.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        if (adSize == null) throw new IllegalStateException("The ad size must be set before loadAd is called.");
        answer(StandIn.describe(adSize + " banner", 1, adUnitId, request));
    }
}

// Stand-in for the AdMob SDK, not its code: a view that shows one ad as text and reports taps on it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public abstract class BaseAdView extends TextView {

    protected String adUnitId;
    protected AdSize adSize;
    private AdListener adListener;
    private boolean loaded;

    protected BaseAdView(Context context) {
        super(context);
        setPadding(16, 16, 16, 16);
        setBackgroundColor(0xFFFFF8E1);
        setOnClickListener(view -> {
            if (loaded && adListener != null) adListener.onAdLeftApplication();
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers a load: shows the text once filled, or reports the failure. */
    protected void answer(String text) {
        boolean fills = StandIn.fills(adUnitId);
        StandIn.answer(() -> {
            if (fills) {
                setText(text);
                loaded = true;
            }
            if (adListener == null) return;
            if (fills) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(StandIn.NETWORK_ERROR);
        });
    }
}

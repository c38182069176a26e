// Stand-in for the StartApp SDK, not its code: a banner that shows its ad as text and reports taps.
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StandIn;

public class Banner extends TextView {

    private boolean received;

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        setPadding(16, 16, 16, 16);
        setBackgroundColor(0xFFE3F2FD);
        setOnClickListener(view -> {
            if (received) listener.onClick(this);
        });
        boolean fills = !StandIn.offline;
        StandIn.answer(() -> {
            if (!fills) {
                listener.onFailedToReceiveAd(this);
                return;
            }
            received = true;
            setText("StartApp " + getClass().getSimpleName());
            listener.onReceiveAd(this);
            listener.onImpression(this);
        });
    }
}

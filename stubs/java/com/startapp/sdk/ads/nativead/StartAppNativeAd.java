// Stand-in for the StartApp SDK, not its code: loads the preferences' number of native ads.
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StandIn;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {

    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    /**
     * Only the ad count is used from the preferences; fill depends only on StandIn.offline, not a
     * server.
     */
    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        boolean fills = !StandIn.offline;
        StandIn.answer(() -> {
            if (!fills) {
                errorMessage = "No fill";
                listener.onFailedToReceiveAd(this);
                return;
            }
            nativeAds.clear();
            for (int number = 1; number <= preferences.adsNumber; number++) nativeAds.add(new NativeAdDetails(number));
            listener.onReceiveAd(this);
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}

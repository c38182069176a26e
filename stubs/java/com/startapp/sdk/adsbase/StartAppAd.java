// Stand-in for the StartApp SDK, not its code: a full-screen ad that is displayed and hidden again
// as soon as it is shown; a rewarded video plays to its end on the way. An AUTOMATIC ad is ready
// again once hidden; a rewarded video is not, until it is loaded anew. The splash is only logged.
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.sdk.ads.splash.SplashConfig;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {

    private static final String TAG = "StartAppAd";
    private AdMode adMode;
    private VideoListener videoListener;
    private boolean ready;

    public enum AdMode {
        AUTOMATIC, REWARDED_VIDEO
    }

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        Log.i(TAG, "splash disabled");
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig splashConfig) {
        Log.i(TAG, "showSplash: " + splashConfig);
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd(AdMode adMode, AdEventListener listener) {
        this.adMode = adMode;
        boolean fills = !StandIn.offline;
        StandIn.answer(() -> {
            ready = fills;
            if (fills) {
                listener.onReceiveAd(this);
            } else {
                errorMessage = "No fill";
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(AdDisplayListener listener) {
        boolean shown = ready;
        ready = false;
        StandIn.answer(() -> {
            if (!shown) {
                errorMessage = "Not ready";
                listener.adNotDisplayed(this);
                return;
            }
            listener.adDisplayed(this);
            if (adMode == AdMode.REWARDED_VIDEO && videoListener != null) videoListener.onVideoCompleted();
            ready = adMode == AdMode.AUTOMATIC;
            listener.adHidden(this);
        });
        return shown;
    }
}

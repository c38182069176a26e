// Stand-in for the StartApp SDK, not its code: records what it is given in the log.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    private static final String TAG = "StartAppSDK";

    public static void init(Context context, String appId, boolean returnAds) {
        Log.i(TAG, "init: " + appId + ", return ads " + returnAds);
    }

    public static void setTestAdsEnabled(boolean enabled) {
        Log.i(TAG, "test ads " + enabled);
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        Log.i(TAG, "consent " + consentType + ": " + enabled);
    }
}

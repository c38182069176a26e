// Stand-in for the Google Mobile Ads network, not Google's code: shared by the AdMob and Consent
// stand-ins. Every answer comes on the main thread, posted as a network answer would be.
package com.google.android.gms.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobAdapter;

public final class StandIn {

    /** Set only by tests: the network can't be reached, so loads and consent updates fail. */
    public static boolean offline;

    /** The error code of a load that the network did not answer. */
    public static final int NETWORK_ERROR = 2;

    private StandIn() {
    }

    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Whether a load for this unit is filled. */
    public static boolean fills(String adUnitId) {
        return !offline && adUnitId != null && !adUnitId.isEmpty();
    }

    /** The text of a stand-in ad: its format, number and unit, and whether it is personalized. */
    public static String describe(String format, int number, String adUnitId, AdRequest request) {
        Bundle extras = request.getNetworkExtrasBundle(AdMobAdapter.class);
        boolean npa = extras != null && "1".equals(extras.getString("npa"));
        return format + " " + number + " | " + adUnitId + (npa ? " | non-personalized" : "");
    }

    /** The reward that every stand-in rewarded ad grants. */
    public static com.google.android.gms.ads.rewarded.RewardItem reward() {
        return new com.google.android.gms.ads.rewarded.RewardItem() {
            @Override
            public String getType() {
                return "Gems";
            }

            @Override
            public int getAmount() {
                return 10;
            }
        };
    }
}

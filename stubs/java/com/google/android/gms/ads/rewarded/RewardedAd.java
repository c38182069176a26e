// Stand-in for the AdMob SDK, not its code: a rewarded ad that grants its reward and closes as soon
// as it is shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandIn;

public class RewardedAd {

    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        boolean fills = StandIn.fills(adUnitId);
        StandIn.answer(() -> {
            loaded = fills;
            if (fills) callback.onRewardedAdLoaded();
            else callback.onRewardedAdFailedToLoad(StandIn.NETWORK_ERROR);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public RewardItem getRewardItem() {
        return StandIn.reward();
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        boolean shown = loaded;
        loaded = false;
        StandIn.answer(() -> {
            if (!shown) {
                // 0: internal error, the ad was not loaded
                callback.onRewardedAdFailedToShow(0);
                return;
            }
            callback.onUserEarnedReward(StandIn.reward());
            callback.onRewardedAdClosed();
        });
    }
}

// Stand-in for the AdMob SDK, not its code: a rewarded video that plays to its end, grants its
// reward and closes as soon as it is shown.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandIn;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the request and decides fill from the ad unit id alone, where the SDK asks
     * its server.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        boolean fills = StandIn.fills(adUnitId);
        StandIn.answer(() -> {
            loaded = fills;
            if (listener == null) return;
            if (fills) listener.onRewardedVideoAdLoaded();
            else listener.onRewardedVideoAdFailedToLoad(StandIn.NETWORK_ERROR);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        StandIn.answer(() -> {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            com.google.android.gms.ads.rewarded.RewardItem reward = StandIn.reward();
            listener.onRewarded(new RewardItem() {
                @Override
                public String getType() {
                    return reward.getType();
                }

                @Override
                public int getAmount() {
                    return reward.getAmount();
                }
            });
            listener.onRewardedVideoAdClosed();
        });
    }
}

/*
 * Callbacks for a rewarded ad's load and display outcomes; onUserEarnedReward passes the
 * RewardItem for the granted reward.
 */
package ads.module.admob.interfaces;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Google Rewarded Video callback
 */
public interface RewardedAdListener {

    void onRewardedAdLoaded();

    void onRewardedAdFailedToLoad();

    void onRewardedAdFailedToDisplay();

    void onUserEarnedReward(RewardItem rewardItem);
}

// Stand-in for the AdMob SDK, not its code: what a rewarded video grants. It is also a rewarded
// RewardItem, as the app hands it on as one.
package com.google.android.gms.ads.reward;

public interface RewardItem extends com.google.android.gms.ads.rewarded.RewardItem {
}

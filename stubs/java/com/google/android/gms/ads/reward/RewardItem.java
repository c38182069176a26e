// Stand-in for the AdMob SDK, not its code: what a rewarded video grants.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    String getType();

    int getAmount();
}

// Stand-in for the AdMob SDK, not its code: what a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {

    String getType();

    int getAmount();
}

/*
 * Single callback whose boolean says whether the user earned the reward.
 */
package com.sdk.ads.adsCode;

public interface onRewardAdsShowListner {
    void onUserEarnedRewards(boolean isEarned);
}

/*
 * Callbacks for content shown, content failing to show, and dismissal with a reward flag.
 */
package com.sdk.ads.adsCode;

public interface onRewardAdsShowFullCon {
    void onAdShowedFullScreenContents();

    void onAdFailedToShowFullScreenContents();

    void onAdDismissedFullScreenContents(boolean gotReward);
}

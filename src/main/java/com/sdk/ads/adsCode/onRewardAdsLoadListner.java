/*
 * Two-method callback: one reports a finished load, the other a failed one.
 */
package com.sdk.ads.adsCode;

public interface onRewardAdsLoadListner {
    void onAdLoadeds();

    void onAdFailedToLoads();
}

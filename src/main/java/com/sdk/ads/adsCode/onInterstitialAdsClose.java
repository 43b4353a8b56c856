/*
 * Single-method callback that implementers fill in to react once an ad closes.
 */
package com.sdk.ads.adsCode;

public interface onInterstitialAdsClose {
    void onAdsClose();
}

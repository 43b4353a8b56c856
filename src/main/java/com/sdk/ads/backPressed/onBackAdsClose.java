/*
 * ShowBackPressedAds calls onNoDataFound instead of showing anything, or onAdsClose after its
 * dialog is dismissed.
 */
package com.sdk.ads.backPressed;

/**
 * Told when an in-house full-screen ad closes, or that there was none to show.
 */
public interface onBackAdsClose {
    void onAdsClose();

    void onNoDataFound();
}

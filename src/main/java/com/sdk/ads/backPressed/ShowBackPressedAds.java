/*
 * Takes the next ad from SdkAllAdsClass.nextNativeAd, fills a full-screen dialog with it through
 * SdkAllAdsClass.bindAd and shows it. The close text only dismisses the dialog, and the dismiss
 * listener is what reports back. The listener therefore hears onNoDataFound when there is no ad,
 * before any UI is built, or otherwise onAdsClose once the dialog goes away.
 */
package com.sdk.ads.backPressed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.sdk.ads.R;
import com.sdk.ads.SdkAllAdsClass;
import com.sdk.ads.databinding.SdkBackInterstitialBinding;
import com.sdk.ads.sdkmodels.ProductAdapterAd;

/**
 * The in-house full-screen ad: one of the server's in-house ads over the whole screen until the
 * user closes it, then the listener goes on.
 */
public class ShowBackPressedAds {
    private final onBackAdsClose listener;

    public ShowBackPressedAds(Context context, onBackAdsClose listener) {
        this.listener = listener;
    }

    public void ShowBackInterstitialAd(Context context) {
        ProductAdapterAd ad = SdkAllAdsClass.nextNativeAd(context);
        if (ad == null) {
            listener.onNoDataFound();
            return;
        }
        Dialog dialog = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        // Inflated with no parent and attached afterwards through setContentView, so the dialog
        // holds the layout.
        SdkBackInterstitialBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sdk_back_interstitial, null, false);
        SdkAllAdsClass.bindAd(context, ad, binding.image, binding.title, binding.btnInstall);
        binding.txtClose.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(binding.getRoot());
        // Using the dismiss listener rather than the close click means a back press or any other
        // dismissal also reaches onAdsClose.
        dialog.setOnDismissListener(d -> listener.onAdsClose());
        dialog.show();
    }
}

/*
 * Builds in-house ad views from the ads_new data that SdkCommonPlace.getAdsNew reads, inflating
 * one data-binding layout per placement. Native, banner, dialog and full-screen placements each
 * take one ad from nextNativeAd, which walks the native list in turn through a shared static
 * counter, and hand it to bindAd for the image, title and click wiring. A tap goes through openAd,
 * which logs the event and then opens either the store page or the in-app web screen. With no ads
 * stored, the view builders return AllOnlySDKAds placeholders, the dialog does nothing and the
 * back-press ad just finishes the activity.
 */
package com.sdk.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sdk.ads.ads.adapters.Product5ListAdapter;
import com.sdk.ads.ads.adapters.ProductListAdapter;
import com.sdk.ads.ads.adapters.ProductListSliderAdapter;
import com.sdk.ads.adsCode.AllOnlySDKAds;
import com.sdk.ads.databinding.SdkBannerAdViewBinding;
import com.sdk.ads.databinding.SdkInterstitialBinding;
import com.sdk.ads.databinding.SdkNativeAdView1Binding;
import com.sdk.ads.databinding.SdkNativeAdViewBinding;
import com.sdk.ads.databinding.SdkNativeBannerAdViewBinding;
import com.sdk.ads.databinding.SdkNativeDialogAdViewBinding;
import com.sdk.ads.databinding.SdkProductNativeAdViewBinding;
import com.sdk.ads.databinding.SdkProductNativeSliderViewBinding;
import com.sdk.ads.sdkmodels.AdsNew;
import com.sdk.ads.sdkmodels.ProductAdapterAd;
import com.sdk.ads.sdkmodels.RedirectUrlDatum;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-house ad views, built from the server's ads_new data (Shared). Each place takes the next
 * in-house ad in turn; with none stored it gets the SDK's placeholder.
 */
public class SdkAllAdsClass {
    /**
     * Shared by every placement and every instance, so calls from different views step through one
     * sequence; it only ever increments, and the modulo in nextNativeAd maps it onto the current
     * list size.
     */
    private static int nextAd = 0;

    /** The next in-house ad in turn, or null when the server sent none. */
    public static ProductAdapterAd nextNativeAd(Context context) {
        AdsNew adsNew = SdkCommonPlace.getAdsNew(context);
        if (adsNew == null || adsNew.getNativeAds() == null || adsNew.getNativeAds().isEmpty()) {
            return null;
        }
        List<ProductAdapterAd> ads = adsNew.getNativeAds();
        // Reads the index, then advances it: with three ads, successive calls return entries 0, 1,
        // 2, 0 and so on. The JSON is parsed again on each call, so a list that has changed size
        // is wrapped by its new size.
        return ads.get(nextAd++ % ads.size());
    }

    /** Shows ad in the given views; a tap on the image or the button follows the ad. */
    public static void bindAd(Context context, ProductAdapterAd ad, ImageView image, TextView title, View button) {
        String imageLink = ad.getProductImage1Link();
        // With a null or empty link the image view keeps its inflated content, and the click
        // handler is attached anyway.
        if (imageLink != null && !imageLink.isEmpty()) {
            Picasso.get().load(imageLink).into(image);
        }
        // The title and the button may be null; BannerAddView passes both as null, which leaves
        // the image as the only tappable view.
        if (title != null) {
            title.setText(ad.getProductTitle());
        }
        View.OnClickListener open = v -> openAd(context, ad);
        image.setOnClickListener(open);
        if (button != null) {
            button.setOnClickListener(open);
        }
    }

    /** As the product adapters do: log the click, then open the app's store page or the URL. */
    private static void openAd(Context context, ProductAdapterAd ad) {
        // The ad's own redirect comes first. Only when its URL is null or empty does the group's
        // entry in redirectUrlData supply both the type and the URL.
        String redirectType = ad.getRedirectType1();
        String redirectUrl = ad.getRedirectURL1();
        if (redirectUrl == null || redirectUrl.equals("")) {
            RedirectUrlDatum redirectUrlDatum = SdkCommonPlace.getSdkAdsGroupData(context, ad.getAdGId());
            if (redirectUrlDatum == null) {
                // With neither redirect available the tap does nothing, and no click is logged.
                return;
            }
            redirectType = redirectUrlDatum.getAdsType();
            redirectUrl = redirectUrlDatum.getRedirectUrl();
        }
        // The click is logged before navigation; GenerateEventLog posts asynchronously, so
        // navigation does not wait for the server.
        SdkCommonPlace.GenerateEventLog(ad.getAdID(), new Shared(context).getPackageName(), ad.getFormName(), redirectUrl, "Click", "0");
        // Only a type equal to "App", ignoring case, opens the store; any other type, null
        // included, opens the URL in ActivityAdsClick.
        if ("App".equalsIgnoreCase(redirectType)) {
            SdkCommonPlace.getApp(context, redirectUrl);
        } else {
            SdkCommonPlace.RedirectTestScreen(redirectUrl, ad.getProductTitle(), context);
        }
    }

    /**
     * Large native layout with image, title and install button, or the general no-ads placeholder
     * when none is stored.
     */
    public View NativeAdd(Context context) {
        ProductAdapterAd ad = nextNativeAd(context);
        if (ad == null) {
            return AllOnlySDKAds.noAdsLayout(context);
        }
        SdkNativeAdViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sdk_native_ad_view, null, false);
        bindAd(context, ad, binding.image, binding.title, binding.btnInstall);
        return binding.getRoot();
    }

    /** NativeNo 2 is the compact (image beside title) native view; any other number the large one. */
    public View NativeAdd(Context context, int NativeNo) {
        // For example, NativeNo 1 and NativeNo 3 both give the large view.
        return NativeNo == 2 ? NativeCommonAdd(context) : NativeAdd(context);
    }

    public View NativeCommonAdd(Context context) {
        ProductAdapterAd ad = nextNativeAd(context);
        if (ad == null) {
            return AllOnlySDKAds.noAdsLayout(context);
        }
        SdkNativeAdView1Binding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sdk_native_ad_view1, null, false);
        bindAd(context, ad, binding.image, binding.title, binding.btnInstall);
        return binding.getRoot();
    }

    /**
     * Native banner layout with image, title and button; with no ad it falls back to the
     * banner-sized placeholder, not the full one.
     */
    public View NativeAddBanner(Context context) {
        ProductAdapterAd ad = nextNativeAd(context);
        if (ad == null) {
            return AllOnlySDKAds.noBannerAdsLayout(context);
        }
        SdkNativeBannerAdViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sdk_native_banner_ad_view, null, false);
        bindAd(context, ad, binding.image, binding.title, binding.btnInstall);
        return binding.getRoot();
    }

    public View BannerAddView(Context context) {
        ProductAdapterAd ad = nextNativeAd(context);
        if (ad == null) {
            return AllOnlySDKAds.noBannerAdsLayout(context);
        }
        SdkBannerAdViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sdk_banner_ad_view, null, false);
        // Only the image is bound here, so the title is never set and only the image takes the
        // tap.
        bindAd(context, ad, binding.image, null, null);
        return binding.getRoot();
    }

    /**
     * The server's products: a row of five with exactly five, a sliding row with more, otherwise a
     * row of them all.
     */
    public View ProductNativeAdsView(Context context) {
        AdsNew adsNew = SdkCommonPlace.getAdsNew(context);
        if (adsNew == null || adsNew.getProductAds() == null || adsNew.getProductAds().isEmpty()) {
            return AllOnlySDKAds.noAdsLayout(context);
        }
        // Copied into an ArrayList for the adapters; the list size picks the layout and adapter
        // below.
        ArrayList<ProductAdapterAd> products = new ArrayList<>(adsNew.getProductAds());
        LayoutInflater inflater = LayoutInflater.from(context);
        // Six or more products scroll horizontally in the slider layout; one to five share a
        // single grid row.
        if (products.size() > 5) {
            SdkProductNativeSliderViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.sdk_product_native_slider_view, null, false);
            binding.rvProduct.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            binding.rvProduct.setAdapter(new ProductListSliderAdapter(context, products));
            return binding.getRoot();
        }
        SdkProductNativeAdViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.sdk_product_native_ad_view, null, false);
        // The span count equals the product count, so each product takes one column of one row;
        // for example, 3 products give 3 equal columns. The count is at least 1 here because an
        // empty list returned earlier.
        binding.rvProduct.setLayoutManager(new GridLayoutManager(context, products.size()));
        // Exactly five products use Product5ListAdapter; one to four use ProductListAdapter.
        binding.rvProduct.setAdapter(products.size() == 5 ? new Product5ListAdapter(context, products) : new ProductListAdapter(context, products));
        return binding.getRoot();
    }

    /** An in-house ad in a dialog over the screen, on the background drawable the caller gives. */
    public void DialogAddView(Context context, int background) {
        // With no ad stored, no dialog and no placeholder appear.
        ProductAdapterAd ad = nextNativeAd(context);
        if (ad == null) {
            return;
        }
        Dialog dialog = new Dialog(context);
        SdkNativeDialogAdViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sdk_native_dialog_ad_view, null, false);
        // background is a drawable resource id, applied to the root of the inflated layout.
        binding.getRoot().setBackgroundResource(background);
        bindAd(context, ad, binding.image, binding.title, binding.btnInstall);
        binding.txtClose.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(binding.getRoot());
        // Applied after the content is set, so the dialog spans the screen width and wraps its
        // content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /** A full-screen in-house ad on leaving activity; the activity finishes when it closes. */
    public void ShowInterstitialAdsOnBack(Activity activity) {
        // With no ad the activity finishes at once, so leaving the screen still happens.
        ProductAdapterAd ad = nextNativeAd(activity);
        if (ad == null) {
            activity.finish();
            return;
        }
        // The full-screen, no-title theme lets the dialog cover the whole screen like an
        // interstitial.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        SdkInterstitialBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.sdk_interstitial, null, false);
        bindAd(activity, ad, binding.image, binding.title, binding.btnInstall);
        binding.txtClose.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(binding.getRoot());
        // Finishing on dismiss covers the close control and any other dismissal, such as the back
        // key cancelling the dialog.
        dialog.setOnDismissListener(d -> activity.finish());
        dialog.show();
    }
}

/*
 * Fills a caller's ViewGroup with an ad view built by SdkAllAdsClass, or with a placeholder layout
 * inflated through data binding, depending on whether the stored ads switch reads "on", ignoring
 * case. Each method reads the switch fresh from a new AppPrefrence, so a change in preferences
 * takes effect on the next call. OnlySdkNativeBanner, OnlySdkNative and OnlySdkProductNativeAds
 * first show the placeholder, then swap in the real ad only when ads are on, catching and printing
 * any exception. OnlySdkBanner and SdkDialogAds do nothing at all when ads are off.
 */
package com.sdk.ads.adsCode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sdk.ads.R;
import com.sdk.ads.SdkAllAdsClass;
import com.sdk.ads.databinding.SdkDefaultAdsContainer1Binding;
import com.sdk.ads.databinding.SdkDefaultAdsContainerBinding;
import com.sdk.ads.sdkData.AppPrefrence;

import androidx.databinding.DataBindingUtil;

public class AllOnlySDKAds {
    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is detached and the
     * caller is responsible for adding it to a container.
     */
    public static View noAdsLayout(Context context) {
        SdkDefaultAdsContainerBinding sdkDefaultAdsContainerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sdk_default_ads_container, null, false);
        return sdkDefaultAdsContainerBinding.getRoot();
    }

    /**
     * Banner-sized counterpart of noAdsLayout, detached in the same way.
     */
    public static View noBannerAdsLayout(Context context) {
        SdkDefaultAdsContainer1Binding sdkDefaultAdsContainer1Binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sdk_default_ads_container1, null, false);
        return sdkDefaultAdsContainer1Binding.getRoot();
    }

    /**
     * The container is cleared only when ads are on, so with ads off the placeholder is appended
     * after whatever children the container already holds.
     */
    public static void sdkNative(Context context, ViewGroup container) {
        View view;
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            container.removeAllViews();
            view = new SdkAllAdsClass().NativeAdd(context);
        } else {
            view = noAdsLayout(context);
        }
        container.addView(view);
    }

    /**
     * Unlike the two-argument sdkNative, the container is cleared in both branches, so it ends up
     * holding just the ad or the placeholder.
     */
    public static void sdkNativeBanner(Context context, ViewGroup containerBanner) {
        View view;
        containerBanner.removeAllViews();
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            view = new SdkAllAdsClass().NativeAddBanner(context);
        } else {
            view = noBannerAdsLayout(context);
        }
        containerBanner.addView(view);
    }

    /**
     * NativeNo is passed unchanged to NativeAdd; the container is cleared before either branch.
     */
    public static void sdkNative(Context context, ViewGroup container, int NativeNo) {
        View view;
        container.removeAllViews();
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on"))
            view = new SdkAllAdsClass().NativeAdd(context, NativeNo);
        else
            view = noAdsLayout(context);
        container.addView(view);
    }

    /**
     * dummyView is hidden with GONE in both branches, before any ad work; as in the two-argument
     * sdkNative, the container is cleared only when ads are on.
     */
    public static void sdkNative(Context context, ViewGroup container, ImageView dummyView) {
        View view;
        dummyView.setVisibility(View.GONE);
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            container.removeAllViews();
            view = new SdkAllAdsClass().NativeAdd(context);
        } else
            view = noAdsLayout(context);
        container.addView(view);
    }

    /**
     * Same flow as the ImageView overload, but hides a whole ViewGroup placeholder instead.
     */
    public static void sdkNative(Context context, ViewGroup container, ViewGroup dummyContainer) {
        View view;
        dummyContainer.setVisibility(View.GONE);
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            container.removeAllViews();
            view = new SdkAllAdsClass().NativeAdd(context);
        } else
            view = noAdsLayout(context);
        container.addView(view);
    }
    /**
     * Banner variant of the dummy-container overload; the container is cleared only when ads are
     * on.
     */
    public static void sdkNativeBanner(Context context, ViewGroup container, ViewGroup dummyContainer) {
        View view;
        dummyContainer.setVisibility(View.GONE);
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            container.removeAllViews();
            view = new SdkAllAdsClass().NativeAddBanner(context);
        } else
            view = noBannerAdsLayout(context);
        container.addView(view);
    }

    /**
     * Banner variant of the dummy-image overload, with the same clearing rule.
     */
    public static void sdkNativeBanner(Context context, ViewGroup container, ImageView dummyView) {
        View view;
        dummyView.setVisibility(View.GONE);
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            container.removeAllViews();
            view = new SdkAllAdsClass().NativeAddBanner(context);
        } else
            view = noBannerAdsLayout(context);
        container.addView(view);
    }

    /**
     * Inflating against containerBanner with attachToRoot false gives the placeholder layout
     * params suited to the container without attaching it, so it is added by hand. If creating the
     * native banner throws after that, the exception is printed and the placeholder stays visible.
     */
    public static void OnlySdkNativeBanner(Context context, ViewGroup containerBanner) {
        try {
            SdkDefaultAdsContainer1Binding sdkDefaultAdsContainer1Binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sdk_default_ads_container1, containerBanner, false);
            containerBanner.removeAllViews();
            containerBanner.addView(sdkDefaultAdsContainer1Binding.getRoot());
            if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
                containerBanner.removeAllViews();
                containerBanner.addView(new SdkAllAdsClass().NativeAddBanner(context));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With ads off the container is left untouched and no placeholder is added.
     */
    public static void OnlySdkBanner(Context context, ViewGroup containerBanner) {
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            containerBanner.removeAllViews();
            containerBanner.addView(new SdkAllAdsClass().BannerAddView(context));
        }
    }

    /**
     * Same placeholder-then-replace flow as OnlySdkNativeBanner, forwarding NativeNo to NativeAdd.
     */
    public static void OnlySdkNative(Context context, ViewGroup container, int NativeNo) {
        try {
            SdkDefaultAdsContainerBinding sdkDefaultAdsContainerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sdk_default_ads_container, container, false);
            container.removeAllViews();
            container.addView(sdkDefaultAdsContainerBinding.getRoot());
            if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
                container.removeAllViews();
                container.addView(new SdkAllAdsClass().NativeAdd(context, NativeNo));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always clears the container, then adds the product ad or the placeholder chosen in a single
     * expression.
     */
    public static void sdkProductNativeAds(Context context, ViewGroup container) {
        container.removeAllViews();
        container.addView(new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on") ? new SdkAllAdsClass().ProductNativeAdsView(context) : noAdsLayout(context));
    }

    /**
     * Product-ad version of the placeholder-then-replace flow; exceptions are printed and
     * swallowed.
     */
    public static void OnlySdkProductNativeAds(Context context, ViewGroup container) {
        try {
            SdkDefaultAdsContainerBinding sdkDefaultAdsContainerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sdk_default_ads_container, container, false);
            container.removeAllViews();
            container.addView(sdkDefaultAdsContainerBinding.getRoot());
            if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
                container.removeAllViews();
                container.addView(new SdkAllAdsClass().ProductNativeAdsView(context));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * background is handed to DialogAddView unchanged; no container is involved and nothing
     * happens when ads are off.
     */
    public static void SdkDialogAds(Context context, int background) {
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            new SdkAllAdsClass().DialogAddView(context, background);
        }
    }
}

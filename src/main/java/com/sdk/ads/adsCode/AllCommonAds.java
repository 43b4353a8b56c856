/*
 * Fills a caller-supplied container with an ad through a chain of stages: a Google native ad
 * first, then a Google AdView banner, and last a view built by SdkAllAdsClass. Each public method
 * first swaps in a placeholder layout. It goes further only when the stored on/off flag equals
 * "on" ignoring case; otherwise the placeholder stays. Ad unit ids are read from AppPrefrence, and
 * an empty id skips that stage. Each addView follows a removeAllViews, so the container ends with
 * a single child. Overloads that take an extra view hide it at the start and again whenever an ad
 * or a fallback view is shown.
 */
package com.sdk.ads.adsCode;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sdk.ads.R;
import com.sdk.ads.SdkAllAdsClass;
import com.sdk.ads.databinding.AdsAmActivityNativeAdsTemp1Binding;
import com.sdk.ads.databinding.AdsAmActivityNativeAdsTempBinding;
import com.sdk.ads.databinding.SdkDefaultAdsContainer1Binding;
import com.sdk.ads.databinding.SdkDefaultAdsContainer2Binding;
import com.sdk.ads.databinding.SdkDefaultAdsContainerBinding;
import com.sdk.ads.sdkData.AppPrefrence;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import androidx.databinding.DataBindingUtil;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

/**
 * Has only static methods and no fields. Calls share no state beyond the AppPrefrence values and
 * the container each caller passes in. Overloads differ in the placeholder, the unit ids, the ad
 * size, the final fallback view and whether an extra view is hidden.
 */
public class AllCommonAds {

    /**
     * Fills BannerContainer with a large native template from the AM_NATIVE_BIG_HOME unit. If that
     * id is empty or the load fails, it tries a MEDIUM_RECTANGLE AdView from AM_RECT_BIG_HOME. If
     * that id is empty or fails too, it shows SdkAllAdsClass.NativeAdd. Example: flag "On", native
     * id empty, rectangle id set: the placeholder shows, then the AdView replaces it on load, or
     * the SDK view replaces it on failure. The method returns right after starting a load, and
     * results arrive through the listeners.
     */
    public static void NativeAd(Context context, ViewGroup BannerContainer) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToParent false and added by hand after removeAllViews, so the
        // placeholder is the only child while any network request runs. It stays in place for good
        // when ads are off.
        final SdkDefaultAdsContainerBinding containerView = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(containerView.getRoot());
        // The comparison ignores case, so "on", "ON" and "On" all enable ads. Any other value ends
        // the method with only the placeholder shown.
        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            // An empty native unit id skips the native request and goes straight to the rectangle
            // banner in the else branch.
            if (!new AppPrefrence(context).getAM_NATIVE_BIG_HOME().equalsIgnoreCase("")) {
                AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BIG_HOME());

                // The callback inflates a new template binding for each delivered ad and does not
                // reuse one. The old children are dropped by removeAllViews before the new root is
                // added.
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        AdsAmActivityNativeAdsTempBinding adsAmActivityNativeAdsTempBinding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);

                        // Both cards start hidden, so only the card made visible below is shown,
                        // whatever the layout's default visibility is.
                        adsAmActivityNativeAdsTempBinding.cardLargeTemplate.setVisibility(View.GONE);
                        adsAmActivityNativeAdsTempBinding.cardSmallTemplate.setVisibility(View.GONE);
                        // Built with no attributes set, so the style carries no overrides of the
                        // template's own look.
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adsAmActivityNativeAdsTempBinding.getRoot());
                        // The large card is made visible after the binding is in the container;
                        // the small card stays hidden in this method.
                        adsAmActivityNativeAdsTempBinding.cardLargeTemplate.setVisibility(View.VISIBLE);
                        adsAmActivityNativeAdsTempBinding.myTemplateLarge.setStyles(styles);
                        // Binding the ad is the last step, after layout, visibility and style, so
                        // the ad fills a card that is already shown.
                        adsAmActivityNativeAdsTempBinding.myTemplateLarge.setNativeAd(unifiedNativeAd);
                    }
                });

                // On native failure fall back to a rectangle banner, then to the SDK's own view
                AdListener loadingListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Runs only after the native request has failed. The SDK message is logged
                        // under the tag AMNative before the chain moves on.
                        Log.e("AMNative", "Error-" + loadAdError.getMessage());
                        // The rectangle id is read again at failure time. An empty id drops
                        // straight to the SDK's own native view without a second network request.
                        if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                            // A new AdView for this failure. It is not in the container yet, so
                            // the placeholder stays visible until this banner reports a load.
                            final AdView adView_rect = new AdView(context);
                            adView_rect.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                            adView_rect.setAdSize(AdSize.MEDIUM_RECTANGLE);
                            // The listener is attached before loadAd so the outcome of the load
                            // reaches it.
                            adView_rect.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // The AdView is swapped in only on success, replacing the
                                    // placeholder as the single child.
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(adView_rect);
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                                    // Last stage of the chain: the SDK's own native view replaces
                                    // whatever the container holds, and no further request is
                                    // made.
                                    sdkNative(context, BannerContainer);
                                }

                                // The open, click and close callbacks have empty bodies, so these
                                // events never change the container.
                                @Override
                                public void onAdOpened() {
                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onAdClosed() {
                                }
                            });
                            adView_rect.loadAd(new AdRequest.Builder().build());
                        } else {
                            sdkNative(context, BannerContainer);
                        }
                    }
                };
                // Attaches the failure listener, builds the loader and starts the request in one
                // chain. The method returns before either callback fires.
                builder.withAdListener(loadingListener).build().loadAd(new AdRequest.Builder().build());

            } else {
                // Native id empty: the rectangle banner becomes the first stage, with the same
                // success and failure handling as the fallback above.
                if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                    final AdView adView = new AdView(context);
                    adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // The placeholder is removed only now that the rectangle has loaded.
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(adView);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                            // Failure here falls back directly to SdkAllAdsClass.NativeAdd, since
                            // there is no native stage to try.
                            sdkNative(context, BannerContainer);
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdClosed() {
                        }
                    });
                    adView.loadAd(new AdRequest.Builder().build());
                } else {
                    // Both ids empty: the SDK view is shown at once and no network request is
                    // made.
                    sdkNative(context, BannerContainer);
                }
            }
        }
    }

    /**
     * Variant with no branches on the ids. The native request from AM_NATIVE_BIG_HOME is always
     * made, and its failure always leads to a MEDIUM_RECTANGLE request from AM_RECT_BIG_HOME. The
     * chain then ends in SdkAllAdsClass.NativeAdd, as in the two-argument version.
     */
    public static void NativeAd(Context context, ViewGroup BannerContainer, int l) {

        AppPrefrence appPrefrence = new AppPrefrence(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        final SdkDefaultAdsContainerBinding containerView = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container, BannerContainer, false);
        BannerContainer.removeAllViews();
        // Same placeholder step as the other NativeAd overloads, done before the flag is checked.
        BannerContainer.addView(containerView.getRoot());

        // Case-insensitive flag check; when it fails, only the placeholder inflated above remains.
        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {

            {
                // The bare block only scopes the builder and the listener; control passes straight
                // through it.
                AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BIG_HOME());
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        AdsAmActivityNativeAdsTempBinding adsAmActivityNativeAdsTempBinding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);

                        // Hides both cards first so that only the large card, shown below, is
                        // visible.
                        adsAmActivityNativeAdsTempBinding.cardLargeTemplate.setVisibility(View.GONE);
                        adsAmActivityNativeAdsTempBinding.cardSmallTemplate.setVisibility(View.GONE);
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        // Replaces the placeholder with the template root, so the container holds
                        // just the template.
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adsAmActivityNativeAdsTempBinding.getRoot());
                        adsAmActivityNativeAdsTempBinding.cardLargeTemplate.setVisibility(View.VISIBLE);
                        adsAmActivityNativeAdsTempBinding.myTemplateLarge.setStyles(styles);
                        adsAmActivityNativeAdsTempBinding.myTemplateLarge.setNativeAd(unifiedNativeAd);
                    }
                });
                // Failure handler: logs under AMNative, then tries a rectangle banner with no
                // check on its id.
                AdListener adListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("AMNative", "Error-" + loadAdError.getMessage());
                        // A new AdView is created for each native failure. It enters the container
                        // only through its own onAdLoaded.
                        final AdView adView_rect = new AdView(context);
                        adView_rect.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                        adView_rect.setAdSize(AdSize.MEDIUM_RECTANGLE);
                        adView_rect.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                // The rectangle replaces the placeholder only after it has loaded.
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(adView_rect);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                                // A failed rectangle ends the chain with the SDK native view, as
                                // in the other overloads.
                                sdkNative(context, BannerContainer);
                            }

                            @Override
                            public void onAdOpened() {
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdClosed() {
                            }
                        });
                        adView_rect.loadAd(new AdRequest.Builder().build());
                    }
                };

                // Starts the native load; everything after this happens in the callbacks.
                builder.withAdListener(adListener).build().loadAd(new AdRequest.Builder().build());

            }
        }

    }

    /**
     * Same chain as the two-argument NativeAd, but it also hides the extra group imageView. This
     * happens at the start, when the native template or rectangle is shown, and inside the
     * ViewGroup sdkNative fallback, so this class never makes that view visible.
     */
    public static void NativeAd(Context context, ViewGroup BannerContainer, ViewGroup imageView) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        final SdkDefaultAdsContainerBinding containerView = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(containerView.getRoot());
        // Hidden before the on/off check, so it is gone even when ads are off and only the
        // placeholder shows.
        imageView.setVisibility(View.GONE);

        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            // Empty native id skips to the rectangle branch below; a case-insensitive compare with
            // the empty string matches only the empty string.
            if (!new AppPrefrence(context).getAM_NATIVE_BIG_HOME().equalsIgnoreCase("")) {
                AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BIG_HOME());

                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        // New template binding per delivered ad, inflated against BannerContainer
                        // for layout parameters but not attached until addView.
                        AdsAmActivityNativeAdsTempBinding adsAmActivityNativeAdsTempBinding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);

                        adsAmActivityNativeAdsTempBinding.cardLargeTemplate.setVisibility(View.GONE);
                        adsAmActivityNativeAdsTempBinding.cardSmallTemplate.setVisibility(View.GONE);
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adsAmActivityNativeAdsTempBinding.getRoot());
                        adsAmActivityNativeAdsTempBinding.cardLargeTemplate.setVisibility(View.VISIBLE);
                        // Hidden again when the ad arrives, so the view is gone at the moment the
                        // ad appears whatever happened to it during the request.
                        imageView.setVisibility(View.GONE);
                        adsAmActivityNativeAdsTempBinding.myTemplateLarge.setStyles(styles);
                        adsAmActivityNativeAdsTempBinding.myTemplateLarge.setNativeAd(unifiedNativeAd);
                    }
                });

                AdListener loadingListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("AMNative", "Error-" + loadAdError.getMessage());
                        // Rectangle id re-read on failure; an empty value goes straight to the
                        // ViewGroup sdkNative fallback.
                        if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                            final AdView adView_rect = new AdView(context);
                            adView_rect.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                            adView_rect.setAdSize(AdSize.MEDIUM_RECTANGLE);
                            adView_rect.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Hides the extra group before swapping in the loaded
                                    // rectangle, matching the native success path.
                                    imageView.setVisibility(View.GONE);
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(adView_rect);
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                                    // Calls the ViewGroup overload of sdkNative, which also hides
                                    // imageView before showing the SDK view.
                                    sdkNative(context, BannerContainer, imageView);
                                }

                                @Override
                                public void onAdOpened() {
                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onAdClosed() {
                                }
                            });
                            adView_rect.loadAd(new AdRequest.Builder().build());
                        } else {
                            // No rectangle id: the SDK native view is shown right after the native
                            // failure.
                            sdkNative(context, BannerContainer, imageView);
                        }
                    }
                };
                // Registers the failure listener and starts the native request; the method returns
                // at once.
                builder.withAdListener(loadingListener).build().loadAd(new AdRequest.Builder().build());

            } else {
                // Native id empty: the MEDIUM_RECTANGLE from AM_RECT_BIG_HOME is the first stage.
                if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                    final AdView adView = new AdView(context);
                    adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // Extra group hidden at the same moment the rectangle replaces the
                            // placeholder.
                            imageView.setVisibility(View.GONE);
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(adView);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                            // Rectangle failure with no native stage behind it ends in the SDK
                            // native view.
                            sdkNative(context, BannerContainer, imageView);
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdClosed() {
                        }
                    });
                    adView.loadAd(new AdRequest.Builder().build());
                } else {
                    // Both ids empty: the ViewGroup sdkNative fallback runs at once and no request
                    // is made.
                    sdkNative(context, BannerContainer, imageView);
                }
            }
        }
    }

    /**
     * Same as the ViewGroup overload except that the extra view is an ImageView. Java picks this
     * overload at compile time from the declared type of the third argument, and its fallbacks use
     * the ImageView sdkNative.
     */
    public static void NativeAd(Context context, ViewGroup BannerContainer, ImageView imageView) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        final SdkDefaultAdsContainerBinding containerView = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(containerView.getRoot());
        // Hidden before the flag check, so it stays hidden even when ads are off.
        imageView.setVisibility(View.GONE);

        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            // An empty native id jumps to the rectangle-first branch below.
            if (!new AppPrefrence(context).getAM_NATIVE_BIG_HOME().equalsIgnoreCase("")) {
                AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BIG_HOME());

                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        AdsAmActivityNativeAdsTempBinding adsAmActivityNativeAdsTempBinding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);

                        adsAmActivityNativeAdsTempBinding.cardLargeTemplate.setVisibility(View.GONE);
                        adsAmActivityNativeAdsTempBinding.cardSmallTemplate.setVisibility(View.GONE);
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adsAmActivityNativeAdsTempBinding.getRoot());
                        adsAmActivityNativeAdsTempBinding.cardLargeTemplate.setVisibility(View.VISIBLE);
                        // The image is hidden again when the large template is shown.
                        imageView.setVisibility(View.GONE);
                        adsAmActivityNativeAdsTempBinding.myTemplateLarge.setStyles(styles);
                        adsAmActivityNativeAdsTempBinding.myTemplateLarge.setNativeAd(unifiedNativeAd);
                    }
                });

                AdListener loadingListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("AMNative", "Error-" + loadAdError.getMessage());
                        // Re-reads the rectangle id after the native failure; empty means the
                        // ImageView sdkNative fallback.
                        if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                            final AdView adView_rect = new AdView(context);
                            adView_rect.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                            adView_rect.setAdSize(AdSize.MEDIUM_RECTANGLE);
                            adView_rect.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Hides the image as the rectangle replaces the placeholder.
                                    imageView.setVisibility(View.GONE);
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(adView_rect);
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                                    // The ImageView sdkNative hides the image too, so the final
                                    // state matches the success paths.
                                    sdkNative(context, BannerContainer, imageView);
                                }

                                @Override
                                public void onAdOpened() {
                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onAdClosed() {
                                }
                            });
                            adView_rect.loadAd(new AdRequest.Builder().build());
                        } else {
                            // No rectangle id: the SDK view follows the native failure directly.
                            sdkNative(context, BannerContainer, imageView);
                        }
                    }
                };
                // Starts the native request; success and failure are handled only in the callbacks
                // above.
                builder.withAdListener(loadingListener).build().loadAd(new AdRequest.Builder().build());

            } else {
                // Native id empty: the rectangle banner is tried first.
                if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                    final AdView adView = new AdView(context);
                    adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            imageView.setVisibility(View.GONE);
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(adView);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                            // The rectangle failed and no native stage follows, so the SDK native
                            // view is shown.
                            sdkNative(context, BannerContainer, imageView);
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdClosed() {
                        }
                    });
                    adView.loadAd(new AdRequest.Builder().build());
                } else {
                    // Both ids empty: the SDK view is shown immediately.
                    sdkNative(context, BannerContainer, imageView);
                }
            }
        }
    }

    /**
     * Banner-sized variant. It uses the sdk_default_ads_container1 placeholder and the
     * AM_NATIVE_BANNER_HOME unit shown in the small template card. Next comes a standard BANNER
     * AdView using the AM_RECT_BIG_HOME id, and last SdkAllAdsClass.NativeAddBanner. Example:
     * banner id set, load fails, rectangle id empty: the error is logged under AMNativeBanner,
     * then the SDK banner view replaces the placeholder.
     */
    public static void NativeBanner(Context context, ViewGroup BannerContainer) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // The banner placeholder layout is inserted before the try, so it is in place even if
        // later setup throws.
        final SdkDefaultAdsContainer1Binding containerView = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container1, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(containerView.getRoot());

        // The try covers only the setup done in this call. Listener bodies run later, when the ads
        // SDK invokes them, so exceptions thrown there are not caught here.
        try {
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                // Selects the banner-specific native unit; an empty id goes to the standard-banner
                // branch.
                if (!new AppPrefrence(context).getAM_NATIVE_BANNER_HOME().equalsIgnoreCase("")) {
                    AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BANNER_HOME());

                    builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            AdsAmActivityNativeAdsTempBinding adsAmActivityNativeAdsTempBinding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);

                            adsAmActivityNativeAdsTempBinding.cardLargeTemplate.setVisibility(View.GONE);
                            // Both cards are hidden so that only the small card, shown below, is
                            // visible.
                            adsAmActivityNativeAdsTempBinding.cardSmallTemplate.setVisibility(View.GONE);
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(adsAmActivityNativeAdsTempBinding.getRoot());
                            // Here the small card is shown, not the large one, and the small
                            // template view gets the style and the ad.
                            adsAmActivityNativeAdsTempBinding.cardSmallTemplate.setVisibility(View.VISIBLE);
                            adsAmActivityNativeAdsTempBinding.myTemplateSmall.setStyles(styles);
                            adsAmActivityNativeAdsTempBinding.myTemplateSmall.setNativeAd(unifiedNativeAd);
                        }
                    });

                    AdListener loadingListener = new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Logged under AMNativeBanner, which sets banner failures apart from
                            // the large native failures.
                            Log.e("AMNativeBanner", "Error-" + loadAdError.getMessage());

                            // The fallback reuses the rectangle unit id but asks for a standard
                            // banner size, not a medium rectangle.
                            if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                                final AdView adView_rect = new AdView(context);
                                adView_rect.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                                adView_rect.setAdSize(AdSize.BANNER);
                                adView_rect.setAdListener(new AdListener() {

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                                        // The third stage of the banner chain uses
                                        // NativeAddBanner, not NativeAdd.
                                        sdkNativeBanner(context, BannerContainer);
                                    }

                                    @Override
                                    public void onAdLoaded() {
                                        // The standard banner replaces the placeholder only once
                                        // it has loaded.
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(adView_rect);
                                    }

                                    @Override
                                    public void onAdOpened() {
                                    }

                                    @Override
                                    public void onAdClicked() {
                                    }

                                    @Override
                                    public void onAdClosed() {
                                    }
                                });
                                adView_rect.loadAd(new AdRequest.Builder().build());
                            } else {
                                // Rectangle id empty: the SDK banner view follows the native
                                // failure directly.
                                sdkNativeBanner(context, BannerContainer);
                            }
                        }
                    };
                    // Starts the native banner request; the method then leaves the try without
                    // waiting for a result.
                    builder.withAdListener(loadingListener).build().loadAd(new AdRequest.Builder().build());

                } else {
                    // Native banner id empty: a standard-size AdView from AM_RECT_BIG_HOME is the
                    // first stage.
                    if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                        final AdView adView = new AdView(context);
                        adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                        adView.setAdSize(AdSize.BANNER);
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(adView);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                                // Banner failure with no native stage left ends in the SDK banner
                                // view.
                                sdkNativeBanner(context, BannerContainer);
                            }

                            @Override
                            public void onAdOpened() {
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdClosed() {
                            }
                        });
                        adView.loadAd(new AdRequest.Builder().build());
                    } else {
                        // Both ids empty: the SDK banner view is shown at once.
                        sdkNativeBanner(context, BannerContainer);
                    }
                }

            }
        } catch (Exception e) {
            // Setup failures are only printed and not rethrown, so the caller gets no signal.
            e.printStackTrace();
        }

    }

    /**
     * Banner chain plus hiding of the extra group. It mirrors the NativeAd overload with the same
     * parameter types, and its fallbacks go through the ViewGroup sdkNativeBanner.
     */
    public static void NativeBanner(Context context, ViewGroup BannerContainer, ViewGroup imageView) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        final SdkDefaultAdsContainer1Binding containerView = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container1, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(containerView.getRoot());
        // Hidden before the flag check, so it stays gone even when ads are off.
        imageView.setVisibility(View.GONE);

        try {
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                if (!new AppPrefrence(context).getAM_NATIVE_BANNER_HOME().equalsIgnoreCase("")) {
                    AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BANNER_HOME());

                    builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            AdsAmActivityNativeAdsTempBinding adsAmActivityNativeAdsTempBinding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);

                            adsAmActivityNativeAdsTempBinding.cardLargeTemplate.setVisibility(View.GONE);
                            adsAmActivityNativeAdsTempBinding.cardSmallTemplate.setVisibility(View.GONE);
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(adsAmActivityNativeAdsTempBinding.getRoot());
                            // Hidden before the small card is revealed, as the native banner
                            // replaces the placeholder.
                            imageView.setVisibility(View.GONE);
                            adsAmActivityNativeAdsTempBinding.cardSmallTemplate.setVisibility(View.VISIBLE);
                            adsAmActivityNativeAdsTempBinding.myTemplateSmall.setStyles(styles);
                            adsAmActivityNativeAdsTempBinding.myTemplateSmall.setNativeAd(unifiedNativeAd);
                        }
                    });

                    AdListener loadingListener = new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("AMNativeBanner", "Error-" + loadAdError.getMessage());

                            if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                                final AdView adView_rect = new AdView(context);
                                adView_rect.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                                // Standard banner size with the rectangle unit id, as in the
                                // two-argument NativeBanner.
                                adView_rect.setAdSize(AdSize.BANNER);
                                adView_rect.setAdListener(new AdListener() {

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                                        // The ViewGroup sdkNativeBanner hides the group as well,
                                        // so every ending leaves it hidden.
                                        sdkNativeBanner(context, BannerContainer, imageView);
                                    }

                                    @Override
                                    public void onAdLoaded() {
                                        // Group hidden at the moment the fallback banner is
                                        // swapped in.
                                        imageView.setVisibility(View.GONE);
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(adView_rect);
                                    }

                                    @Override
                                    public void onAdOpened() {
                                    }

                                    @Override
                                    public void onAdClicked() {
                                    }

                                    @Override
                                    public void onAdClosed() {
                                    }
                                });
                                adView_rect.loadAd(new AdRequest.Builder().build());
                            } else {
                                // No rectangle id: straight to the SDK banner view after the
                                // native failure.
                                sdkNativeBanner(context, BannerContainer, imageView);
                            }
                        }
                    };
                    // Starts the native banner request inside the try; its callbacks run outside
                    // the try's reach.
                    builder.withAdListener(loadingListener).build().loadAd(new AdRequest.Builder().build());

                } else {
                    // Native banner id empty: the standard banner is tried first.
                    if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                        final AdView adView = new AdView(context);
                        adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                        adView.setAdSize(AdSize.BANNER);
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                // Hides the group as the loaded banner replaces the placeholder.
                                imageView.setVisibility(View.GONE);
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(adView);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                                // Banner failure ends the chain in the SDK banner view.
                                sdkNativeBanner(context, BannerContainer, imageView);
                            }

                            @Override
                            public void onAdOpened() {
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdClosed() {
                            }
                        });
                        adView.loadAd(new AdRequest.Builder().build());
                    } else {
                        // Both ids empty: the SDK banner view is shown immediately and no request
                        // is made.
                        sdkNativeBanner(context, BannerContainer, imageView);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions thrown during setup are printed and swallowed here.
            e.printStackTrace();
        }
    }

    /**
     * ImageView version of the banner chain, chosen at compile time for an ImageView argument. Its
     * fallbacks use the ImageView sdkNativeBanner, and the image is hidden on every path.
     */
    public static void NativeBanner(Context context, ViewGroup BannerContainer, ImageView imageView) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        final SdkDefaultAdsContainer1Binding containerView = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container1, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(containerView.getRoot());
        // Hidden before anything else is decided, so ads being off still leaves it gone.
        imageView.setVisibility(View.GONE);

        try {
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                // Empty banner id skips the native request and uses the standard banner branch.
                if (!new AppPrefrence(context).getAM_NATIVE_BANNER_HOME().equalsIgnoreCase("")) {
                    AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BANNER_HOME());

                    builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            AdsAmActivityNativeAdsTempBinding adsAmActivityNativeAdsTempBinding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);

                            adsAmActivityNativeAdsTempBinding.cardLargeTemplate.setVisibility(View.GONE);
                            adsAmActivityNativeAdsTempBinding.cardSmallTemplate.setVisibility(View.GONE);
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(adsAmActivityNativeAdsTempBinding.getRoot());
                            // Image hidden again just before the small card is made visible.
                            imageView.setVisibility(View.GONE);
                            adsAmActivityNativeAdsTempBinding.cardSmallTemplate.setVisibility(View.VISIBLE);
                            adsAmActivityNativeAdsTempBinding.myTemplateSmall.setStyles(styles);
                            adsAmActivityNativeAdsTempBinding.myTemplateSmall.setNativeAd(unifiedNativeAd);
                        }
                    });

                    AdListener loadingListener = new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("AMNativeBanner", "Error-" + loadAdError.getMessage());

                            if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                                final AdView adView_rect = new AdView(context);
                                adView_rect.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                                // BANNER size here, not MEDIUM_RECTANGLE, although the id comes
                                // from the rectangle preference.
                                adView_rect.setAdSize(AdSize.BANNER);
                                adView_rect.setAdListener(new AdListener() {

                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                                        // Fallback through the ImageView sdkNativeBanner, which
                                        // hides the image before adding the SDK view.
                                        sdkNativeBanner(context, BannerContainer, imageView);
                                    }

                                    @Override
                                    public void onAdLoaded() {
                                        // The loaded banner replaces the placeholder, and the
                                        // image is hidden at the same time.
                                        imageView.setVisibility(View.GONE);
                                        BannerContainer.removeAllViews();
                                        BannerContainer.addView(adView_rect);
                                    }

                                    @Override
                                    public void onAdOpened() {
                                    }

                                    @Override
                                    public void onAdClicked() {
                                    }

                                    @Override
                                    public void onAdClosed() {
                                    }
                                });
                                adView_rect.loadAd(new AdRequest.Builder().build());
                            } else {
                                // Rectangle id empty: the SDK banner view is shown right after the
                                // native failure.
                                sdkNativeBanner(context, BannerContainer, imageView);
                            }
                        }
                    };
                    // Starts the native banner load; the result is handled by the callbacks above.
                    builder.withAdListener(loadingListener).build().loadAd(new AdRequest.Builder().build());

                } else {
                    // Native banner id empty: the standard banner is the first network stage.
                    if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                        final AdView adView = new AdView(context);
                        adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                        adView.setAdSize(AdSize.BANNER);
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                imageView.setVisibility(View.GONE);
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(adView);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                                // Banner failure is the end of the network chain here, so the SDK
                                // banner view takes over.
                                sdkNativeBanner(context, BannerContainer, imageView);
                            }

                            @Override
                            public void onAdOpened() {
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdClosed() {
                            }
                        });
                        adView.loadAd(new AdRequest.Builder().build());
                    } else {
                        // Both ids empty: the SDK banner view is shown without any request.
                        sdkNativeBanner(context, BannerContainer, imageView);
                    }
                }
            }
        } catch (Exception e) {
            // Setup exceptions are printed only; nothing is rethrown.
            e.printStackTrace();
        }

    }

    /**
     * Shorter two-stage chain. The priority preference must equal "AM" ignoring case; then a
     * native ad from AM_NATIVE_BIG_HOME is shown in the small card of
     * ads_am_activity_native_ads_temp1. A failed load, an empty id or any other priority shows
     * SdkAllAdsClass.NativeCommonAdd, and there is no AdView stage. Example: flag on, priority
     * anything but "AM": the common SDK view replaces the placeholder at once.
     */
    public static void NativeCustomAdd(Context context, final ViewGroup BannerContainer) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        try {
            // Unlike the other methods, the placeholder inflation is inside the try, so a failure
            // there is also only printed.
            final SdkDefaultAdsContainer2Binding containerView = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container2, BannerContainer, false);
            BannerContainer.removeAllViews();
            BannerContainer.addView(containerView.getRoot());
            // When the flag is not "on", only the sdk_default_ads_container2 placeholder remains.
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                // A priority other than "AM" skips the network request entirely and shows the
                // common SDK view.
                if (appPrefrence.getAM_FB_Priority().equalsIgnoreCase("AM")) {
                    // Uses equals instead of equalsIgnoreCase; for the empty string both give the
                    // same result.
                    if (!appPrefrence.getAM_NATIVE_BIG_HOME().equals("")) {
                        // The template binding is inflated once, before the request, and captured
                        // by the callback. It is therefore built only when a request is about to
                        // be made.
                        final AdsAmActivityNativeAdsTemp1Binding adsAmActivityNativeAdsTemp1Binding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp1, BannerContainer, false);

                        AdLoader.Builder builder = new AdLoader.Builder(context, appPrefrence.getAM_NATIVE_BIG_HOME());
                        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                                // A style with no attributes set, applied to the small template
                                // below.
                                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                // The placeholder is dropped and the pre-inflated template root
                                // becomes the single child.
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(adsAmActivityNativeAdsTemp1Binding.getRoot());

                                // Only the small card is set visible; the large card keeps
                                // whatever visibility the temp1 layout gives it.
                                adsAmActivityNativeAdsTemp1Binding.cardSmallTemplate.setVisibility(View.VISIBLE);
                                adsAmActivityNativeAdsTemp1Binding.myTemplateSmall.setStyles(styles);
                                // The ad is bound last, after the card is shown and styled.
                                adsAmActivityNativeAdsTemp1Binding.myTemplateSmall.setNativeAd(unifiedNativeAd);
                            }

                        }).withAdListener(new AdListener() {
                            // Failure goes straight to the common SDK view, with no rectangle
                            // stage in between.
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                Log.e("AMNative", "Error-" + adError.getMessage());
                                // Logged under AMNative, like the large native failures, before
                                // the fallback replaces the placeholder.
                                sdkCommonNative(context, BannerContainer);
                            }
                        }).build().loadAd(new AdRequest.Builder().build());

                    } else {
                        // Native id empty under "AM" priority: the common SDK view is shown at
                        // once.
                        sdkCommonNative(context, BannerContainer);
                    }
                } else {
                    // Priority not "AM": the same common SDK view is the only thing shown.
                    sdkCommonNative(context, BannerContainer);
                }
            }
        } catch (Exception e) {
            // Exceptions during setup, including the inflation, are printed and swallowed.
            e.printStackTrace();
        }
    }

    /**
     * Same three-stage chain and sizes as the two-argument NativeAd. Only the last stage differs:
     * it shows SdkAllAdsClass.ProductNativeAdsView.
     */
    public static void ProductNativeAd(Context context, ViewGroup BannerContainer) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        final SdkDefaultAdsContainerBinding containerView = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container, BannerContainer, false);
        BannerContainer.removeAllViews();
        // The placeholder becomes the only child before the flag is read.
        BannerContainer.addView(containerView.getRoot());
        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            // An empty native id leads straight to the rectangle-first branch.
            if (!new AppPrefrence(context).getAM_NATIVE_BIG_HOME().equalsIgnoreCase("")) {
                AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BIG_HOME());

                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        AdsAmActivityNativeAdsTempBinding adsAmActivityNativeAdsTempBinding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);

                        adsAmActivityNativeAdsTempBinding.cardLargeTemplate.setVisibility(View.GONE);
                        adsAmActivityNativeAdsTempBinding.cardSmallTemplate.setVisibility(View.GONE);
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adsAmActivityNativeAdsTempBinding.getRoot());
                        // The large card is shown after both cards were hidden, so the small card
                        // stays hidden.
                        adsAmActivityNativeAdsTempBinding.cardLargeTemplate.setVisibility(View.VISIBLE);
                        adsAmActivityNativeAdsTempBinding.myTemplateLarge.setStyles(styles);
                        adsAmActivityNativeAdsTempBinding.myTemplateLarge.setNativeAd(unifiedNativeAd);
                    }
                });

                AdListener loadingListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("AMNative", "Error-" + loadAdError.getMessage());
                        // Rectangle id re-read at failure time; an empty value ends the chain with
                        // the product view.
                        if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                            final AdView adView_rect = new AdView(context);
                            adView_rect.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                            // Medium rectangle size, as in NativeAd; only the final fallback view
                            // differs.
                            adView_rect.setAdSize(AdSize.MEDIUM_RECTANGLE);
                            adView_rect.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // The loaded rectangle replaces the placeholder.
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(adView_rect);
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                                    // The product fallback replaces the container's children with
                                    // SdkAllAdsClass.ProductNativeAdsView.
                                    sdkProductNativeAds(context, BannerContainer);
                                }

                                @Override
                                public void onAdOpened() {
                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onAdClosed() {
                                }
                            });
                            adView_rect.loadAd(new AdRequest.Builder().build());
                        } else {
                            // No rectangle id: the product view follows the native failure
                            // directly.
                            sdkProductNativeAds(context, BannerContainer);
                        }
                    }
                };
                // Starts the native request; the method does not wait for the result.
                builder.withAdListener(loadingListener).build().loadAd(new AdRequest.Builder().build());

            } else {
                // Native id empty: the rectangle is the first stage.
                if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                    final AdView adView = new AdView(context);
                    adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(adView);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                            // Rectangle failure with no native stage left shows the product view.
                            sdkProductNativeAds(context, BannerContainer);
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdClosed() {
                        }
                    });
                    adView.loadAd(new AdRequest.Builder().build());
                } else {
                    // Both ids empty: the product view is shown immediately and no request is
                    // made.
                    sdkProductNativeAds(context, BannerContainer);
                }
            }

        }

    }

    /**
     * Product chain that also hides an extra group on every path, including the ViewGroup
     * sdkProductNativeAds fallback.
     */
    public static void ProductNativeAd(Context context, ViewGroup BannerContainer, ViewGroup imageView) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        final SdkDefaultAdsContainerBinding containerView = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(containerView.getRoot());
        // Hidden before the flag check, so ads being off still leaves it gone.
        imageView.setVisibility(View.GONE);

        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            if (!new AppPrefrence(context).getAM_NATIVE_BIG_HOME().equalsIgnoreCase("")) {
                AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BIG_HOME());

                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        AdsAmActivityNativeAdsTempBinding adsAmActivityNativeAdsTempBinding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);

                        adsAmActivityNativeAdsTempBinding.cardLargeTemplate.setVisibility(View.GONE);
                        adsAmActivityNativeAdsTempBinding.cardSmallTemplate.setVisibility(View.GONE);
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adsAmActivityNativeAdsTempBinding.getRoot());
                        adsAmActivityNativeAdsTempBinding.cardLargeTemplate.setVisibility(View.VISIBLE);
                        // Group hidden again as the large template is revealed.
                        imageView.setVisibility(View.GONE);
                        adsAmActivityNativeAdsTempBinding.myTemplateLarge.setStyles(styles);
                        adsAmActivityNativeAdsTempBinding.myTemplateLarge.setNativeAd(unifiedNativeAd);
                    }
                });

                AdListener loadingListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("AMNative", "Error-" + loadAdError.getMessage());
                        // Rectangle id checked at failure time; empty means the product fallback.
                        if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                            final AdView adView_rect = new AdView(context);
                            adView_rect.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                            adView_rect.setAdSize(AdSize.MEDIUM_RECTANGLE);
                            adView_rect.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Group hidden at the moment the rectangle replaces the
                                    // placeholder.
                                    imageView.setVisibility(View.GONE);
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(adView_rect);
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                                    // The ViewGroup sdkProductNativeAds hides the group before
                                    // adding the product view.
                                    sdkProductNativeAds(context, BannerContainer, imageView);
                                }

                                @Override
                                public void onAdOpened() {
                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onAdClosed() {
                                }
                            });
                            adView_rect.loadAd(new AdRequest.Builder().build());
                        } else {
                            // Rectangle id empty: the product view follows the native failure at
                            // once.
                            sdkProductNativeAds(context, BannerContainer, imageView);
                        }
                    }
                };
                // Starts the native request; only the callbacks change the container from here on.
                builder.withAdListener(loadingListener).build().loadAd(new AdRequest.Builder().build());

            } else {
                // Native id empty: the rectangle banner is tried first.
                if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                    final AdView adView = new AdView(context);
                    adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // Hides the group as the rectangle is swapped in.
                            imageView.setVisibility(View.GONE);
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(adView);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                            // Rectangle failure ends in the product view, which also hides the
                            // group.
                            sdkProductNativeAds(context, BannerContainer, imageView);
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdClosed() {
                        }
                    });
                    adView.loadAd(new AdRequest.Builder().build());
                } else {
                    // Both ids empty: the product view is shown and no request is made.
                    sdkProductNativeAds(context, BannerContainer, imageView);
                }
            }
        }
    }

    /**
     * ImageView version of the product chain, chosen at compile time for an ImageView argument.
     * Every path ends with the image hidden.
     */
    public static void ProductNativeAd(Context context, ViewGroup BannerContainer, ImageView imageView) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        final SdkDefaultAdsContainerBinding containerView = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(containerView.getRoot());
        // Hidden before the flag check, so the image is gone even when only the placeholder shows.
        imageView.setVisibility(View.GONE);

        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
            // Empty native id: skip to the rectangle-first branch.
            if (!new AppPrefrence(context).getAM_NATIVE_BIG_HOME().equalsIgnoreCase("")) {
                AdLoader.Builder builder = new AdLoader.Builder(context, new AppPrefrence(context).getAM_NATIVE_BIG_HOME());

                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        AdsAmActivityNativeAdsTempBinding adsAmActivityNativeAdsTempBinding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);

                        adsAmActivityNativeAdsTempBinding.cardLargeTemplate.setVisibility(View.GONE);
                        adsAmActivityNativeAdsTempBinding.cardSmallTemplate.setVisibility(View.GONE);
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adsAmActivityNativeAdsTempBinding.getRoot());
                        adsAmActivityNativeAdsTempBinding.cardLargeTemplate.setVisibility(View.VISIBLE);
                        // Image hidden again when the large native template is revealed.
                        imageView.setVisibility(View.GONE);
                        adsAmActivityNativeAdsTempBinding.myTemplateLarge.setStyles(styles);
                        adsAmActivityNativeAdsTempBinding.myTemplateLarge.setNativeAd(unifiedNativeAd);
                    }
                });

                AdListener loadingListener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("AMNative", "Error-" + loadAdError.getMessage());
                        // Rectangle id re-read after the native failure; empty goes to the
                        // ImageView product fallback.
                        if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                            final AdView adView_rect = new AdView(context);
                            adView_rect.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                            adView_rect.setAdSize(AdSize.MEDIUM_RECTANGLE);
                            adView_rect.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    // Image hidden as the loaded rectangle replaces the
                                    // placeholder.
                                    imageView.setVisibility(View.GONE);
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(adView_rect);
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                                    // The ImageView sdkProductNativeAds hides the image before
                                    // showing the product view.
                                    sdkProductNativeAds(context, BannerContainer, imageView);
                                }

                                @Override
                                public void onAdOpened() {
                                }

                                @Override
                                public void onAdClicked() {
                                }

                                @Override
                                public void onAdClosed() {
                                }
                            });
                            adView_rect.loadAd(new AdRequest.Builder().build());
                        } else {
                            // No rectangle id: the product view comes straight after the native
                            // failure.
                            sdkProductNativeAds(context, BannerContainer, imageView);
                        }
                    }
                };
                // Starts the native request and returns.
                builder.withAdListener(loadingListener).build().loadAd(new AdRequest.Builder().build());

            } else {
                // Native id empty: the rectangle is the first network stage.
                if (!new AppPrefrence(context).getAM_RECT_BIG_HOME().equalsIgnoreCase("")) {
                    final AdView adView = new AdView(context);
                    adView.setAdUnitId(new AppPrefrence(context).getAM_RECT_BIG_HOME());
                    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // Image hidden at the moment the rectangle is shown.
                            imageView.setVisibility(View.GONE);
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(adView);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("Medium_Rect", loadAdError.getMessage() + "-" + loadAdError.getCode());
                            // Rectangle failure with no native stage left ends in the product
                            // view.
                            sdkProductNativeAds(context, BannerContainer, imageView);
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdClosed() {
                        }
                    });
                    adView.loadAd(new AdRequest.Builder().build());
                } else {
                    // Both ids empty: the product view is shown without any request.
                    sdkProductNativeAds(context, BannerContainer, imageView);
                }
            }
        }
    }

    // Fallbacks below show the SDK's own ad views in place of the network ads
    private static void sdkCommonNative(Context context, ViewGroup BannerContainer) {
        // Each helper creates a new SdkAllAdsClass and adds the view it returns. Calling
        // removeAllViews first keeps that view as the container's only child. This one ends the
        // NativeCustomAdd chain.
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().NativeCommonAdd(context));
    }

    /**
     * Final stage for the NativeAd chains that have no extra view, used by both the two- and
     * three-argument versions.
     */
    private static void sdkNative(Context context, ViewGroup BannerContainer) {
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().NativeAdd(context));
    }

    private static void sdkNative(Context context, ViewGroup BannerContainer, ViewGroup imageView) {
        // Hides the extra group before the swap, so it stays hidden in the final state.
        imageView.setVisibility(View.GONE);
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().NativeAdd(context));
    }

    /**
     * ImageView counterpart, reached only from the ImageView NativeAd overload.
     */
    private static void sdkNative(Context context, ViewGroup BannerContainer, ImageView imageView) {
        // The image is hidden before the SDK view replaces the container's children.
        imageView.setVisibility(View.GONE);
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().NativeAdd(context));
    }

    /**
     * Final stage for the two-argument NativeBanner; it supplies the banner-shaped SDK view.
     */
    private static void sdkNativeBanner(Context context, ViewGroup BannerContainer) {
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().NativeAddBanner(context));
    }

    private static void sdkNativeBanner(Context context, ViewGroup BannerContainer, ViewGroup imageView) {
        // Hides the extra group, then puts the SDK banner view in as the only child.
        imageView.setVisibility(View.GONE);
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().NativeAddBanner(context));
    }

    /**
     * ImageView counterpart, used by the ImageView NativeBanner overload.
     */
    private static void sdkNativeBanner(Context context, ViewGroup BannerContainer, ImageView imageView) {
        imageView.setVisibility(View.GONE);
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().NativeAddBanner(context));
    }

    /**
     * Final stage for the two-argument ProductNativeAd; it shows the SDK product view.
     */
    private static void sdkProductNativeAds(Context context, ViewGroup BannerContainer) {
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().ProductNativeAdsView(context));
    }

    private static void sdkProductNativeAds(Context context, ViewGroup BannerContainer, ViewGroup imageView) {
        // Hides the group before the product view replaces the container's children.
        imageView.setVisibility(View.GONE);
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().ProductNativeAdsView(context));
    }

    /**
     * ImageView counterpart, reached only from the ImageView ProductNativeAd overload.
     */
    private static void sdkProductNativeAds(Context context, ViewGroup BannerContainer, ImageView imageView) {
        // The image is hidden first, so every ending of that chain leaves it hidden.
        imageView.setVisibility(View.GONE);
        BannerContainer.removeAllViews();
        BannerContainer.addView(new SdkAllAdsClass().ProductNativeAdsView(context));
    }
}

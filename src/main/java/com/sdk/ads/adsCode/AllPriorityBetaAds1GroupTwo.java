/*
 * Manages one Google Mobile Ads app-open ad, loaded with the AM_BETA unit id from AppPrefrence,
 * and shows it as an interstitial during screen changes. All state is static and shared:
 * LoadInterstitialAd must run first to set the context and preferences, and two flags gate loading
 * and navigation. ShowInterstitialAd shows the cached ad only when it is under four hours old and
 * AllAdsKeyPlace.Strcheckad reads "StrClosed". Otherwise it falls back to the in-house ad from
 * ShowBackPressedAds, unless Backprssornot is 1. Most paths then ask AllPriorityBetaAdsGroupTwo to
 * load, and the close listener is called unless the finish tag is "Fail".
 */
package com.sdk.ads.adsCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sdk.ads.backPressed.ShowBackPressedAds;
import com.sdk.ads.backPressed.onBackAdsClose;
import com.sdk.ads.sdkData.AppPrefrence;

import java.util.Date;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AllPriorityBetaAds1GroupTwo {
    /**
     * Context used for loading and showing; every LoadInterstitialAd and ShowInterstitialAd call
     * overwrites it, and showing casts it to Activity.
     */
    private static Context mContext1;

    /**
     * Single listener shared by all callbacks, so a later show call replaces the listener that any
     * pending close callback will invoke.
     */
    private static onInterstitialAdsClose adsListener2;
    private static FullScreenContentCallback fullScreenContentCallback1;
    /**
     * A value of "Fail" suppresses every listener call made from the full-screen callbacks.
     */
    private static String FinishTag1 = "";
    /**
     * Set when the ad is actually on screen and cleared only on dismissal.
     */
    private static boolean isShowingAd1 = false;
    private static AppOpenAd openAd1;
    private static AppOpenAd.AppOpenAdLoadCallback loadCallback1;
    private static AppPrefrence appPrefrence1;
    /**
     * True while a load is in flight; the navigation helpers skip showing ads and act immediately
     * while it is set.
     */
    public static boolean FBCreateRequestFlag1 = false;
    /**
     * Set when a load starts, not when it finishes, and cleared when a show attempt begins. This
     * prevents LoadInterstitialAd from starting a second request until a show happens.
     */
    public static boolean FBCreateLoadedFlag1 = false;
    /**
     * Epoch milliseconds of the last successful load, read by the four-hour freshness check.
     */
    private static long loadTime1 = 0;

    private static void clearRequestFlag() {
        try {
            FBCreateRequestFlag1 = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the success and failure callbacks clear FBCreateRequestFlag1, so navigation stops
     * waiting either way. Needs mContext1 and appPrefrence1 set by LoadInterstitialAd; if they are
     * null, the resulting exception is caught and printed.
     */
    private static void loadAppOpenAd() {
        try {
            loadCallback1 = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    openAd1 = ad;
                    loadTime1 = (new Date()).getTime();
                    AllPriorityBetaAds1GroupTwo.FBCreateRequestFlag1 = false;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("AdmobBetaFive", "Error- " + loadAdError.toString());
                    AllPriorityBetaAds1GroupTwo.clearRequestFlag();
                }
            };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(mContext1, appPrefrence1.getAM_BETA(), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, an ad loaded at 10:00 is available until just before 14:00, and a null ad is
     * never available.
     */
    public static boolean isAdAvailable() {
        return openAd1 != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * For numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms: a difference of 14,399,999
     * returns true and 14,400,000 returns false.
     */
    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - AllPriorityBetaAds1GroupTwo.loadTime1;
        long numMilliSecondsPerHour = 3600000L;
        return dateDifference < numHours * numMilliSecondsPerHour;
    }

    /**
     * Test device ids from AllAdsKeyPlace.TestDeviceID are registered before initialize, so they
     * apply to the requests that follow.
     */
    private static void InitSdk(Context context) {
        RequestConfiguration requestConfiguration = new
                RequestConfiguration.Builder().setTestDeviceIds
                (AllAdsKeyPlace.TestDeviceID).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        MobileAds.initialize(context, new
                OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus
                                                                 initializationStatus) {

                    }
                });
        // Throws a ClassCastException when the context is not an Activity
        Activity activity = (Activity) context;
    }

    /**
     * When no load is in flight, navigation waits for the ad's close callback; otherwise the
     * destination starts at once. Only the exact strings "true", "True" and "TRUE" finish the
     * source. Passing "Fail" suppresses the listener, so navigation would not happen on the ad
     * path.
     */
    public static void ChangeActivityWithAds(Activity SourceActivity,
                                             Class DestinationClass, String FinisTag) {
        if (!FBCreateRequestFlag1) {
            AllPriorityBetaAds1GroupTwo.ShowInterstitialAd
                    (SourceActivity, FinisTag, new
                            onInterstitialAdsClose() {
                                @Override
                                public void onAdsClose() {
                                    Intent iget = new Intent(SourceActivity, DestinationClass);
                                    SourceActivity.startActivity(iget);
                                    if (FinisTag.equals("true") ||
                                            FinisTag.equals("True") || FinisTag.equals("TRUE"))
                                        SourceActivity.finish();
                                }
                            });

        } else {
            Intent iget = new Intent(SourceActivity, DestinationClass);
            SourceActivity.startActivity(iget);

            if (FinisTag.equals("true") ||
                    FinisTag.equals("True") || FinisTag.equals("TRUE"))
                SourceActivity.finish();

        }
    }

    /**
     * Uses the tag "false" so that close callbacks are not suppressed, but the listener does
     * nothing.
     */
    public static void ShowAdsOnCreate(Context context) {
        if (!FBCreateRequestFlag1) {
            AllPriorityBetaAds1GroupTwo.ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                }
            });
        }
    }

    /**
     * The Context must be an Activity, since both branches cast it in order to finish it.
     */
    public static void ShowAdsOnBack(Context SourceActivity) {
        if (!FBCreateRequestFlag1) {
            AllPriorityBetaAds1GroupTwo.ShowInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    Activity SourceActivity1 = (Activity) SourceActivity;
                    SourceActivity1.finish();
                }
            });
        } else {
            Activity SourceActivity1 = (Activity) SourceActivity;
            SourceActivity1.finish();
        }
    }

    /**
     * Sets the shared context and preferences even when ads are off. If AM_BETA is empty, the
     * loaded flag stays true with no ad, so the next ShowInterstitialAd falls through to the
     * in-house ad.
     */
    public static void LoadInterstitialAd(Context context, String FinisTag) {
        try {
            mContext1 = context;
            appPrefrence1 = new AppPrefrence(context);
            if (appPrefrence1.getAds_On_Off().equalsIgnoreCase("on")) {
                InitSdk(context);
                if (!FBCreateLoadedFlag1) {
                    Log.e("Ads2", "FB Req");
                    FinishTag1 = FinisTag;
                    FBCreateLoadedFlag1 = true;
                    FBCreateRequestFlag1 = true;
                    if (!appPrefrence1.getAM_BETA().equals(""))
                        loadAppOpenAd();
                    else
                        clearRequestFlag();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void ShowInterstitialAd(Context context, String FinisTag, onInterstitialAdsClose
            adListener) {
        mContext1 = context;
        // The loaded flag is false when no load was started since the last show, so the in-house
        // ad is used directly.
        if (FBCreateLoadedFlag1) {
            try {
                adsListener2 = adListener;
                // Strcheckad must read "StrClosed" so that a show cannot begin while another ad,
                // cached or in-house, is open.
                if (!isShowingAd1 && isAdAvailable() && AllAdsKeyPlace.Strcheckad.equalsIgnoreCase("StrClosed")) {
                    // Clearing the loaded flag lets the next LoadInterstitialAd call on this class
                    // start a fresh request.
                    FBCreateLoadedFlag1 = false;
                    FinishTag1 = FinisTag;
                    if (!isShowingAd1 && isAdAvailable()) {
                        // The next load is requested through AllPriorityBetaAdsGroupTwo before
                        // this ad is shown.
                        AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);
                        fullScreenContentCallback1 = new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Dropping the shown ad makes isAdAvailable false until another
                                // load succeeds.
                                openAd1 = null;
                                isShowingAd1 = false;
                                if (!FinishTag1.equals("Fail"))
                                    adsListener2.onAdsClose();
                                AllAdsKeyPlace.Strcheckad = "StrClosed";
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // The listener still runs, so a pending navigation continues even
                                // when the ad cannot be shown.
                                if (!FinishTag1.equals("Fail"))
                                    adsListener2.onAdsClose();
                                AllAdsKeyPlace.Strcheckad = "StrClosed";
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Marking "StrOpen" makes the check in ShowInterstitialAd reject
                                // further show attempts until dismissal.
                                AllAdsKeyPlace.Strcheckad = "StrOpen";
                                isShowingAd1 = true;
                            }
                        };
                        openAd1.setFullScreenContentCallback(fullScreenContentCallback1);
                        openAd1.show((Activity) mContext1);
                    } else if (!FinishTag1.equals("Fail")){
                        AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);
                        adsListener2.onAdsClose();
                    }
                } else {
                    // A fresh cached ad is missing or blocked here; when Backprssornot is 1 the
                    // listener is called directly without the in-house ad.
                    FBCreateLoadedFlag1 = false;
                    FinishTag1 = FinisTag;
                    if (AllAdsKeyPlace.Backprssornot == 1) {
                        if (!FinishTag1.equals("Fail"))
                            adsListener2.onAdsClose();
                        AllAdsKeyPlace.Strcheckad = "StrClosed";
                    } else OurThemeAd(mContext1, FinishTag1);
                    AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The listener is stored first because OurThemeAd calls the shared adsListener2, not a
            // parameter.
            adsListener2 = adListener;
            FBCreateLoadedFlag1 = false;
            FinishTag1 = FinisTag;
            OurThemeAd(mContext1, FinisTag);
            AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(mContext1, FinishTag1);
        }
    }

    /**
     * Relies on adsListener2 having been set beforehand. Strcheckad is "StrOpen" while the
     * in-house ad runs, and the close callback, the no-data callback and the exception path all
     * reset it and call the listener unless FinisTag is "Fail", so the caller is not left waiting.
     */
    public static void OurThemeAd(Context context, String FinisTag) {
        try {

            AllAdsKeyPlace.Strcheckad = "StrOpen";
            new ShowBackPressedAds(context, new onBackAdsClose() {
                @Override
                public void onAdsClose() {
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!FinisTag.equals("Fail"))
                        adsListener2.onAdsClose();
                }

                @Override
                public void onNoDataFound() {
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!FinisTag.equals("Fail"))
                        adsListener2.onAdsClose();
                }
            }).ShowBackInterstitialAd(context);
        } catch (Exception e) {
            AllAdsKeyPlace.Strcheckad = "StrClosed";
            if (!FinisTag.equals("Fail"))
                adsListener2.onAdsClose();
            e.printStackTrace();
        }
    }

    /**
     * Same as OurThemeAd, but stores the given listener first, so it can be called without a prior
     * ShowInterstitialAd.
     */
    public static void OurThemeAdforSDK(Context context, String FinisTag, onInterstitialAdsClose
            adListener) {
        try {
            adsListener2 = adListener;
            AllAdsKeyPlace.Strcheckad = "StrOpen";
            new ShowBackPressedAds(context, new onBackAdsClose() {
                @Override
                public void onAdsClose() {
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!FinisTag.equals("Fail"))
                        adsListener2.onAdsClose();
                }

                @Override
                public void onNoDataFound() {
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!FinisTag.equals("Fail"))
                        adsListener2.onAdsClose();
                }
            }).ShowBackInterstitialAd(context);
        } catch (Exception e) {
            AllAdsKeyPlace.Strcheckad = "StrClosed";
            if (!FinisTag.equals("Fail"))
                adsListener2.onAdsClose();
            e.printStackTrace();
        }
    }
}

/*
 * Loads one app open ad, using the unit ID from preferences, and shows it when the caller
 * navigates, goes back or creates a screen; otherwise it falls back to a ShowBackPressedAds
 * interstitial and hands the next load to AllPriorityBetaAds1GroupTwo. All state is static and
 * shared by every caller. FBCreateLoadedFlag records that LoadInterstitialAd started a cycle and
 * is cleared by each show attempt. FBCreateRequestFlag is true while a request is in flight, and
 * callers skip the ad while it is set. openAd and loadTime hold the loaded ad, which is accepted
 * for four hours. Every close path calls the latest adsListener1 unless the tag is "Fail", and
 * sets AllAdsKeyPlace.Strcheckad back to "StrClosed".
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

public class AllPriorityBetaAdsGroupTwo {
    /**
     * The last listener passed to ShowInterstitialAd or OurThemeAdforSDk. Callbacks read it when
     * they fire, so a newer call redirects the close of an ad that is already showing.
     */
    private static onInterstitialAdsClose adsListener1;
    /**
     * Set true once the app open ad is on screen, and reset only when it is dismissed.
     */
    private static boolean isShowingAd = false;
    /**
     * Set by LoadInterstitialAd even when no ad arrives. It blocks a second load in the same cycle
     * and sends ShowInterstitialAd down its loaded path. Every ShowInterstitialAd call clears it.
     */
    public static boolean FBCreateLoadedFlag = false;
    /**
     * True from the start of a request until the load callback runs, or until an empty unit ID is
     * found. While it is true, the navigation, back and create helpers skip the ad.
     */
    public static boolean FBCreateRequestFlag = false;

    /**
     * Replaced by each load or show call. The show path casts it to Activity.
     */
    private static Context mContext;
    private static AppPrefrence appPrefrence;

    private static AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private static AppOpenAd openAd = null;
    private static FullScreenContentCallback fullScreenContentCallback;

    /**
     * Epoch milliseconds of the last successful load, used for the four-hour age check.
     */
    private static long loadTime = 0;

    /**
     * The tag from the latest load or show call. Callbacks read it when they fire, and the value
     * "Fail" stops adsListener1 from being called.
     */
    private static String FinishTag = "";

    /**
     * Opens DestinationClass at once while a request is pending. Otherwise it opens it from the
     * ad's close listener, so with tag "Fail" no navigation follows.
     */
    public static void ChangeActivityWithAds(Activity SourceActivity, Class DestinationClass, String FinisTag) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    Intent in = new Intent(SourceActivity, DestinationClass);
                    SourceActivity.startActivity(in);
                    // Only "true", "True" and "TRUE" finish the source activity. Other casings
                    // such as "tRue" do not.
                    if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                        SourceActivity.finish();
                    }
                }
            });

        } else {
            Intent in = new Intent(SourceActivity, DestinationClass);
            SourceActivity.startActivity(in);
            if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                SourceActivity.finish();
            }
        }
    }

    /**
     * Registers AllAdsKeyPlace.TestDeviceID as the test devices and starts MobileAds. The
     * completion callback is empty, so nothing waits for initialization to finish.
     */
    private static void InitSdk(Context ctx) {

        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(AllAdsKeyPlace.TestDeviceID).build()); // setting TestAdsid

        MobileAds.initialize(ctx, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        Activity activity = (Activity) ctx;
    }

    /**
     * Runs only when the Ads_On_Off preference equals "on", ignoring case. While
     * FBCreateLoadedFlag is set, further calls do nothing, so each show cycle makes one request at
     * most.
     */
    public static void LoadInterstitialAd(Context context, String FinisTag) {
        try {
            mContext = context;
            appPrefrence = new AppPrefrence(context);
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                InitSdk(mContext);
                if (!FBCreateLoadedFlag) {
                    Log.e("AdsBeta", "FB Req");
                    // Flags are set before the request, so the show path counts this cycle as
                    // loaded even if no ad comes back.
                    FinishTag = FinisTag;
                    FBCreateLoadedFlag = true;
                    FBCreateRequestFlag = true;
                    // An empty AM_BETA ID only clears the request flag. FBCreateLoadedFlag stays
                    // true, and because openAd is missing, ShowInterstitialAd then takes its
                    // fallback branch.
                    if (!appPrefrence.getAM_BETA().equals("")) {
                        loadAppOpenAd();
                    } else {
                        clearRequestFlag();
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only logged, and any flags already set stay set.
            e.printStackTrace();
        }
    }


    private static void clearRequestFlag() {
        try {
            FBCreateRequestFlag = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Marks an ad as open and shows the ShowBackPressedAds interstitial. A close, no data or a
     * thrown exception all reset Strcheckad and call adsListener1 unless the tag is "Fail". It
     * relies on adsListener1 having been set by an earlier call.
     */
    public static void OurThemeAd(Context context, final String FinisTags) {
        try {
            AllAdsKeyPlace.Strcheckad = "StrOpen";
            ShowBackPressedAds ShowBackPressedAds = new ShowBackPressedAds(context, new onBackAdsClose() {
                @Override
                public void onAdsClose() {
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!FinisTags.equals("Fail")) {
                        adsListener1.onAdsClose();
                    }
                }

                @Override
                public void onNoDataFound() {
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!FinisTags.equals("Fail")) {
                        adsListener1.onAdsClose();
                    }
                }
            });
            ShowBackPressedAds.ShowBackInterstitialAd(context);
        } catch (Exception e) {
            AllAdsKeyPlace.Strcheckad = "StrClosed";
            if (!FinisTags.equals("Fail")) {
                adsListener1.onAdsClose();
            }
            e.printStackTrace();
        }

    }

    /**
     * Same flow as OurThemeAd, but it stores Listener first, so it does not depend on an earlier
     * show call.
     */
    public static void OurThemeAdforSDk(Context context, final String FinisTags, onInterstitialAdsClose Listener) {
        try {
            AllAdsKeyPlace.Strcheckad = "StrOpen";
            adsListener1 = Listener;
            ShowBackPressedAds ShowBackPressedAds = new ShowBackPressedAds(context, new onBackAdsClose() {
                @Override
                public void onAdsClose() {
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!FinisTags.equals("Fail")) {
                        adsListener1.onAdsClose();
                    }
                }

                @Override
                public void onNoDataFound() {
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    if (!FinisTags.equals("Fail")) {
                        adsListener1.onAdsClose();
                    }
                }
            });
            ShowBackPressedAds.ShowBackInterstitialAd(context);
        } catch (Exception e) {
            AllAdsKeyPlace.Strcheckad = "StrClosed";
            if (!FinisTags.equals("Fail")) {
                adsListener1.onAdsClose();
            }
            e.printStackTrace();
        }

    }


    /**
     * Finishes the activity after the ad closes, or at once while a request is pending. Its tag
     * "false" never stops the listener, and SourceActivity must be an Activity for the cast.
     */
    public static void ShowAdsOnBack(Context SourceActivity) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    ((Activity) SourceActivity).finish();
                }
            });

        } else {
            ((Activity) SourceActivity).finish();
        }
    }

    /**
     * Shows an ad with a no-op close listener, and does nothing while a request is pending.
     */
    public static void ShowAdsOnCreate(Context context) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                }
            });
        }
    }

    /**
     * Picks one of three routes. Trace: after a load whose ad arrived one hour ago, with
     * Strcheckad "StrClosed" and no ad showing, the else branch shows the app open ad. If the ad
     * is five hours old, isAdAvailable is false and the first branch falls back. If no load ran
     * this cycle, the outer else shows OurThemeAd. Every route also starts
     * AllPriorityBetaAds1GroupTwo loading, except the no-ad case with tag "Fail".
     */
    public static void ShowInterstitialAd(Context context, String FinisTag, onInterstitialAdsClose listener) {
        mContext = context;
        adsListener1 = listener;
        if (FBCreateLoadedFlag) {
            try {
                adsListener1 = listener;
                // Falls back when an ad is already showing, no fresh ad is held, or another ad has
                // marked Strcheckad as open.
                if (isShowingAd || !isAdAvailable() || !AllAdsKeyPlace.Strcheckad.equalsIgnoreCase("StrClosed")) {
                    // Clearing the flag lets the next LoadInterstitialAd call start a new request.
                    FBCreateLoadedFlag = false;
                    FinishTag = FinisTag;
                    // When AllAdsKeyPlace.Backprssornot equals 1, the listener runs at once and no
                    // fallback ad is shown.
                    if (AllAdsKeyPlace.Backprssornot == 1) {
                        if (!FinishTag.equals("Fail")) {
                            adsListener1.onAdsClose();
                        }
                        AllAdsKeyPlace.Strcheckad = "StrClosed";
                    } else {
                        OurThemeAd(mContext, FinishTag);
                    }
                    AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, FinishTag);
                } else {
                    FBCreateLoadedFlag = false;
                    FinishTag = FinisTag;
                    // Checked again because availability depends on the clock at the moment of the
                    // call.
                    if (!isShowingAd && isAdAvailable()) {
                        AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, FinishTag);
                        // A fresh callback is built for each show. It reads FinishTag and
                        // adsListener1 when it fires, not when it is built.
                        fullScreenContentCallback =
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Dropping the ad makes isAdAvailable false. This class
                                        // requests a new one only on the next LoadInterstitialAd
                                        // call.
                                        openAd = null;
                                        isShowingAd = false;
                                        if (!FinishTag.equals("Fail")) {
                                            adsListener1.onAdsClose();
                                        }
                                        AllAdsKeyPlace.Strcheckad = "StrClosed";
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // A failed show leaves openAd and isShowingAd untouched,
                                        // so the same ad can be tried again within its four hours.
                                        if (!FinishTag.equals("Fail")) {
                                            adsListener1.onAdsClose();
                                        }
                                        AllAdsKeyPlace.Strcheckad = "StrClosed";
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Marking Strcheckad as open blocks AppOpenManager and
                                        // later fallbacks while this ad is on screen.
                                        AllAdsKeyPlace.Strcheckad = "StrOpen";
                                        isShowingAd = true;
                                    }
                                };

                        openAd.setFullScreenContentCallback(fullScreenContentCallback);
                        // mContext must be an Activity. If the cast throws, the catch below only
                        // logs it.
                        openAd.show((Activity) mContext);

                    } else {
                        // With tag "Fail" this branch neither starts the next loader nor calls the
                        // listener.
                        if (!FinishTag.equals("Fail")) {
                            AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, FinishTag);
                            adsListener1.onAdsClose();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            adsListener1 = listener;
            FBCreateLoadedFlag = false;
            FinishTag = FinisTag;
            OurThemeAd(mContext, FinisTag);
            AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(mContext, FinishTag);
        }
    }

    /**
     * Requests a portrait app open ad for the AM_BETA unit. On success it stores the ad and the
     * load time and clears the request flag. On failure it logs and clears the flag but leaves
     * openAd as it was.
     */
    private static void loadAppOpenAd() {
        try {
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            openAd = ad;
                            loadTime = (new Date()).getTime();
                            FBCreateRequestFlag = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e("AdmobBetaFive", "Error- " + loadAdError.toString());
                            clearRequestFlag();
                        }
                    };

            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(mContext, appPrefrence.getAM_BETA(), request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only while an ad is held and was loaded under four hours ago.
     */
    public static boolean isAdAvailable() {
        return openAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Compares elapsed milliseconds with numHours × 3,600,000. For 4 hours the limit is
     * 14,400,000, so an ad loaded exactly four hours ago counts as stale because the test is
     * strictly less-than.
     */
    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

}

/*
 * Loads and shows one AdMob interstitial held in static fields, alternating with
 * AllInterstitialAdsPriority1GroupTwo. Each show here clears this class's loaded flag and starts
 * the partner's load, so the partner's next show can find a fresh ad. FBCreateLoadedFlag blocks
 * repeat loads until the next show, and FBCreateRequestFlag stays true while a load is in flight;
 * during that time the show helpers bypass the ad and run the caller's next step directly. The
 * shared AllAdsKeyPlace.Strcheckad marker stops two full-screen ads from opening together.
 */
package com.sdk.ads.adsCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sdk.ads.backPressed.onBackAdsClose;
import com.sdk.ads.sdkData.AppPrefrence;

/**
 * The interstitial ("front") ads on unit AM_INTERTITIAL, paired with
 * AllInterstitialAdsPriority1GroupTwo as the Beta pair is: each show starts the other's load.
 * Without a loaded ad the SDK's own full-screen ad is shown, or on a back press the caller just
 * goes on.
 */
public class AllInterstitialAdsPriorityGroupTwo {
    /**
     * Listener of the most recent show; each show replaces it, so the full-screen callbacks always
     * call the latest caller.
     */
    private static onInterstitialAdsClose adsListener1;
    /**
     * The loaded ad; set to null once it is dismissed or fails to show, so no ad is shown twice.
     */
    private static InterstitialAd interstitialAd = null;
    /**
     * Tag of the most recent show, read when the ad closes; "Fail" keeps the listener from being
     * called.
     */
    private static String FinishTag = "";
    /**
     * Set when a load starts and cleared only by ShowInterstitialAd, so at most one load starts
     * between two shows.
     */
    public static boolean FBCreateLoadedFlag = false;
    /**
     * True while a request is outstanding, and cleared on load success, on load failure, or at
     * once when no unit id is stored.
     */
    public static boolean FBCreateRequestFlag = false;

    /**
     * Does nothing unless Ads_On_Off equals "on", ignoring case.
     */
    public static void LoadInterstitialAd(Context context, String FinisTag) {
        try {
            AppPrefrence appPrefrence = new AppPrefrence(context);
            if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on")) {
                // Test device ids go in before initialize and the load, so requests from those
                // devices are served test ads.
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(AllAdsKeyPlace.TestDeviceID).build());
                MobileAds.initialize(context, initializationStatus -> {
                });
                // initialize runs on every call, even when this flag check then skips the request.
                if (!FBCreateLoadedFlag) {
                    FBCreateLoadedFlag = true;
                    FBCreateRequestFlag = true;
                    // With no unit id stored no request is made, and the request flag drops at
                    // once so the show helpers do not hold back.
                    if (!appPrefrence.getAM_INTERTITIAL().equals("")) {
                        InterstitialAd.load(context, appPrefrence.getAM_INTERTITIAL(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                interstitialAd = ad;
                                FBCreateRequestFlag = false;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("AdmobInter", "Error- " + loadAdError.toString());
                                FBCreateRequestFlag = false;
                            }
                        });
                    } else {
                        FBCreateRequestFlag = false;
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed; the caller continues.
            e.printStackTrace();
        }
    }

    /**
     * Shows with an empty listener and the tag "false", only when no load is pending; otherwise
     * nothing happens.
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
     * The callback runs after the ad or its fallback closes, or immediately while a load is still
     * pending.
     */
    public static void ShowAdsWithCallBack(Context context, onBackAdsClose onBackAdsClose) {
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    onBackAdsClose.onAdsClose();
                }
            });
        } else {
            onBackAdsClose.onAdsClose();
        }
    }

    /**
     * The target activity starts after the ad closes, or at once while a load is pending.
     */
    public static void ChangeActivityWithAds(Activity SourceActivity, Class DestinationClass, String FinisTag) {
        onInterstitialAdsClose next = new onInterstitialAdsClose() {
            @Override
            public void onAdsClose() {
                SourceActivity.startActivity(new Intent(SourceActivity, DestinationClass));
                // Only "true", "True" or "TRUE" finish the source; a mixed case such as "tRue"
                // leaves it open.
                if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                    SourceActivity.finish();
                }
            }
        };
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(SourceActivity, FinisTag, next);
        } else {
            next.onAdsClose();
        }
    }

    /**
     * Like ChangeActivityWithAds without starting anything; a tag other than those three spellings
     * of true makes the step a no-op.
     */
    public static void CloseActivityWithAds(Activity SourceActivity, String FinisTag) {
        onInterstitialAdsClose next = new onInterstitialAdsClose() {
            @Override
            public void onAdsClose() {
                if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                    SourceActivity.finish();
                }
            }
        };
        if (!FBCreateRequestFlag) {
            ShowInterstitialAd(SourceActivity, FinisTag, next);
        } else {
            next.onAdsClose();
        }
    }

    /**
     * Shows the held ad when no other full-screen ad is open; otherwise falls back as the Beta
     * pair does. Either way the load of the other group starts. The tag "Fail" suppresses the
     * listener.
     */
    public static void ShowInterstitialAd(Context context, String FinisTag, onInterstitialAdsClose listener) {
        // Kept in static fields because the full-screen callbacks that read them fire later.
        adsListener1 = listener;
        FinishTag = FinisTag;
        // Clearing this lets the next LoadInterstitialAd of this class, which the partner's show
        // triggers, make a new request.
        FBCreateLoadedFlag = false;
        // The partner's load starts before this ad shows, so the partner can have an ad ready for
        // its next show.
        AllInterstitialAdsPriority1GroupTwo.LoadInterstitialAd(context, FinishTag);
        try {
            // Shows only while Strcheckad is "StrClosed", so an ad never opens over another
            // full-screen ad.
            if (interstitialAd != null && AllAdsKeyPlace.Strcheckad.equalsIgnoreCase("StrClosed")) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Nulling the ad first prevents a second show, and the marker is reset
                        // before the caller's step runs.
                        interstitialAd = null;
                        AllAdsKeyPlace.Strcheckad = "StrClosed";
                        if (!FinishTag.equals("Fail")) {
                            adsListener1.onAdsClose();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;
                        AllAdsKeyPlace.Strcheckad = "StrClosed";
                        if (!FinishTag.equals("Fail")) {
                            adsListener1.onAdsClose();
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Flags a full-screen ad as open, so concurrent show calls take the
                        // fallback paths.
                        AllAdsKeyPlace.Strcheckad = "StrOpen";
                    }
                });
                // context must be an Activity; any other Context throws ClassCastException, which
                // the catch block prints.
                interstitialAd.show((Activity) context);
            } else if (AllAdsKeyPlace.Backprssornot == 1) {
                // When Backprssornot is 1 and no ad can show, the marker is reset and the caller's
                // step runs right away, with no ad.
                AllAdsKeyPlace.Strcheckad = "StrClosed";
                if (!FinishTag.equals("Fail")) {
                    adsListener1.onAdsClose();
                }
            } else {
                // Otherwise the SDK's own full-screen ad from AllPriorityBetaAdsGroupTwo takes
                // over, with the same tag and listener.
                AllPriorityBetaAdsGroupTwo.OurThemeAdforSDk(context, FinishTag, adsListener1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

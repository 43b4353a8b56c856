/*
 * Loads and shows one AdMob interstitial held in static fields, alternating with
 * AllInterstitialAdsPriorityGroupTwo. Each show here clears this class's loaded flag and starts
 * the other class's load, so the other side can find a fresh ad on its next show.
 * FBCreateLoadedFlag1 blocks repeat loads until the next show, and FBCreateRequestFlag1 stays true
 * while a load is in flight; during that time the show helpers skip the ad and run the caller's
 * next step directly. The shared AllAdsKeyPlace.Strcheckad marker keeps two full-screen ads from
 * opening at once.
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
 * AllInterstitialAdsPriorityGroupTwo as the Beta pair is: each show starts the other's load.
 * Without a loaded ad the SDK's own full-screen ad is shown, or on a back press the caller just
 * goes on.
 */
public class AllInterstitialAdsPriority1GroupTwo {
    /**
     * Listener of the latest show; each show overwrites it, so the dismiss callback calls
     * whichever caller came last.
     */
    private static onInterstitialAdsClose adsListener2;
    /**
     * The loaded ad; cleared when it is dismissed or fails to show, so each ad is shown at most
     * once.
     */
    private static InterstitialAd interstitialAd1 = null;
    /**
     * Tag of the latest show, read later by the callbacks; the value "Fail" mutes the listener.
     */
    private static String FinishTag1 = "";
    /**
     * Set when a load starts and cleared only by ShowInterstitialAd, so at most one load starts
     * between two shows.
     */
    public static boolean FBCreateLoadedFlag1 = false;
    /**
     * True from the start of a load until it succeeds or fails, and cleared at once when no unit
     * id is stored.
     */
    public static boolean FBCreateRequestFlag1 = false;

    /**
     * Does nothing unless Ads_On_Off equals "on", ignoring case.
     */
    public static void LoadInterstitialAd(Context context, String FinisTag) {
        try {
            AppPrefrence appPrefrence1 = new AppPrefrence(context);
            if (appPrefrence1.getAds_On_Off().equalsIgnoreCase("on")) {
                // Test device ids are set before initialize and before the load, so requests from
                // those devices get test ads.
                MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(AllAdsKeyPlace.TestDeviceID).build());
                MobileAds.initialize(context, initializationStatus -> {
                });
                // initialize runs on every call, even when this check then skips the load.
                if (!FBCreateLoadedFlag1) {
                    FBCreateLoadedFlag1 = true;
                    FBCreateRequestFlag1 = true;
                    // An empty unit id means no request, so the request flag is reset at once and
                    // the show helpers do not wait on it.
                    if (!appPrefrence1.getAM_INTERTITIAL().equals("")) {
                        InterstitialAd.load(context, appPrefrence1.getAM_INTERTITIAL(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                interstitialAd1 = ad;
                                FBCreateRequestFlag1 = false;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.e("AdmobInter1", "Error- " + loadAdError.toString());
                                FBCreateRequestFlag1 = false;
                            }
                        });
                    } else {
                        FBCreateRequestFlag1 = false;
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are only printed; the caller carries on.
            e.printStackTrace();
        }
    }

    /**
     * Shows with an empty listener and the tag "false", and only when no load is in flight;
     * otherwise it does nothing.
     */
    public static void ShowAdsOnCreate(Context context) {
        if (!FBCreateRequestFlag1) {
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                }
            });
        }
    }

    /**
     * The callback runs after the ad or its fallback closes, or straight away while a load is
     * still in flight.
     */
    public static void ShowAdsWithCallBack(Context context, onBackAdsClose onBackAdsClose) {
        if (!FBCreateRequestFlag1) {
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
     * The next activity starts after the ad closes, or at once while a load is in flight.
     */
    public static void ChangeActivityWithAds(Activity SourceActivity, Class DestinationClass, String FinisTag) {
        onInterstitialAdsClose next = new onInterstitialAdsClose() {
            @Override
            public void onAdsClose() {
                SourceActivity.startActivity(new Intent(SourceActivity, DestinationClass));
                // Only "true", "True" or "TRUE" finish the source activity; "tRue" does not,
                // unlike the ignore-case check in SplashBetaAds.
                if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                    SourceActivity.finish();
                }
            }
        };
        if (!FBCreateRequestFlag1) {
            ShowInterstitialAd(SourceActivity, FinisTag, next);
        } else {
            next.onAdsClose();
        }
    }

    /**
     * Same flow as ChangeActivityWithAds with nothing started; for any tag other than those three
     * spellings of true, the step does nothing.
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
        if (!FBCreateRequestFlag1) {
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
        // Listener and tag go into static fields because the full-screen callbacks that read them
        // run later.
        adsListener2 = listener;
        FinishTag1 = FinisTag;
        // Clearing this allows the next LoadInterstitialAd of this class, which the partner's show
        // triggers, to start a fresh request.
        FBCreateLoadedFlag1 = false;
        // The partner's load starts before this ad shows, so the partner can have an ad ready for
        // its next show.
        AllInterstitialAdsPriorityGroupTwo.LoadInterstitialAd(context, FinishTag1);
        try {
            // Shows only while Strcheckad is "StrClosed", that is, while no other full-screen ad
            // is open.
            if (interstitialAd1 != null && AllAdsKeyPlace.Strcheckad.equalsIgnoreCase("StrClosed")) {
                interstitialAd1.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The ad is dropped first so it never shows twice, and the marker is back
                        // to closed before the caller's step runs.
                        interstitialAd1 = null;
                        AllAdsKeyPlace.Strcheckad = "StrClosed";
                        if (!FinishTag1.equals("Fail")) {
                            adsListener2.onAdsClose();
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd1 = null;
                        AllAdsKeyPlace.Strcheckad = "StrClosed";
                        if (!FinishTag1.equals("Fail")) {
                            adsListener2.onAdsClose();
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Marks a full-screen ad as open, so other show calls fall back instead of
                        // stacking ads.
                        AllAdsKeyPlace.Strcheckad = "StrOpen";
                    }
                });
                // context must be an Activity here; any other Context throws ClassCastException,
                // which the catch block prints.
                interstitialAd1.show((Activity) context);
            } else if (AllAdsKeyPlace.Backprssornot == 1) {
                // When Backprssornot is 1 and no ad can show, the marker is reset and the caller's
                // step runs at once, with no ad at all.
                AllAdsKeyPlace.Strcheckad = "StrClosed";
                if (!FinishTag1.equals("Fail")) {
                    adsListener2.onAdsClose();
                }
            } else {
                // Otherwise the SDK's own full-screen ad from AllPriorityBetaAds1GroupTwo stands
                // in and receives the same tag and listener.
                AllPriorityBetaAds1GroupTwo.OurThemeAdforSDK(context, FinishTag1, adsListener2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

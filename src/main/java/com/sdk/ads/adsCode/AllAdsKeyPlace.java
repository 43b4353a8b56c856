/*
 * Static entry points that first check the AppPrefrence ads switch for "on", in any letter case,
 * and then load or show interstitial and beta ads from two provider groups in turn. Shared static
 * counters carry state across calls: intertitialCounter, betaCounter and sdkCounter flip between 0
 * and 1 to alternate the first and second group, while FrontshowadsCounter and alternetCounter
 * throttle forward and back ads by Front_cnt and Back_cnt. When ads are off, the navigation and
 * close methods still start or finish activities, and the callback method still calls onAdsClose,
 * so the caller's flow goes on.
 */
package com.sdk.ads.adsCode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sdk.ads.SdkAllAdsClass;
import com.sdk.ads.backPressed.onBackAdsClose;
import com.sdk.ads.sdkData.AppPrefrence;

import java.util.Arrays;
import java.util.List;

public class AllAdsKeyPlace {
    /**
     * Counts back presses since the last back ad and goes back to 0 once it reaches Back_cnt.
     */
    public static int alternetCounter;
    public static String Strcheckad = "";
    public static List<String> TestDeviceID = Arrays.asList(new String[]{"4F8DA3802A95CA3D29452095741ED02E"});
    public static String CF = "";
    public static String CURL = "";
    public static String VideoURL = "";
    public static String RoomId = "";
    /**
     * 0 selects AllInterstitialAdsPriorityGroupTwo and 1 selects
     * AllInterstitialAdsPriority1GroupTwo; any other value matches neither branch, so no
     * interstitial is shown.
     */
    public static int intertitialCounter;
    public static int betaCounter;
    public static int sdkCounter;
    public static int FrontshowadsCounter = 0;
    public static int DirectCall;
    /**
     * Set to 0 by the show-on-create and callback paths and to 1 when a back press goes through
     * CloseActivityWithAds with ads on.
     */
    public static int Backprssornot = 0;

    /**
     * Starts loading from the splash beta provider and both beta groups at once, each given "Fail"
     * as its second argument.
     */
    public static void LoadSplashBetaAds(Context context) {
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            SplashBetaAds.LoadInterstitialAd(context, "Fail");
            AllPriorityBetaAdsGroupTwo.LoadInterstitialAd(context, "Fail");
            AllPriorityBetaAds1GroupTwo.LoadInterstitialAd(context, "Fail");
        }
    }

    /**
     * Preloads both interstitial groups, the two that the alternating show methods pick between.
     */
    public static void LoadInterstitialAds(Context context) {
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            AllInterstitialAdsPriorityGroupTwo.LoadInterstitialAd(context, "Fail");
            AllInterstitialAdsPriority1GroupTwo.LoadInterstitialAd(context, "Fail");
        }
    }

    public static void ShowInterstitialAdsOnCreate(Context context) {
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            Backprssornot = 0;
            // A zero Front_cnt shows nothing and leaves the counter alone, which also keeps the
            // modulo below from dividing by zero.
            if (new AppPrefrence(context).getFront_cnt() != 0) {
                // The counter advances on every call, so with Front_cnt 3 an ad is tried at 0, 3,
                // 6 and so on, and calls at 1, 2, 4 and 5 only move it on.
                if (FrontshowadsCounter % new AppPrefrence(context).getFront_cnt() == 0) {
                    FrontshowadsCounter++;
                    // Shows from the first group and moves to the second, or shows from the second
                    // and moves back to the first.
                    if (intertitialCounter == 0) {
                        AllInterstitialAdsPriorityGroupTwo.ShowAdsOnCreate(context);
                        intertitialCounter++;
                    } else if (intertitialCounter == 1) {
                        AllInterstitialAdsPriority1GroupTwo.ShowAdsOnCreate(context);
                        intertitialCounter = 0;
                    }
                } else {
                    FrontshowadsCounter++;
                }
            }
        }
    }

    /**
     * With ads on, the back handling belongs to SdkAllAdsClass; with ads off, the activity is
     * simply finished.
     */
    public static void ShowInterstitialAdsOnBack(Activity activity) {
        if (new AppPrefrence(activity).getAds_On_Off().equalsIgnoreCase("on")) {
            SdkAllAdsClass sdkAllAdsClass = new SdkAllAdsClass();
            sdkAllAdsClass.ShowInterstitialAdsOnBack(activity);
        } else {
            activity.finish();
        }
    }

    /**
     * Every path that shows no ad calls onAdsClose at once, so the caller always gets its
     * callback; when an ad is chosen, the chosen group receives the callback instead. With
     * Front_cnt 2, the first call shows an ad, the second calls onAdsClose directly, and the third
     * shows again.
     */
    public static void ShowInterstitialWithCallBack(Context context,onBackAdsClose onBackAdsClose) {
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            Backprssornot = 0;
            if (new AppPrefrence(context).getFront_cnt() != 0) {
                if (FrontshowadsCounter % new AppPrefrence(context).getFront_cnt() == 0) {
                    FrontshowadsCounter++;
                    if (intertitialCounter == 0) {
                        AllInterstitialAdsPriorityGroupTwo.ShowAdsWithCallBack(context,onBackAdsClose);
                        intertitialCounter++;
                    } else if (intertitialCounter == 1) {
                        AllInterstitialAdsPriority1GroupTwo.ShowAdsWithCallBack(context,onBackAdsClose);
                        intertitialCounter = 0;
                    }
                } else {
                    FrontshowadsCounter++;
                    onBackAdsClose.onAdsClose();
                }
            } else {
                onBackAdsClose.onAdsClose();
            }
        } else {
            onBackAdsClose.onAdsClose();
        }
    }

    /**
     * Alternates the two beta groups on every call, with no Front_cnt throttle.
     */
    public static void ShowBetaAdsOnCreate(Context context) {
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            if (betaCounter == 0) {
                AllPriorityBetaAdsGroupTwo.ShowAdsOnCreate(context);
                betaCounter++;
            } else if (betaCounter == 1) {
                AllPriorityBetaAds1GroupTwo.ShowAdsOnCreate(context);
                betaCounter = 0;
            }
        }
    }

    /**
     * Same alternation as ShowBetaAdsOnCreate, but through each group's back-press display.
     */
    public static void ShowBetaAdsOnBreakPress(Context context) {
        if (new AppPrefrence(context).getAds_On_Off().equalsIgnoreCase("on")) {
            if (betaCounter == 0) {
                AllPriorityBetaAdsGroupTwo.ShowAdsOnBack(context);
                betaCounter++;
            } else if (betaCounter == 1) {
                AllPriorityBetaAds1GroupTwo.ShowAdsOnBack(context);
                betaCounter = 0;
            }
        }
    }

    /**
     * With ads on, the chosen group gets the activity, target and tag. With ads off,
     * intertitialCounter is reset so the next ads-on call starts from the first group.
     */
    public static void ChangeActivityWithAds(final Activity activity, Class toClass, final String FinisTag) {
        if (new AppPrefrence(activity).getAds_On_Off().equalsIgnoreCase("on")) {
            if (intertitialCounter == 0) {
                AllInterstitialAdsPriorityGroupTwo.ChangeActivityWithAds(activity, toClass, FinisTag);
                intertitialCounter++;
            } else if (intertitialCounter == 1) {
                AllInterstitialAdsPriority1GroupTwo.ChangeActivityWithAds(activity, toClass, FinisTag);
                intertitialCounter = 0;
            }
        } else {
            intertitialCounter = 0;
            Intent i = new Intent(activity, toClass);
            activity.startActivity(i);
            // Only the exact spellings "true", "True" and "TRUE" finish the activity here, unlike
            // the beta overloads, which ignore case.
            if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                activity.finish();
            }
        }

    }

    public static void ChangeActivityWithBetaAds(final Activity activity, Class toClass, final String FinisTag) {
        if (new AppPrefrence(activity).getAds_On_Off().equalsIgnoreCase("on")) {
            SplashBetaAds.ChangeActivityWithAds(activity, toClass, FinisTag);
        } else {
            Intent i = new Intent(activity, toClass);
            activity.startActivity(i);
            if (FinisTag.equalsIgnoreCase("true")) {
                activity.finish();
            }
        }
    }

    /**
     * Takes a ready Intent so the caller can add extras before it is handed to SplashBetaAds or
     * started directly.
     */
    public static void ChangeActivityWithBetaAds(final Activity activity, Intent i, final String FinisTag) {
        if (new AppPrefrence(activity).getAds_On_Off().equalsIgnoreCase("on")) {
            SplashBetaAds.ChangeActivityWithAds(activity, i, FinisTag);
        } else {
            activity.startActivity(i);
            if (FinisTag.equalsIgnoreCase("true")) {
                activity.finish();
            }
        }
    }

    /**
     * BackPress_Priority picks one of three kinds of ad, and any other value shows none. With
     * Back_cnt 3, the first two presses only finish the activity when the tag says so, and the
     * third shows an ad and resets the count. Because the counter is incremented before the
     * equality check, a Back_cnt of 0 never matches.
     */
    public static void CloseActivityWithAds(final Activity SourceActivity, final String FinisTag) {
        if (new AppPrefrence(SourceActivity).getAds_On_Off().equalsIgnoreCase("on")) {
            Backprssornot = 1;
            if (new AppPrefrence(SourceActivity).getBackPress_Priority().equalsIgnoreCase("Inter")) {
                alternetCounter++;
                if (alternetCounter == new AppPrefrence(SourceActivity).getBack_cnt()) {
                    alternetCounter = 0;
                    // On the ad path the activity is not finished here; FinisTag is passed to the
                    // chosen interstitial group.
                    if (intertitialCounter == 0) {
                        AllInterstitialAdsPriorityGroupTwo.CloseActivityWithAds(SourceActivity, FinisTag);
                        intertitialCounter++;
                    } else if (intertitialCounter == 1) {
                        AllInterstitialAdsPriority1GroupTwo.CloseActivityWithAds(SourceActivity, FinisTag);
                        intertitialCounter = 0;
                    }
                } else if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                    SourceActivity.finish();
                }
            } else if (new AppPrefrence(SourceActivity).getBackPress_Priority().equalsIgnoreCase("Beta")) {
                alternetCounter++;
                if (alternetCounter == new AppPrefrence(SourceActivity).getBack_cnt()) {
                    Log.e("Aave Chhe", "Yes");
                    alternetCounter = 0;
                    // This beta branch passes no FinisTag and does not finish SourceActivity
                    // itself.
                    if (betaCounter == 0) {
                        AllPriorityBetaAdsGroupTwo.ShowAdsOnBack(SourceActivity);
                        betaCounter++;
                    } else if (betaCounter == 1) {
                        AllPriorityBetaAds1GroupTwo.ShowAdsOnBack(SourceActivity);
                        betaCounter = 0;
                    }
                } else if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                    SourceActivity.finish();
                }
            } else if (new AppPrefrence(SourceActivity).getBackPress_Priority().equalsIgnoreCase("SDK")) {
                alternetCounter++;
                if (alternetCounter == new AppPrefrence(SourceActivity).getBack_cnt()) {
                    alternetCounter = 0;
                    if (sdkCounter == 0) {
                        // The activity is finished from the close callback, after the ad is
                        // dismissed, and only when the tag spells true.
                        AllPriorityBetaAdsGroupTwo.OurThemeAdforSDk(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                            @Override
                            public void onAdsClose() {
                                if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                                    SourceActivity.finish();
                                }
                            }
                        });
                        sdkCounter++;
                    } else if (sdkCounter == 1) {
                        AllPriorityBetaAds1GroupTwo.OurThemeAdforSDK(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                            @Override
                            public void onAdsClose() {
                                if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                                    SourceActivity.finish();
                                }
                            }
                        });
                        sdkCounter = 0;
                    }
                } else if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                    SourceActivity.finish();
                }
            } else {
                // An unrecognised priority resets all three alternation counters, so the next ad
                // of any kind starts with the first group.
                intertitialCounter = 0;
                betaCounter = 0;
                sdkCounter = 0;
                if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                    SourceActivity.finish();
                }
            }
        } else {
            // With ads off, the counters are cleared as well, and the activity is only finished
            // when the tag asks for it.
            intertitialCounter = 0;
            betaCounter = 0;
            sdkCounter = 0;
            if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                SourceActivity.finish();
            }
        }

    }
}

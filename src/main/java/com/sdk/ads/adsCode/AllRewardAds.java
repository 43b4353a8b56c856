/*
 * Loads and shows one rewarded interstitial ad, held in a static field shared by all callers.
 * LoadRewardAds starts a load and returns a flag left by earlier loads, while loadRewardAds
 * reports the outcome to a listener. Both loads register the AM_AppID preference as a test device
 * ID, use the AM_Rewarded_Video unit and show a toast on failure. ShowRewardAdsWithListner
 * attaches callbacks that drop the held ad once it shows, fails or is dismissed. It starts the
 * next load after a failure, a dismissal or an earned reward. The reward outcome is kept in
 * gotReward and passed to the dismissal callback.
 */
package com.sdk.ads.adsCode;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.sdk.ads.sdkData.AppPrefrence;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AllRewardAds {
    private static RewardedInterstitialAd rewardedInterstitialAd;
    private static AppPrefrence appPrefrence;
    /**
     * Reset at the start of each show and set in the reward callback. The dismissal callback reads
     * it, so it reports false when no reward event came first.
     */
    public static boolean gotReward;

    /**
     * A one-element array so the load callback can write it. It is set true on load success and
     * false on failure, and showing the ad does not reset it.
     */
    public static boolean[] loaded = new boolean[1];

    /**
     * The load is asynchronous, so the returned loaded[0] reflects an earlier load, not this one.
     * The first call ever returns false, and a later call after one success returns true. When an
     * ad is already held, it returns true without requesting.
     */
    public static boolean LoadRewardAds(final Context context) {
        appPrefrence = new AppPrefrence(context);
        if (rewardedInterstitialAd == null) {
            // The AM_AppID preference value is registered as the only test device ID before each
            // request.
            List<String> testDeviceIds = Arrays.asList(new String[]{appPrefrence.getAM_AppID()});
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(
                    testDeviceIds).build()); // setting TestAdsid

            RewardedInterstitialAd.load(context, new AppPrefrence(context).getAM_Rewarded_Video(),
                    new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            rewardedInterstitialAd = ad;
                            loaded[0] = true;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Uses the given context for the toast, so it must still be valid when
                            // the load fails.
                            Toast.makeText(context, "Sorry, Try After Some Times!!", Toast.LENGTH_SHORT).show();

                            Log.e("RewardedInter", "onAdFailedToLoad");
                            rewardedInterstitialAd = null;
                            loaded[0] = false;
                        }
                    });
            return loaded[0];
        } else {
            Log.e("TAG", "RewardAds Already Loaded");
            return true;
        }
    }

    /**
     * With an ad held, it shows the ad and returns loaded[0], which is true after any past
     * successful load. Without one, it starts a load and returns false. context must be an
     * Activity for the show cast.
     */
    public static Boolean ShowRewardAdsWithListner(final Context context, final onRewardAdsShowFullCon showFullCon,
                                                   final onRewardAdsShowListner showListner) {
        if (rewardedInterstitialAd != null) {
            // Cleared so a reward from an earlier show cannot leak into this one.
            gotReward = false;
            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d("TAG", "RewardAds was shown.");
                    // Dropping the ad as soon as it shows lets the reload in the reward callback
                    // get past LoadRewardAds' "already loaded" check. On dismissal, if that reload
                    // has not finished, the field is still null and a second request starts.
                    rewardedInterstitialAd = null;
                    showFullCon.onAdShowedFullScreenContents();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when an ad fails to show.
                    Log.d("TAG", "RewardAds failed to show.");
                    rewardedInterstitialAd = null;
                    // A failed show drops the ad and starts a replacement load before the caller
                    // is told.
                    LoadRewardAds(context);
                    showFullCon.onAdFailedToShowFullScreenContents();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d("TAG", "RewardAds was dismissed.");
                    rewardedInterstitialAd = null;
                    LoadRewardAds(context);
                    showFullCon.onAdDismissedFullScreenContents(gotReward);
                }
            });

            // The reward callback starts the next load before reporting the result.
            rewardedInterstitialAd.show((Activity) context, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d("TAG", "The user earned the reward.");
                    int rewardAmount = rewardItem.getAmount();

                    LoadRewardAds(context);
                    // Only a positive amount counts as a reward. For example, an amount of 0
                    // reports false and leaves gotReward false.
                    if (rewardAmount > 0) {
                        gotReward = true;
                        showListner.onUserEarnedRewards(true);
                    } else {
                        gotReward = false;
                        showListner.onUserEarnedRewards(false);
                    }
                }
            });
            return loaded[0];
        } else {
            rewardedInterstitialAd = null;
            LoadRewardAds(context);
            Log.e("TAG", "RewardAds Not Load");
            return false;
        }
    }

    /**
     * Listener-based load. When an ad is already held it only logs, so the listener gets neither
     * onAdLoadeds nor onAdFailedToLoads.
     */
    public static void loadRewardAds(final Context context, final onRewardAdsLoadListner adsListner) {
        appPrefrence = new AppPrefrence(context);
        if (rewardedInterstitialAd == null) {

            List<String> testDeviceIds = Arrays.asList(new String[]{appPrefrence.getAM_AppID()});
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(
                    testDeviceIds).build()); // setting TestAdsid

            RewardedInterstitialAd.load(context, new AppPrefrence(context).getAM_Rewarded_Video(),
                    new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            rewardedInterstitialAd = ad;
                            // The ad is stored before the listener runs, so a show called from
                            // onAdLoadeds finds it.
                            adsListner.onAdLoadeds();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Toast.makeText(context, "Sorry, Try After Some Times!!", Toast.LENGTH_SHORT).show();

                            Log.e("RewardedInter", "onAdFailedToLoad");
                            rewardedInterstitialAd = null;
                            adsListner.onAdFailedToLoads();
                        }
                    });
        } else {
            Log.e("TAG", "RewardAds Already Loaded");
        }
    }

}

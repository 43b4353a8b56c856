package com.sdk.ads.adsCode;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.sdk.ads.sdkData.AppPrefrence;

import java.util.Arrays;
import java.util.List;

import unnamed.bg0;
import unnamed.dg0;
import unnamed.kf0;
import unnamed.op0;
import unnamed.pf0;
import unnamed.qp0;
import unnamed.rp0;
import unnamed.vf0;
import unnamed.wf0;
import unnamed.yf0;

/**
 * Holds at most one rewarded ad in a static field. Each show clears it and starts another load.
 */
public class AllRewardAds {
    private static qp0 rewardedInterstitialAd;
    private static AppPrefrence appPrefrence;
    public static boolean gotReward;

    /**
     * Load result shared with callers. Only the load callbacks in LoadRewardAds write it.
     */
    public static boolean[] loaded = new boolean[1];

    /**
     * Loading is asynchronous, so the returned value is whatever an earlier callback left in
     * loaded[0], not this request's outcome. Returns true at once when an ad is already held.
     */
    public static boolean LoadRewardAds(final Context context) {
        appPrefrence = new AppPrefrence(context);
        if (rewardedInterstitialAd == null) {
            // The app id from preferences is passed as the test device id list.
            List<String> testDeviceIds = Arrays.asList(new String[]{appPrefrence.getAM_AppID()});
            yf0.b(new dg0.a().b(
                    testDeviceIds).a()); // setting TestAdsid

            qp0.a(context, new AppPrefrence(context).getAM_Rewarded_Video(),
                    new pf0.a().c(), new rp0() {
                        @Override
                        public void onAdLoaded(qp0 ad) {
                            rewardedInterstitialAd = ad;
                            loaded[0] = true;
                        }

                        @Override
                        public void onAdFailedToLoad(wf0 loadAdError) {
                            // This toast appears on every failed load, including reloads started
                            // after a show.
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

    public static Boolean ShowRewardAdsWithListner(final Context context, final onRewardAdsShowFullCon showFullCon,
                                                   final onRewardAdsShowListner showListner) {
        if (rewardedInterstitialAd != null) {
            // Reset before showing so the dismiss callback reports only a reward earned during
            // this show.
            gotReward = false;
            rewardedInterstitialAd.b(new vf0() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.d("TAG", "RewardAds was shown.");
                    // Cleared as soon as the ad is shown, so a second call cannot reuse the same
                    // ad.
                    rewardedInterstitialAd = null;
                    showFullCon.onAdShowedFullScreenContents();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(kf0 adError) {
                    // Called when an ad fails to show.
                    Log.d("TAG", "RewardAds failed to show.");
                    rewardedInterstitialAd = null;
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

            rewardedInterstitialAd.c((Activity) context, new bg0() {
                @Override
                public void onUserEarnedReward(op0 rewardItem) {
                    Log.d("TAG", "The user earned the reward.");
                    int rewardAmount = rewardItem.a();
                    rewardItem.getType();

                    LoadRewardAds(context);
                    // Only a positive amount counts as earned; zero or negative reports false.
                    if (rewardAmount > 0) {
                        gotReward = true;
                        showListner.onUserEarnedRewards(true);
                    } else {
                        gotReward = false;
                        showListner.onUserEarnedRewards(false);
                    }
                }
            });
            // Reports the last load result, not whether this ad was actually shown.
            return loaded[0];
        } else {
            rewardedInterstitialAd = null;
            LoadRewardAds(context);
            Log.e("TAG", "RewardAds Not Load");
            return false;
        }
    }

    /**
     * Listener variant that reports this request's own outcome. When an ad is already held,
     * neither listener method is called.
     */
    public static void loadRewardAds(final Context context, final onRewardAdsLoadListner adsListner) {
        appPrefrence = new AppPrefrence(context);
        if (rewardedInterstitialAd == null) {

            List<String> testDeviceIds = Arrays.asList(new String[]{appPrefrence.getAM_AppID()});
            yf0.b(new dg0.a().b(
                    testDeviceIds).a()); // setting TestAdsid

            qp0.a(context, new AppPrefrence(context).getAM_Rewarded_Video(),
                    new pf0.a().c(), new rp0() {
                        @Override
                        public void onAdLoaded(qp0 ad) {
                            rewardedInterstitialAd = ad;
                            adsListner.onAdLoadeds();
                        }

                        @Override
                        public void onAdFailedToLoad(wf0 loadAdError) {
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

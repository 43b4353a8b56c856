/*
 * Loads one AdMob app-open ad into a static field and spends it on the next ChangeActivityWithAds
 * call, after which the target activity starts. LoadInterstitialAd has to run earlier for an ad to
 * be ready. A call that finds no ad, or finds another full-screen ad open according to
 * AllAdsKeyPlace.Strcheckad, goes straight on.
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
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sdk.ads.sdkData.AppPrefrence;

/**
 * The splash's app-open ad on unit AM_BETA: loaded while the splash waits, shown once when the
 * splash moves on. Without a loaded ad the next screen opens at once.
 */
public class SplashBetaAds {
    /**
     * Held until shown; it is taken and cleared before showing, so each loaded ad shows once.
     */
    private static AppOpenAd splashAd = null;

    public static void LoadInterstitialAd(Context context, String FinisTag) {
        AppPrefrence appPrefrence = new AppPrefrence(context);
        // No request unless ads are "on" and an AM_BETA unit id is stored; a failed load leaves
        // splashAd unchanged.
        if (appPrefrence.getAds_On_Off().equalsIgnoreCase("on") && !appPrefrence.getAM_BETA().equals("")) {
            AppOpenAd.load(context, appPrefrence.getAM_BETA(), new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    splashAd = ad;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("AdmobSplashBeta", "Error- " + loadAdError.toString());
                }
            });
        }
    }

    public static void ChangeActivityWithAds(Activity SourceActivity, Class DestinationClass, String FinisTag) {
        // Builds an explicit intent for the class and hands it to the Intent overload.
        ChangeActivityWithAds(SourceActivity, new Intent(SourceActivity, DestinationClass), FinisTag);
    }

    public static void ChangeActivityWithAds(Activity SourceActivity, Intent intent, String FinisTag) {
        if (splashAd != null && AllAdsKeyPlace.Strcheckad.equalsIgnoreCase("StrClosed")) {
            AppOpenAd ad = splashAd;
            // Cleared before show, so a second call while this ad is up goes straight to goOn
            // instead of reusing the ad.
            splashAd = null;
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dismissal and show failure both reset the marker and continue, so the next
                    // screen opens either way.
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    goOn(SourceActivity, intent, FinisTag);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AllAdsKeyPlace.Strcheckad = "StrClosed";
                    goOn(SourceActivity, intent, FinisTag);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    AllAdsKeyPlace.Strcheckad = "StrOpen";
                }
            });
            ad.show(SourceActivity);
        } else {
            goOn(SourceActivity, intent, FinisTag);
        }
    }

    private static void goOn(Activity SourceActivity, Intent intent, String FinisTag) {
        SourceActivity.startActivity(intent);
        // Any case of "true" finishes the source after the intent starts, for example "TRUE" or
        // "tRuE".
        if (FinisTag.equalsIgnoreCase("true")) {
            SourceActivity.finish();
        }
    }
}

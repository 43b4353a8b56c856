/*
 * Shows an app open ad each time the whole app comes to the foreground. The constructor subscribes
 * to every activity's lifecycle, to track the current activity, and to the process lifecycle. A
 * process ON_START calls showAdIfAvailable. That method shows the held ad only while
 * AllAdsKeyPlace.Strcheckad reads "StrClosed", which keeps it from covering another ad. Without a
 * held ad it calls fetchAd, which loads one for the AM_BETA unit to use on the next start.
 * Dismissing a shown ad starts the next fetch.
 */
package com.sdk.ads.adsCode;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.sdk.ads.SdkController;
import com.sdk.ads.sdkData.AppPrefrence;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Static, so it is shared by every instance of this class.
     */
    private static boolean isShowingAd = false;
    private final SdkController myApplication;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    /**
     * Reset to 1 each time an ad is about to show.
     */
    public int Counter = 1;

    /**
     * Registering here means instances start receiving callbacks as soon as they are built.
     * Constructing two would register both.
     */
    public AppOpenManager(SdkController myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Returns early while an ad is held. Failed loads are ignored, so appOpenAd stays null and the
     * next start tries again. There is no in-flight check, so two starts before a load completes
     * each send a request.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d(LOG_TAG, "Ad Loaded");
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                myApplication,
                new AppPrefrence(myApplication).getAM_BETA(),
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }


    /**
     * Unlike the four-hour check in AllPriorityBetaAdsGroupTwo, a held ad here never expires.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * The process-level ON_START fires when the app returns from the background, not for every
     * activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }


    /**
     * When Strcheckad is not "StrClosed", it neither shows nor fetches.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (AllAdsKeyPlace.Strcheckad.equalsIgnoreCase("StrClosed")) {
            if (!isShowingAd && isAdAvailable()) {

                Counter = 1;
                Log.d(LOG_TAG, "Will show ad.");

                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Set the reference to null so isAdAvailable() returns false.
                                appOpenAd = null;
                                // After dismissal a new fetch starts right away, so an ad is ready
                                // for the next foreground.
                                isShowingAd = false;

                                fetchAd();
                            }

                            // A failed show drops the ad, so the next start loads a new one.
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                appOpenAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // isShowingAd is reset only on dismissal, not after a failed show.
                                isShowingAd = true;
                            }
                        };
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                // Uses the activity recorded by the callbacks below, which is null after
                // onActivityDestroyed.
                appOpenAd.show(currentActivity);

            } else {
                Log.d(LOG_TAG, "Ads Not Loaded");
                fetchAd();
            }
        }

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update currentActivity, so it holds the activity most recently
        // brought forward.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not the current activity.
        currentActivity = null;
    }
}

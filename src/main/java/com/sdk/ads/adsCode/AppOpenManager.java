package com.sdk.ads.adsCode;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.sdk.ads.SdkController;
import com.sdk.ads.sdkData.AppPrefrence;

import unnamed.cg;
import unnamed.kf0;
import unnamed.kg0;
import unnamed.lg;
import unnamed.mg;
import unnamed.pf0;
import unnamed.vf0;
import unnamed.wf0;
import unnamed.zf;

/**
 * Shows a held ad each time ON_START reaches onStart. currentActivity follows the lifecycle
 * callbacks below.
 */
public class AppOpenManager implements cg, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";
    private static boolean isShowingAd = false;
    private final SdkController myApplication;
    private kg0 appOpenAd = null;
    private kg0.a loadCallback;
    private Activity currentActivity;
    public int Counter = 1;

    public AppOpenManager(SdkController myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        mg.h().getLifecycle().a(this);
    }

    private pf0 getAdRequest() {
        return new pf0.a().c();
    }

    /**
     * Returns early while an ad is held, so only one is kept. Calls made before the first load
     * completes can each send a request. It uses the same AM_BETA id as
     * AllPriorityBetaAdsGroupTwo.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new kg0.a() {
                    @Override
                    public void onAdLoaded(kg0 ad) {
                        Log.d(LOG_TAG, "Ad Loaded");
                        appOpenAd = ad;
                    }

                    // Failures are ignored; the next attempt comes on the next ON_START through
                    // showAdIfAvailable.
                    @Override
                    public void onAdFailedToLoad(wf0 loadAdError) {
                    }
                };
        pf0 request = getAdRequest();
        kg0.a(
                myApplication,
                new AppPrefrence(myApplication).getAM_BETA(),
                request,
                1,
                loadCallback);
    }


    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @lg(zf.b.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }


    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (AllAdsKeyPlace.Strcheckad.equalsIgnoreCase("StrClosed")) {
            if (!isShowingAd && isAdAvailable()) {

                Counter = 1;
                Log.d(LOG_TAG, "Will show ad.");

                vf0 fullScreenContentCallback =
                        new vf0() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Set the reference to null so isAdAvailable() returns false.
                                appOpenAd = null;
                                isShowingAd = false;

                                // Reloads after dismissal so an ad is ready for the next start.
                                fetchAd();
                            }

                            // A failed show leaves appOpenAd set, so the same ad is tried again on
                            // the next start.
                            @Override
                            public void onAdFailedToShowFullScreenContent(kf0 adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowingAd = true;
                            }
                        };
                appOpenAd.b(fullScreenContentCallback);
                appOpenAd.c(currentActivity);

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
        // Cleared on any destroy, even when the destroyed activity is not the current one.
        currentActivity = null;
    }
}

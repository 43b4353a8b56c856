/*
 * Runs the SDK's full-screen ad entry points on Robolectric activities and checks that the calling
 * screen always moves on, whether ads are off or every ad request fails. The SDK keeps its
 * counters and load flags in static fields, so each test first resets them, then sets ad settings
 * through AppPrefrence and lets callbacks arrive by idling the main looper. The rotation counter
 * fields show whether an ad was tried even though no ad ever shows.
 */
package com.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllInterstitialAdsPriority1GroupTwo;
import com.sdk.ads.adsCode.AllInterstitialAdsPriorityGroupTwo;
import com.sdk.ads.adsCode.AllPriorityBetaAds1GroupTwo;
import com.sdk.ads.adsCode.AllPriorityBetaAdsGroupTwo;
import com.sdk.ads.adsCode.AllRewardAds;
import com.sdk.ads.adsCode.AppOpenManager;
import com.sdk.ads.adsCode.onRewardAdsShowFullCon;
import com.sdk.ads.adsCode.onRewardAdsShowListner;
import com.sdk.ads.backPressed.onBackAdsClose;
import com.sdk.ads.sdkData.AppPrefrence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The full-screen ad calls the screens make, with ads off and with the ad network failing. */
@RunWith(RobolectricTestRunner.class)
public class AdsKeyPlaceTest {
    private AppPrefrence prefs;
    /**
     * An array so the anonymous callback below can set it; tests that reuse it clear it
     * themselves.
     */
    private final boolean[] closed = new boolean[1];
    private final onBackAdsClose callBack = new onBackAdsClose() {
        @Override
        public void onAdsClose() {
            closed[0] = true;
        }

        // Left empty because the tests only check that the close path is reached.
        @Override
        public void onNoDataFound() {
        }
    };

    @Before
    public void resetSharedState() {
        prefs = new AppPrefrence(RuntimeEnvironment.getApplication());
        // Static state outlives a single test, so counters and request flags are put back to the
        // values every test assumes; otherwise frequency counts would carry over from one test to
        // the next.
        AllAdsKeyPlace.Strcheckad = "StrClosed";
        AllAdsKeyPlace.alternetCounter = 0;
        AllAdsKeyPlace.intertitialCounter = 0;
        AllAdsKeyPlace.betaCounter = 0;
        AllAdsKeyPlace.sdkCounter = 0;
        AllAdsKeyPlace.FrontshowadsCounter = 0;
        AllAdsKeyPlace.Backprssornot = 0;
        AllInterstitialAdsPriorityGroupTwo.FBCreateLoadedFlag = false;
        AllInterstitialAdsPriorityGroupTwo.FBCreateRequestFlag = false;
        AllInterstitialAdsPriority1GroupTwo.FBCreateLoadedFlag1 = false;
        AllInterstitialAdsPriority1GroupTwo.FBCreateRequestFlag1 = false;
        AllPriorityBetaAdsGroupTwo.FBCreateLoadedFlag = false;
        AllPriorityBetaAdsGroupTwo.FBCreateRequestFlag = false;
        AllPriorityBetaAds1GroupTwo.FBCreateLoadedFlag1 = false;
        AllPriorityBetaAds1GroupTwo.FBCreateRequestFlag1 = false;
    }

    private static Activity screen() {
        // setup() takes the activity through create, start and resume, so it can start other
        // activities and finish.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, where the ad callbacks and the navigation that
        // follows arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void adsOnWithFailingNetwork() {
        prefs.setAds_On_Off("on");
        prefs.setFront_cnt(1);
        prefs.setAM_INTERTITIAL("ca-app-pub-interstitial");
        // Starts an interstitial load whose request fails, leaving no loaded ad for the calls that
        // follow.
        AllAdsKeyPlace.LoadInterstitialAds(screen());
        idle();
        // The request failed (no fill), so nothing is pending any more.
        assertFalse(AllInterstitialAdsPriorityGroupTwo.FBCreateRequestFlag);
    }

    @Test
    public void withAdsOffTheFullScreenCallsGoStraightOn() {
        Activity source = screen();
        // With ads off the next screen starts and the source finishes at once, with no looper idle
        // needed.
        AllAdsKeyPlace.ChangeActivityWithAds(source, NextScreen.class, "True");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NextScreen.class.getName(), started.getComponent().getClassName());
        assertTrue(source.isFinishing());

        // The callback is called directly instead of waiting for an ad.
        AllAdsKeyPlace.ShowInterstitialWithCallBack(screen(), callBack);
        assertTrue(closed[0]);

        Activity back = screen();
        AllAdsKeyPlace.CloseActivityWithAds(back, "True");
        assertTrue(back.isFinishing());
    }

    @Test
    public void withTheNetworkFailingTheCallerStillGoesOn() {
        adsOnWithFailingNetwork();

        // The failed load leaves nothing to show, so the callback must still fire after idling.
        AllAdsKeyPlace.ShowInterstitialWithCallBack(screen(), callBack);
        idle();
        assertTrue(closed[0]);

        Activity source = screen();
        AllAdsKeyPlace.ChangeActivityWithAds(source, NextScreen.class, "True");
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NextScreen.class.getName(), started.getComponent().getClassName());
        assertTrue(source.isFinishing());
    }

    @Test
    public void everyBackCntthPressTriesTheAdOfItsPriorityAndEveryPressFinishes() {
        adsOnWithFailingNetwork();
        // A back count of 2 makes every second press try an ad.
        prefs.setBack_cnt(2);
        // Each priority is checked through its own rotation counter, which resetSharedState set to
        // 0.
        for (String priority : new String[]{"Inter", "Beta", "SDK"}) {
            prefs.setBackPress_Priority(priority);
            for (int press = 1; press <= 2; press++) {
                Activity back = screen();
                AllAdsKeyPlace.CloseActivityWithAds(back, "True");
                idle();
                // Every press must finish the screen, whether or not it tried an ad.
                assertTrue(priority + " press " + press, back.isFinishing());
                int rotation = priority.equals("Inter") ? AllAdsKeyPlace.intertitialCounter
                        : priority.equals("Beta") ? AllAdsKeyPlace.betaCounter : AllAdsKeyPlace.sdkCounter;
                // Only the second press tries an ad, which moves that priority's rotation on.
                assertEquals(priority + " press " + press, press - 1, rotation);
            }
        }
    }

    @Test
    public void aFrontAdIsTriedOnlyOnEveryFrontCntthCall() {
        adsOnWithFailingNetwork();
        prefs.setFront_cnt(2);
        // Variant 0 is the on-create call, which takes no callback; variant 1 is the callback
        // call; both count front calls the same way.
        for (int variant = 0; variant < 2; variant++) {
            // Reset for each variant so both start with call 1 as a call that tries an ad.
            AllAdsKeyPlace.FrontshowadsCounter = 0;
            AllAdsKeyPlace.intertitialCounter = 0;
            for (int call = 1; call <= 3; call++) {
                // Cleared so that each call must fire the callback itself.
                closed[0] = false;
                if (variant == 0) {
                    AllAdsKeyPlace.ShowInterstitialAdsOnCreate(screen());
                } else {
                    AllAdsKeyPlace.ShowInterstitialWithCallBack(screen(), callBack);
                }
                idle();
                // Calls 1 and 3 try an ad, which moves the rotation on; call 2 only goes on.
                assertEquals("variant " + variant + " call " + call, call == 3 ? 0 : 1, AllAdsKeyPlace.intertitialCounter);
                assertTrue(variant == 0 || closed[0]);
            }
        }
    }

    @Test
    public void aRewardedCallWithoutALoadedAdPaysNothing() {
        prefs.setAds_On_Off("on");
        final boolean[] paid = new boolean[1];
        // No rewarded ad was ever loaded, so the call must return false, pay nothing through
        // either listener and show a toast.
        Boolean shown = AllRewardAds.ShowRewardAdsWithListner(screen(), new onRewardAdsShowFullCon() {
            @Override
            public void onAdShowedFullScreenContents() {
                paid[0] = true;
            }

            @Override
            public void onAdFailedToShowFullScreenContents() {
            }

            @Override
            public void onAdDismissedFullScreenContents(boolean gotReward) {
                // Uses |= so that a later dismissal without a reward cannot clear a reward already
                // marked.
                paid[0] |= gotReward;
            }
        }, new onRewardAdsShowListner() {
            @Override
            public void onUserEarnedRewards(boolean isEarned) {
                paid[0] = true;
            }
        });
        idle();
        assertFalse(shown);
        assertFalse(paid[0]);
        assertEquals("Sorry, Try After Some Times!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAppOpenAdThatFailsToShowMakesWayForANewOne() throws Exception {
        prefs.setAM_BETA("app-open-unit");
        // The cast needs the Robolectric application to be the SDK's SdkController.
        AppOpenManager manager = new AppOpenManager((SdkController) RuntimeEnvironment.getApplication());
        manager.fetchAd();
        // loadCallback is private, so reflection fetches the callback that fetchAd set up and
        // hands it a loaded ad directly, as the ad network would.
        Field loadCallback = AppOpenManager.class.getDeclaredField("loadCallback");
        loadCallback.setAccessible(true);
        ((AppOpenAd.AppOpenAdLoadCallback) loadCallback.get(manager)).onAdLoaded(new AppOpenAd() {
            private FullScreenContentCallback callback;

            // Keeps the callback the manager attaches before showing, so show can report back
            // through it.
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                // Showing fails at once through the manager's own callback.
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "Failed to show.", "com.google.android.gms.ads"));
            }
        });
        manager.showAdIfAvailable();
        idle();
        // After the failed show the manager must have dropped the ad, which leaves room for a new
        // one to be fetched.
        assertFalse(manager.isAdAvailable());
    }

    /** A screen to open; any Activity will do. */
    public static class NextScreen extends Activity {
    }
}

/*
 * Splash screen that plays its animations, runs four native-backed authentication calls on a
 * background task, then fetches ad and app-list configuration from a web service through Retrofit
 * before moving on. Control runs onCreate, then SplashTask (onPreExecute on the main thread,
 * doInBackground off it, onPostExecute back on it), then fetchSdkData, then openNextScreenDelayed.
 * The response fills the lists in AppController and the static lists in ButtonPositionHolder, and
 * stores ad settings in AppPrefrence. After a 7 second delay the next screen is ActivityAllOption
 * when hotlinks is null or empty and SkipActivity otherwise; a network failure or an exception
 * while reading the response still reaches that step.
 */
package com.zentalix.callernamelocationtrackers.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.zentalix.callernamelocationtrackers.AppController;
import com.zentalix.callernamelocationtrackers.sdkData.APIClient;
import com.zentalix.callernamelocationtrackers.sdkData.APIInterface;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.SDKInitForServerData;
import com.sdk.ads.Shared;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.sdkData.AllHotlink;
import com.sdk.ads.sdkData.AppPrefrence;
import com.sdk.ads.sdkData.JsonData;
import com.sdk.ads.sdkData.SdkMainModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import unnamed.AuthChecker;
import unnamed.ButtonPositionHolder;
import retrofit2.Response;
import retrofit2.Call;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.Callback;

public class ActivitySplash extends AppCompatActivity {
    public String className = ActivitySplash.class.getSimpleName();
    public LottieAnimationView actionBarAnimation;
    public ImageView textImage,logoImage;
    public AppPrefrence prefs;



    static {
        // Runs once when the class initializes, before any native method below can be called; if
        // the library cannot be loaded, class initialization fails and the screen cannot start.
        System.loadLibrary("conference-video");
    }

    /**
     * Implemented in the loaded native library; their results are only passed on to AuthChecker
     * and are not read anywhere else in this class.
     */
    public native int[] returnUser(int incValue, int decValue);

    public native int[] returnfibo(int incValue, String packageName, int decValue);

    public native int PlusValue();

    public native int MultiValue();

    public native String DescMode(String packageName);

    public native int IncValue();

    public native int decCode();

    /**
     * Appends sourceList to hotlinks repeatCount times, shuffling it in place before each copy;
     * for example repeatCount 5 with 4 items adds 20 entries, and the caller's list is left in its
     * last shuffled order.
     */
    public void shuffleAndAppendAds(int repeatCount, ArrayList<AllHotlink> sourceList) {
        for (int i = 0; i < repeatCount; i++) {
            Collections.shuffle(sourceList);
            ButtonPositionHolder.hotlinks.addAll(sourceList);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window feature must be requested before setContentView
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These flags let the splash turn the screen on, show above the lock screen, ask to
        // dismiss the keyguard and keep the screen on while it is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_splash);

        actionBarAnimation = findViewById(R.id.lav_actionBar);
        textImage = findViewById(R.id.imgTxt);
        logoImage = findViewById(R.id.logo);
        actionBarAnimation.playAnimation();
        // Shared static flag read by the ad helper; it stays "StrOpen" until openNextScreenDelayed
        // sets it to "StrClosed".
        AllAdsKeyPlace.Strcheckad = "StrOpen";

        Animation animZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        textImage.startAnimation(animZoomIn);
        logoImage.startAnimation(animZoomIn);

        prefs = new AppPrefrence(ActivitySplash.this);
        // fetchSdkData runs only from SplashTask.onPostExecute, so the web request waits until all
        // four authentication calls have returned or failed.
        new SplashTask().execute();


    }


    /**
     * Its fields are written in onPreExecute and read in doInBackground; AsyncTask runs those two
     * in that order, so the background step sees them filled.
     */
    public class SplashTask extends AsyncTask<Void, Integer, String> {
        public String fiboValues,userValues;
        public int incValue,decValue,plusValue,multiValue,userIncValue,userDecValue;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            incValue = IncValue();
            decValue = decCode();
            int[] s = returnfibo(incValue, "com.zentalix.callernamelocationtrackerss", decValue);

            userIncValue = IncValue();
            userDecValue = decCode();
            multiValue = MultiValue();
            plusValue = PlusValue();
            int[] s2 = returnUser(userIncValue, userDecValue);
            // Arrays.toString gives the bracketed, comma-separated form, such as "[1, 2]", which
            // is the string AuthChecker receives.
            fiboValues = Arrays.toString(s);
            userValues = Arrays.toString(s2);
        }

        @Override
        public String doInBackground(Void... voids) {
            // Each call sits in its own try block, so an exception from one is printed and the
            // remaining calls still run; the task always returns null.
            try {
                AuthChecker.authenticateSequence(fiboValues, "authentication" + multiValue, DescMode("com.zentalix.callernamelocationtrackerss"), getApplicationContext()
                        , incValue,decValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                AuthChecker.authenticateUser(userValues, "authentication" + plusValue, DescMode("com.zentalix.callernamelocationtrackerss"), getApplicationContext()
                        , userIncValue,userDecValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                AuthChecker.authenticateSequenceKey(fiboValues, "authentication" + DescMode("com.zentalix.callernamelocationtrackerss"), getApplicationContext()
                        , incValue,decValue);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                AuthChecker.authenticateUserKey(userValues, "authentication", DescMode("com.zentalix.callernamelocationtrackerss") + userIncValue + userDecValue,
                        getApplicationContext());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String res) {
            super.onPostExecute(res);
            fetchSdkData();
        }
    }

    public final void fetchSdkData() {
        // The query combines fixed parameters with the stored install count; enqueue sends the
        // request asynchronously and Retrofit on Android delivers both callbacks on the main
        // thread.
        APIClient.getClient().create(APIInterface.class)
                .doGetListResources("prelax_sdk/Web-services/Displayrecord.php?PackageName=com.zentalix.callernamelocationtrackerss&&DAId=167&&DebugF=release&&RCOUNT=" + prefs.getInstallCount())
                .enqueue(new Callback<SdkMainModel>() {
            @Override
            public void onResponse(Call<SdkMainModel> call, Response<SdkMainModel> response) {
                try {
                    new Shared(ActivitySplash.this).setDashboardAPIData("");
                    new Shared(ActivitySplash.this).setPackageName("");
                    // A null body makes this line throw; the catch below then prints it and still
                    // opens the next screen. addAll appends, so running this again in the same
                    // process would add duplicate entries.
                    AppController.getInstance().crossPlatformData.addAll(response.body().getCrossPlatformData());
                    AppController.getInstance().allHotlinks.addAll(response.body().getAllHotlink());
                    AppController.getInstance().accountwiseApps.addAll(response.body().getAccountwiseApp());
                    ButtonPositionHolder.hotlinks.addAll(AppController.getInstance().allHotlinks);

                    // Under 10 items gives 5 shuffled copies and 11 to 29 gives 4; exactly 10, or
                    // 30 and above, adds the list once. For example 8 items add 40 entries, 10
                    // items add 10.
                    if (AppController.getInstance().crossPlatformData.size() < 10) {
                        shuffleAndAppendAds(5, AppController.getInstance().crossPlatformData);
                    } else if (AppController.getInstance().crossPlatformData.size() > 10 && AppController.getInstance().crossPlatformData.size() < 30) {
                        shuffleAndAppendAds(4, AppController.getInstance().crossPlatformData);
                    } else {
                        ButtonPositionHolder.hotlinks.addAll(AppController.getInstance().crossPlatformData);
                    }
                    // Final hotlinks order is all hotlinks, then the cross-platform entries, then
                    // the account-wise apps; allHotlinks gets each of the three lists once, in
                    // that same order.
                    ButtonPositionHolder.hotlinks.addAll(AppController.getInstance().accountwiseApps);
                    ButtonPositionHolder.allHotlinks.addAll(AppController.getInstance().allHotlinks);
                    ButtonPositionHolder.allHotlinks.addAll(AppController.getInstance().crossPlatformData);
                    ButtonPositionHolder.allHotlinks.addAll(AppController.getInstance().accountwiseApps);

                    prefs.setAds_On_Off(response.body().getAdsShowFlag());
                    JsonData jsonData = response.body().getJsonData();
                    // The stored CF value is read back below to choose between the custom-flag
                    // path and the normal ad-loading path.
                    prefs.setCF(jsonData.getCf());
                    prefs.setCURL(jsonData.getCurl());

                    prefs.setAds_On_Off(response.body().getAdsShowFlag());
                    prefs.setAM_FB_Priority(jsonData.getAMFBPriority());
                    prefs.setSplash_Priority(jsonData.getSplashpriority());
                    prefs.setBackPress_Priority(jsonData.getBackPriority());
                    prefs.setBack_cnt(jsonData.getBackCnt());
                    prefs.setFront_cnt(jsonData.getFrontCnt());


                    // An empty app id leaves whatever id was stored before; a null id would throw
                    // here and land in the catch below.
                    if(!jsonData.getAmAppId().equals("")){
                        prefs.setAM_AppID(jsonData.getAmAppId());
                    }
                    prefs.setAM_INTERTITIAL(jsonData.getAmInterstitial());
                    prefs.setAM_BETA(jsonData.getAmAppOpen());
                    prefs.setAM_NATIVE_BIG_HOME(jsonData.getAmNative());
                    prefs.setAM_Rewarded_Video(jsonData.getAmRVideo());
                    prefs.setAM_RECT_BIG_HOME(jsonData.getAmRectangle());
                    prefs.setAM_NATIVE_BANNER_HOME(jsonData.getAmNativeBanner());

                    new SDKInitForServerData(ActivitySplash.this, response.body().getAds(), "com.zentalix.callernamelocationtrackerss",1);



                    // matches("true") needs the whole string to be exactly "true", case-sensitive;
                    // this branch does not call openNextScreenDelayed itself, so navigation then
                    // depends on handleCustomFlag.
                    if(prefs.getCF() != null && prefs.getCF().matches("true")) //CF
                        AppController.handleCustomFlag(ActivitySplash.this);
                    else {
                        AllAdsKeyPlace.LoadInterstitialAds(ActivitySplash.this);
                        AllAdsKeyPlace.LoadSplashBetaAds(ActivitySplash.this);
                        openNextScreenDelayed();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while reading the response still moves the user on, with
                    // whatever lists and preferences were filled before it.
                    openNextScreenDelayed();
                }
            }

            @Override
            public void onFailure(Call<SdkMainModel> call, Throwable t) {
                // On a network or conversion failure the lists stay as they were, so the
                // destination check below finds hotlinks in its prior state.
                openNextScreenDelayed();
            }
        });
    }

    public final void openNextScreenDelayed() {
        // The Handler binds to the looper of the calling thread, which here is the main thread
        // because the Retrofit callbacks run there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AllAdsKeyPlace.Strcheckad = "StrClosed";

                // A priority of "Inter", in any case, starts the next screen directly and finishes
                // the splash; any other value gives the intent to the beta ad helper, which
                // handles starting it.
                if (prefs.getSplash_Priority().equalsIgnoreCase("Inter")) {
                    Intent intent = (ButtonPositionHolder.hotlinks == null || ButtonPositionHolder.hotlinks.isEmpty())
                            ? new Intent(ActivitySplash.this, ActivityAllOption.class)
                            : new Intent(ActivitySplash.this, SkipActivity.class);
                    // This extra is true on the direct path and false on the ad-helper path, so
                    // the next screen can tell which way it was opened.
                    intent.putExtra("my_boolean_key", true);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = (ButtonPositionHolder.hotlinks == null || ButtonPositionHolder.hotlinks.isEmpty())
                            ? new Intent(ActivitySplash.this, ActivityAllOption.class)
                            : new Intent(ActivitySplash.this, SkipActivity.class);
                    intent.putExtra("my_boolean_key", false);
                    AllAdsKeyPlace.ChangeActivityWithBetaAds(ActivitySplash.this, intent, "True");
                }
            }
        }, 7000);
    }


}

/*
 * Shows a menu screen with four tiles that open other activities and a back image that hands
 * closing to AllAdsKeyPlace.CloseActivityWithAds, as the back key does. onCreate sets the layout,
 * starts interstitial and native ads, and starts four looping Lottie animations one second apart.
 * When ButtonPositionHolder.hotlinks has entries it also fills a three-column grid from that list.
 * All five clickable views share the listener from getClickListener, attached through PushDownAnim
 * so each view also shrinks when pressed.
 */
package com.zentalix.callernamelocationtrackers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zentalix.callernamelocationtrackers.CallerAnnouncer.HomeScreenActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.PhotoCallerScreen_SettingsActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.PhotoPhoneDialer_SettingActivity;
import com.zentalix.callernamelocationtrackers.eb.activity.MainActivity;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.adsCode.AllOnlySDKAds;

import com.thekhaeng.pushdownanim.PushDownAnim;
import unnamed.BaseActivity;
import unnamed.ButtonPositionHolder;
import unnamed.ExtraAppAdapter;

public class ActivityInsideMobileTools extends BaseActivity {

    public ImageView backImage;
    public RecyclerView extraAppList;
    public LinearLayout moreLayout;
    public ConstraintLayout callAnnouncerLayout,callBlockLayout,settingLayout,callerSettingLayout;
    public LottieAnimationView bubbleView;
    public LottieAnimationView bubbleView1;
    public LottieAnimationView bubbleView2;
    public LottieAnimationView bubbleView3;


    /**
     * Dispatches on view id, so one listener serves all five views passed to setPushDownAnimTo. Any
     * other id does nothing.
     */
    public final View.OnClickListener getClickListener(){
        return (View view) -> {

            if (view.getId() == R.id.callannouncer) {
                Intent inn = new Intent(ActivityInsideMobileTools.this, HomeScreenActivity.class);
                startActivity(inn);
            } else if (view.getId() == R.id.callblock) {
                openMainActivity();
            } else if (view.getId() == R.id.setting) {
                openPhoneDialerSettings();
            } else if (view.getId() == R.id.callerSetting) {
                Intent i = new Intent(ActivityInsideMobileTools.this, PhotoCallerScreen_SettingsActivity.class);
                startActivity(i);
            } else if (view.getId() == R.id.imgBack) {
                AllAdsKeyPlace.CloseActivityWithAds(ActivityInsideMobileTools.this, "True");
            }

        };
    }

    /**
     * Reached from the callblock tile and starts the eb package's MainActivity on top of this
     * screen.
     */
    public void openMainActivity() {
        Intent i = new Intent(ActivityInsideMobileTools.this, MainActivity.class);
        startActivity(i);
    }
    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if the dialer settings activity is already in this task, the
     * activities above it are removed before it is shown, so no second copy is stacked on top.
     */
    public void openPhoneDialerSettings() {
        Intent i = new Intent(ActivityInsideMobileTools.this, PhotoPhoneDialer_SettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Replaces the default finish with the same ad-library close call the back image uses.
     */
    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.CloseActivityWithAds(this,"True");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_inside_mobile_tools);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        // Passes both the ad container and the banner layout from activity_inside_mobile_tools to
        // the native ad call.
        AllCommonAds.NativeAd(this,(FrameLayout) findViewById(R.id.adsContainer),(RelativeLayout) findViewById(R.id.rlBanner));

        extraAppList = findViewById(R.id.extraApp);
        backImage = findViewById(R.id.imgBack);
        moreLayout = findViewById(R.id.llMore);

        bubbleView = findViewById(R.id.bubbleView);
        bubbleView1 = findViewById(R.id.bubbleView1);
        bubbleView2 = findViewById(R.id.bubbleView2);
        bubbleView3 = findViewById(R.id.bubbleView3);

        // bubbleView starts at once, and each nested postDelayed starts the next view 1000 ms
        // after the one before, so the four begin at 0, 1, 2 and 3 seconds and then keep looping.
        bubbleView.loop(true);
        bubbleView.playAnimation();
        // Handler() with no Looper binds to the current thread's looper, which is the main thread
        // in onCreate, so the runnables may touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bubbleView1.loop(true);
                bubbleView1.playAnimation();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bubbleView2.loop(true);
                        bubbleView2.playAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bubbleView3.loop(true);
                                bubbleView3.playAnimation();
                            }
                        }, 1000);
                    }
                }, 1000);
            }
        }, 1000);

        // Three columns per row, so seven entries, for example, fill two full rows and one tile on
        // a third.
        extraAppList.setLayoutManager(new GridLayoutManager(this, 3));

        // The adapter, the llMore section and both product ads appear only when hotlinks has
        // entries.
        if (!(ButtonPositionHolder.hotlinks == null || ButtonPositionHolder.hotlinks.isEmpty())) {
            ExtraAppAdapter extraAppAdapter = new ExtraAppAdapter(this, ButtonPositionHolder.hotlinks, true);
            extraAppList.setAdapter(extraAppAdapter);
            moreLayout.setVisibility(View.VISIBLE);

            AllCommonAds.ProductNativeAd(this,findViewById(R.id.adsContainer1));
            AllOnlySDKAds.sdkProductNativeAds(this,findViewById(R.id.adsContainer2));

        }
        else {
            // Without entries the grid stays visible but has no adapter, so it shows nothing,
            // while llMore is hidden.
            extraAppList.setVisibility(View.VISIBLE);
            moreLayout.setVisibility(View.GONE);
        }

        callAnnouncerLayout  = findViewById(R.id.callannouncer);
        callBlockLayout  = findViewById(R.id.callblock);
        settingLayout  = findViewById(R.id.setting);
        callerSettingLayout  = findViewById(R.id.callerSetting);

        // A press shrinks the view by a fixed 8 dp over 50 ms and restores it over 125 ms. The
        // click then reaches the shared listener, which switches on the view id.
        PushDownAnim.setPushDownAnimTo(callAnnouncerLayout,callBlockLayout,settingLayout,callerSettingLayout,backImage)
                .setScale(PushDownAnim.MODE_STATIC_DP,8.0f)
                .setDurationPush(50)
                .setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(getClickListener());


    }
}

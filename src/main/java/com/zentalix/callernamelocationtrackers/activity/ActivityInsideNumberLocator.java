/*
 * Shows a menu screen whose four tiles start NewNumLocatorActivity, ActivityLocationDetails,
 * ActivitySTDstatepinlist and ActivityStateISDCode, plus a back image that hands closing to
 * AllAdsKeyPlace.CloseActivityWithAds, as the back key does. onCreate sets the layout, starts
 * interstitial and native ads, and starts four looping Lottie animations one second apart. When
 * ButtonPositionHolder.hotlinks has entries it also fills a two-column grid from that list. The
 * four tiles and the back image share the listener from getClickListener, attached through
 * PushDownAnim so each also shrinks when pressed.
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
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.adsCode.AllOnlySDKAds;

import com.thekhaeng.pushdownanim.PushDownAnim;
import unnamed.BaseActivity;
import unnamed.ButtonPositionHolder;
import unnamed.ExtraAppAdapter;

public class ActivityInsideNumberLocator extends BaseActivity {

    public ImageView backImage;
    public RecyclerView extraAppList;
    public LinearLayout moreLayout;
    public ConstraintLayout numberLocatorLayout,locationLayout,stdCodeLayout,isdCodeLayout;
    public LottieAnimationView bubbleView;
    public LottieAnimationView bubbleView1;
    public LottieAnimationView bubbleView2;
    public LottieAnimationView bubbleView3;


    /**
     * One listener serves all five views passed to setPushDownAnimTo. It maps each tile id to one
     * open method and the back image to the ad-library close, and does nothing for any other id.
     */
    public final View.OnClickListener getClickListener(){
        return (View view) -> {

            if (view.getId() == R.id.NumberLocator) {

                openNumberLocator();

            } else if (view.getId() == R.id.Location) {

                openLocationDetails();

            } else if (view.getId() == R.id.STD_Code) {

                openStdCodeScreen();

            } else if (view.getId() == R.id.ISD_Code) {

                openIsdCodeScreen();

            } else if (view.getId() == R.id.imgBack) {

                AllAdsKeyPlace.CloseActivityWithAds(ActivityInsideNumberLocator.this, "True");

            }

        };
    }


    /**
     * All four open methods add FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP. If the target
     * already runs in the task it launches into, the activities above it are removed before it is
     * shown, instead of another copy being stacked on top.
     */
    public void openNumberLocator(){
        Intent i = new Intent(this, NewNumLocatorActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    public void openLocationDetails(){
        Intent i = new Intent(this, ActivityLocationDetails.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    public void openStdCodeScreen(){
        Intent i = new Intent(this, ActivitySTDstatepinlist.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    public void openIsdCodeScreen(){
        Intent i = new Intent(this, ActivityStateISDCode.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Replaces the default finish with the same ad-library close call that the back image makes.
     */
    @Override
    public void onBackPressed() {

        AllAdsKeyPlace.CloseActivityWithAds(this,"True");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside_number_locator);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        // Passes both the ad container and the banner layout from activity_inside_number_locator
        // to the native ad call.
        AllCommonAds.NativeAd(this,(FrameLayout) findViewById(R.id.adsContainer),(RelativeLayout) findViewById(R.id.rlBanner));

        bubbleView = findViewById(R.id.bubbleView);
        bubbleView1 = findViewById(R.id.bubbleView1);
        bubbleView2 = findViewById(R.id.bubbleView2);
        bubbleView3 = findViewById(R.id.bubbleView3);

        // bubbleView starts now, bubbleView1 after 1000 ms, bubbleView2 after 2000 ms and
        // bubbleView3 after 3000 ms, because each delay is counted from the moment the previous
        // runnable runs.
        bubbleView.loop(true);
        bubbleView.playAnimation();
        // Handler() with no Looper binds to the main thread's looper here, so the delayed
        // runnables run where the views may be changed.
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

        extraAppList = findViewById(R.id.extraApp);
        moreLayout = findViewById(R.id.llMore);
        // Two columns here, where the mobile tools screen uses three; five entries, for example,
        // give rows of 2, 2 and 1.
        extraAppList.setLayoutManager(new GridLayoutManager(this, 2));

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

        numberLocatorLayout  = findViewById(R.id.NumberLocator);
        locationLayout  = findViewById(R.id.Location);
        stdCodeLayout  = findViewById(R.id.STD_Code);
        isdCodeLayout  = findViewById(R.id.ISD_Code);
        // Must be found before setPushDownAnimTo below, or a null view would be passed in.
        backImage = findViewById(R.id.imgBack);

        // A press shrinks the view by a fixed 8 dp over 50 ms and restores it over 125 ms with the
        // library's default interpolator, and then the click reaches the shared listener.
        PushDownAnim.setPushDownAnimTo(numberLocatorLayout,locationLayout,stdCodeLayout,isdCodeLayout,backImage)
                .setScale(PushDownAnim.MODE_STATIC_DP,8.0f)
                .setDurationPush(50)
                .setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(getClickListener());

    }
}

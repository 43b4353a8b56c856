/*
 * Hub screen with two entries, opening the photo phone dialer or the photo call screen, plus a
 * back button, all with a press-down animation. It loads interstitial and native ads and loops two
 * Lottie animations, the second starting a second after the first. When
 * ButtonPositionHolder.hotlinks has entries they fill a three-column grid with a "more" section
 * and two extra ad slots; otherwise those views are hidden. Both the back button and the system
 * back key leave through AllAdsKeyPlace.CloseActivityWithAds.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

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
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.adsCode.AllOnlySDKAds;
import com.sdk.ads.sdkData.AllHotlink;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ButtonPositionHolder;
import unnamed.ExtraAppAdapter;

public class HomeBannerActivity extends BaseActivity {

    private static final String ADD_CALL_MODE_KEY = "add_call_mode";
    public ConstraintLayout photophonedailer;
    public ConstraintLayout photocallmaker;
    public ImageView imgBack;
    public LottieAnimationView bubbleView;
    public LottieAnimationView bubbleView1;
    public LinearLayout llMore;
    public RecyclerView extraApp;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialer_main);

        photophonedailer = findViewById(R.id.photophonedailer);
        photocallmaker = findViewById(R.id.photocallmaker);
        imgBack = findViewById(R.id.imgBack);
        llMore = findViewById(R.id.llMore);

        AllAdsKeyPlace.LoadInterstitialAds(HomeBannerActivity.this);
        AllAdsKeyPlace.LoadInterstitialAds(HomeBannerActivity.this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeAd(this, (FrameLayout) findViewById(R.id.adsContainer), (RelativeLayout) findViewById(R.id.rlBanner));

        bubbleView = findViewById(R.id.bubbleView);
        bubbleView1 = findViewById(R.id.bubbleView1);

        bubbleView.loop(true);
        bubbleView.playAnimation();

        // Starting the second animation 1000 ms later keeps the two loops a second apart.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bubbleView1.loop(true);
                bubbleView1.playAnimation();
            }
        }, 1000);

        extraApp = findViewById(R.id.extraApp);
        extraApp.setLayoutManager(new GridLayoutManager(this, 3));

        ArrayList<AllHotlink> hotlinkApp = ButtonPositionHolder.hotlinks;
        // A null or empty list hides both the grid and llMore, and the two extra ad slots are not
        // filled.
        if (hotlinkApp != null && !hotlinkApp.isEmpty()) {
            ExtraAppAdapter extraAppAdapter = new ExtraAppAdapter(HomeBannerActivity.this, hotlinkApp, true);
            extraApp.setAdapter(extraAppAdapter);
            extraApp.setVisibility(View.VISIBLE);
            llMore.setVisibility(View.VISIBLE);
            AllOnlySDKAds.OnlySdkProductNativeAds(this, (FrameLayout) findViewById(R.id.adsContainer2));
            AllCommonAds.ProductNativeAd(this, (FrameLayout) findViewById(R.id.adsContainer1), (RelativeLayout) findViewById(R.id.rlBanner1));
        } else {
            extraApp.setVisibility(View.GONE);
            llMore.setVisibility(View.GONE);
        }

        // Each of the three views shrinks by 8 dp on press over 50 ms and springs back over 125
        // ms, and clicks go to the shared listener.
        PushDownAnim
                .setPushDownAnimTo(photophonedailer, photocallmaker, imgBack)
                .setScale(PushDownAnim.MODE_STATIC_DP, 8)
                .setDurationPush(50)
                .setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(getClickListener());
    }


    private View.OnClickListener getClickListener() {
        return view -> {
            // Dispatches on view id; ids other than the three listed are ignored.
            switch (view.getId()) {
                case R.id.photophonedailer:
                    Intent dialerIntent = new Intent(HomeBannerActivity.this, PhotoPhoneDialer_HomeActivity.class);
                    startActivity(dialerIntent);
                    break;
                case R.id.photocallmaker:
                    Intent callMakerIntent = new Intent(HomeBannerActivity.this, PhotoCallscreen_HomeActivity.class);
                    startActivity(callMakerIntent);
                    break;
                case R.id.imgBack:
                    AllAdsKeyPlace.CloseActivityWithAds(HomeBannerActivity.this, "True");
                    break;
            }
        };
    }

    /**
     * super is not called, so the screen closes only through CloseActivityWithAds.
     */
    public void onBackPressed() {
        AllAdsKeyPlace.CloseActivityWithAds(HomeBannerActivity.this, "True");
    }
}

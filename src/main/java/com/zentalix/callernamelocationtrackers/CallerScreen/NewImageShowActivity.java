/*
 * Takes the list and starting index from static fields in ButtonPositionHolder, so those must be
 * filled before this activity starts. Tapping Set records the current page's image path in
 * fileName, and openDefaultAppDialog then takes one of three routes depending on API level and the
 * current default dialer. setCallerScreen stores fileName once the dialer check passes, either at
 * once or later from onActivityResult. MyPagerAdapter inflates one page per theme on demand.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.zentalix.callernamelocationtrackerss.R;

import unnamed.BaseActivity;
import unnamed.ButtonPositionHolder;
import unnamed.ZoomPageTransformer;

/**
 * Pages through ButtonPositionHolder.videoList from videoIndex and sets the shown theme as the
 * caller screen, asking for the default dialer first. Extra "type": ".mp4" plays each theme's
 * video clip; otherwise ("custom" for the user's photos, "image" for server images) each page
 * shows the theme image.
 */
public class NewImageShowActivity extends BaseActivity {
    /**
     * Request code for the role request on API 29 and up; onActivityResult checks whether the role
     * is held, not the result code.
     */
    public static final int DEFAULT_APP_REQ = 320;
    /**
     * Request code for the change-default-dialer screen below API 29; here the result code must be
     * RESULT_OK.
     */
    private static final int SETAS_DEFAULT_DIALER = 197;
    /**
     * Image path of the page shown when Set was tapped. setCallerScreen reads it after the dialer
     * check, which may come back later through onActivityResult.
     */
    public String fileName;
    public SharedPref sharedPref;
    /**
     * True only when the type extra is exactly ".mp4"; null or any other value shows images.
     */
    public boolean isVideo;
    private ViewPager mViewPager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_new_image_show);
        this.sharedPref = new SharedPref(this);
        this.isVideo = ".mp4".equals(getIntent().getStringExtra("type"));
        this.mViewPager = (ViewPager) findViewById(R.id.cardViewPager);
        // Keeps one page on each side alive, so at most three pages, and at most three VideoViews,
        // exist at once.
        this.mViewPager.setOffscreenPageLimit(1);
        this.mViewPager.setPageMargin(40);
        this.mViewPager.setPageTransformer(true, new ZoomPageTransformer());
        this.mViewPager.setAdapter(new MyPagerAdapter());
        // ViewPager clamps an index outside the list to its nearest valid page.
        this.mViewPager.setCurrentItem(ButtonPositionHolder.videoIndex);
        findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.rlSet).setOnClickListener(view -> {
            // The image path is stored even for video themes, so the saved caller screen is always
            // getThemeImage's value.
            this.fileName = ButtonPositionHolder.videoList.get(this.mViewPager.getCurrentItem()).getThemeImage();
            openDefaultAppDialog(this);
        });
    }

    @Override
    public void onBackPressed() {
        // Back is routed through CloseActivityWithAds instead of the default finish.
        AllAdsKeyPlace.CloseActivityWithAds(this, "True");
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // From Android 10 the screen is stored only once this app holds the dialer role.
        if (i == DEFAULT_APP_REQ && Build.VERSION.SDK_INT >= 29
                && ((RoleManager) getSystemService(Context.ROLE_SERVICE)).isRoleHeld(RoleManager.ROLE_DIALER)) {
            // Example: on API 30 the user declines the role, isRoleHeld is false and nothing is
            // stored; the result code is never consulted.
            setCallerScreen();
        }
        if (i == SETAS_DEFAULT_DIALER && i2 == RESULT_OK) {
            // Cancelling the change-default screen gives a code other than RESULT_OK and leaves
            // the caller screen unchanged.
            setCallerScreen();
        }
    }

    /**
     * From Android 10 the dialer role is requested; before that, the change-default-dialer screen
     * opens unless this app is already the dialer, in which case the screen is stored at once.
     */
    public void openDefaultAppDialog(Context context) {
        // The context is cast to Activity to start the role request; the only caller passes this
        // activity.
        if (Build.VERSION.SDK_INT >= 29) {
            ((Activity) context).startActivityForResult(((RoleManager) getSystemService(Context.ROLE_SERVICE)).createRequestRoleIntent(RoleManager.ROLE_DIALER), DEFAULT_APP_REQ);
        } else if (getPackageName().equals(((TelecomManager) getSystemService(Context.TELECOM_SERVICE)).getDefaultDialerPackage())) {
            setCallerScreen();
        } else {
            // Below API 29, when another app is the dialer, storing waits for
            // SETAS_DEFAULT_DIALER's result.
            startActivityForResult(new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName()), SETAS_DEFAULT_DIALER);
        }
    }

    private void setCallerScreen() {
        // The random-video setting is cleared before the chosen file is stored.
        if (this.sharedPref.getRandomVideo()) {
            this.sharedPref.setRandomVideo(false);
        }
        this.sharedPref.setCallerScreen(this.fileName);
        Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
    }

    public class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count follows the static list's size at the time it is asked.
            return ButtonPositionHolder.videoList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            // attachToRoot is false because the page is added to viewGroup explicitly below.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cardviewpager_video_item, viewGroup, false);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.img_card_item);
            VideoView videoView = (VideoView) inflate.findViewById(R.id.item_video);
            ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progress);
            Theme theme = ButtonPositionHolder.videoList.get(i);
            if (isVideo) {
                imageView.setVisibility(View.GONE);
                // Plays getSortVideoUrl, while Set stores the image path of the same theme.
                videoView.setVideoPath(theme.getSortVideoUrl());
                videoView.setOnPreparedListener(mediaPlayer -> {
                    progressBar.setVisibility(View.GONE);
                    // Playback loops and starts only once prepared, which is also when the
                    // progress bar hides.
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                });
                // Returning true marks the error as handled, so VideoView shows no error dialog
                // and no completion callback runs; the progress bar keeps showing.
                videoView.setOnErrorListener((mediaPlayer, what, extra) -> true);
            } else {
                videoView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Glide ties the load to this activity's lifecycle, so the request stops when the
                // activity is destroyed.
                Glide.with(NewImageShowActivity.this).load(theme.getThemeImage()).into(imageView);
            }
            viewGroup.addView(inflate);
            // The inflated view is itself the page key, which isViewFromObject compares by
            // identity.
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            // Removes a page once it falls outside the offscreen limit, together with its
            // VideoView.
            viewGroup.removeView((View) obj);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }
    }
}

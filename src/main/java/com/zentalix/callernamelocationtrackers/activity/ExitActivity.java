/*
 * Exit screen that lists extra-app entries in a three-column grid, pulses an image, and intercepts
 * back with a confirmation dialog. The home layout and the dialog's rate choice both go to
 * ActivityAllOption through the ads helper. The yes choice opens ActivityThankYou, and the no and
 * close choices only dismiss the dialog. The pulse is driven by a static animator that each call
 * to zoomGlowEffect replaces.
 */
package com.zentalix.callernamelocationtrackers.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;

import unnamed.BaseActivity;
import unnamed.ButtonPositionHolder;
import unnamed.ExtraAppAdapter;

/**
 * Exit screen with a 3-column grid of ButtonPositionHolder.allHotlinks, a pulsing image, and a dialog on
 * back.
 */
public class ExitActivity extends BaseActivity {
    
    public ConstraintLayout homeLayout;
    public ExtraAppAdapter adapter;

    /**
     * Static, so all instances share it, and it holds only the animator from the most recent
     * zoomGlowEffect call.
     */
    public static ValueAnimator glowAnimator;
    public RecyclerView recyclerView;
    public ImageView animImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        recyclerView = findViewById(R.id.list);
        homeLayout = findViewById(R.id.homebtn) ;
        homeLayout.setOnClickListener(v -> AllAdsKeyPlace.ChangeActivityWithAds(ExitActivity.this, ActivityAllOption.class, "True"));
        adapter = new ExtraAppAdapter(this, ButtonPositionHolder.allHotlinks, true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        animImage = findViewById(R.id.txtAnim);
        zoomGlowEffect(animImage);

      
    }

    /**
     * Builds a new full-screen dialog on each back press, places a native ad in its container and
     * wires its four buttons. super is not called, so the back key alone never finishes this
     * activity.
     */
    @Override
    public void onBackPressed() {
        Dialog skip = new Dialog(this, R.style.fulldialog);
        skip.setContentView(R.layout.skip_dialog);
        AllCommonAds.NativeAd(ExitActivity.this, (FrameLayout) skip.findViewById(R.id.adsContainer), (RelativeLayout) skip.findViewById(R.id.rlBanner));
        skip.findViewById(R.id.txt_yes).setOnClickListener(v -> this.dismissAndOpenThankYou(skip, v));
        skip.findViewById(R.id.txt_no).setOnClickListener(v -> skip.dismiss());
        skip.findViewById(R.id.txt_rate).setOnClickListener(v -> this.dismissAndOpenAllOptions(skip, v));
        skip.findViewById( R.id.close_dialog ).setOnClickListener( v -> skip.dismiss() );
        skip.show();
    }
    private void dismissAndOpenAllOptions(Dialog skip, View v) {
        skip.dismiss();
        AllAdsKeyPlace.ChangeActivityWithAds(ExitActivity.this, ActivityAllOption.class, "True");
    }

    /**
     * With CLEAR_TOP, an ActivityThankYou already in the task is brought forward and the
     * activities above it are cleared, instead of a second instance being stacked.
     */
    private void dismissAndOpenThankYou(Dialog skip, View v) {
        skip.dismiss();
        startActivity(new Intent(ExitActivity.this, ActivityThankYou.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    // Endless pulsing scale animation on the given view
    public static void zoomGlowEffect(View view) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.3f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.3f);
        // With one target value per property, each scale animates from its current value (1.0 for
        // an unscaled view) to 1.3. With REVERSE and 500 ms, one grow-and-shrink cycle lasts 1000
        // ms.
        glowAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        glowAnimator.setDuration(500);
        glowAnimator.setRepeatCount(ValueAnimator.INFINITE);
        glowAnimator.setRepeatMode(ValueAnimator.REVERSE);
        glowAnimator.start();
    }
}

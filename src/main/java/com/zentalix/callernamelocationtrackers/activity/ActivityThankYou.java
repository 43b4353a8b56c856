/*
 * Thank-you screen with five choices: close the app, return to the options screen, rate, share, or
 * open the More screen. onCreate builds a fullscreen, title-less window, starts the interstitial
 * and native ad calls, then initViews looks up the five layouts and attaches a click listener to
 * each. The back key and the yes choice both end the task through finishAffinity.
 */
package com.zentalix.callernamelocationtrackers.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;

import unnamed.BaseActivity;

public class ActivityThankYou extends BaseActivity {
    public ConstraintLayout noLayout;
    public ConstraintLayout moreLayout;
    public ConstraintLayout shareLayout;
    public ConstraintLayout yesLayout;

    /**
     * Opens the store page with ACTION_VIEW on a market: URI. When no installed app handles that
     * scheme, startActivity throws ActivityNotFoundException, and a long toast is shown instead of
     * a crash.
     */
    public final void RateApp() {
        Uri marketUri = Uri.parse("market://details?id=com.example.callernamelocationtrackerss");
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "unable to find app", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Back does not return to an earlier screen: finishAffinity closes this activity together with
     * the activities below it in the task that share its affinity.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    public ConstraintLayout rateLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title request has to come before setContentView, because Android rejects window
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_thank_you);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        FrameLayout adsContainer = findViewById(R.id.adsContainer);
        AllCommonAds.NativeAd(this, adsContainer, (RelativeLayout) findViewById(R.id.rlBanner));
        // Called last because findViewById only finds views after setContentView has inflated the
        // layout, so the layout fields stay null until then.
        initViews();

    }

    public final void initViews(){
        noLayout = findViewById(R.id.llNo) ;
        yesLayout = findViewById(R.id.llYes) ;
        rateLayout = findViewById(R.id.llRate) ;
        shareLayout = findViewById(R.id.llShare) ;
        moreLayout = findViewById(R.id.llMore) ;

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivityThankYou.this, ActivityMore.class));
            }
        });

        // Sends plain text through a chooser, so the user always picks the target app. The subject
        // is the app_name string from the ads SDK's resources.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(com.sdk.ads.R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.callernamelocationtrackerss");
                startActivity(Intent.createChooser(intent, "choose one"));
            }
        });

        yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RateApp();
            }
        });

        // Finishing right after the start keeps this screen off the back stack, so back from the
        // options screen does not land here again.
        noLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ActivityThankYou.this, ActivityAllOption.class));
                finish();
            }
        });
    }
}

/*
 * Hub screen that opens either the live address screen or the location details. On creation it
 * sets up ads: an interstitial and a native ad in the banner frame. Back and the back icon both
 * leave through AllAdsKeyPlace.CloseActivityWithAds with the same argument, so the two exits act
 * alike.
 */
package com.zentalix.callernamelocationtrackers.livelocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.zentalix.callernamelocationtrackers.LiveLocAddressActivity;
import com.zentalix.callernamelocationtrackers.activity.ActivityLocationDetails;
import com.zentalix.callernamelocationtrackerss.R;

/**
 * The "Location Info" hub: opens the live address screen and the location details.
 */
public class DashboardActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Overrides the system Back so it does not finish the activity directly; leaving is handed
        // to CloseActivityWithAds.
        AllAdsKeyPlace.CloseActivityWithAds(DashboardActivity.this, "True");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_dashboard);

        // The interstitial is loaded before the on-create show call.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        // Both the container and the banner frame come from this screen's layout, so that layout
        // must hold both ids.
        AllCommonAds.NativeAd(this, (FrameLayout) findViewById(R.id.adsContainer), (RelativeLayout) findViewById(R.id.rlBanner));

        findViewById(R.id.tvLiveAddress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dashboard stays on the back stack, so Back from either child screen returns
                // here.
                startActivity(new Intent(DashboardActivity.this, LiveLocAddressActivity.class));
            }
        });
        findViewById(R.id.tvLocationDetails).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DashboardActivity.this, ActivityLocationDetails.class));
            }
        });
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit as onBackPressed.
                AllAdsKeyPlace.CloseActivityWithAds(DashboardActivity.this, "True");
            }
        });
    }
}

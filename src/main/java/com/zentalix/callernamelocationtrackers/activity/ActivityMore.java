/*
 * Shows a three-column grid of the shared static hotlink list that the splash screen fills, or a
 * no-data message when that list is null or empty; an interstitial is loaded and shown on create,
 * and leaving the screen goes through the ad helper.
 */
package com.zentalix.callernamelocationtrackers.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;

import unnamed.ButtonPositionHolder;
import unnamed.ExtraAppAdapter;
import androidx.appcompat.app.AppCompatActivity;

public class ActivityMore extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TextView noDataView;
    public ExtraAppAdapter hotlinkAdapter;

    @Override
    public void onBackPressed() {
        // Back does not call super.onBackPressed, so whether and when the screen closes is left to
        // the ad helper's close call.
        AllAdsKeyPlace.CloseActivityWithAds(ActivityMore.this, "True");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(ActivityMore.this);

       setupList();
    }


    public final void setupList() {
        recyclerView = findViewById(R.id.rvStart);
        noDataView = findViewById(R.id.tvNoData);
        // Three items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(ActivityMore.this,3);
        recyclerView.setLayoutManager(layoutManager);

        // Null and empty both take the no-data branch; there the recycler never gets an adapter
        // and stays blank under the visible message.
        if (ButtonPositionHolder.hotlinks != null && !ButtonPositionHolder.hotlinks.isEmpty()) {
            hotlinkAdapter = new ExtraAppAdapter(this, ButtonPositionHolder.hotlinks,true);
            recyclerView.setAdapter(hotlinkAdapter);
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
    }


}

/*
 * Shows the dialpad backgrounds as a three-column grid and keeps their lock flags as a
 * Gson-serialised list in shared preferences. onCreate first starts the interstitial, native
 * banner and reward ads. It then loads the saved list, or on first launch builds and saves a fresh
 * one, before handing it to DefaultBGAdapter. The flag at list index i belongs to the image at
 * imageID[i], so the two must keep the same length and order.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.adsCode.AllRewardAds;
import com.zentalix.callernamelocationtrackers.CallerScreen.adapter.DefaultBGAdapter;
import com.zentalix.callernamelocationtrackers.CallerScreen.model.DefaultBG;
import com.zentalix.callernamelocationtrackerss.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;

/**
 * Grid of the thirty built-in dialpad backgrounds. The first three are open, the others unlock
 * with a reward ad; the lock states are kept under "sharedPrefs"/"MyObject".
 */
public class PhotoPhoneDialer_DefaultBGActivity extends BaseActivity {
    /** The backgrounds by "value_bg" index: the very array the grid shows. */
    public static Integer[] imageID = DefaultBGAdapter.imageID;
    /**
     * Lock flags, one per background in imageID order; this same list object is passed to the
     * adapter.
     */
    public List<DefaultBG> defaultBGList;
    public DefaultBGAdapter defaultBGAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_bg);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        FrameLayout adsContainer = findViewById(R.id.adsContainer);
        RelativeLayout rlBanner = findViewById(R.id.rlBanner);
        AllCommonAds.NativeBanner(this, adsContainer, rlBanner);
        AllRewardAds.LoadRewardAds(this);

        // On first run "MyObject" is absent, so getString returns null and the else branch seeds
        // the list.
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
        String json = sharedPreferences.getString("MyObject", null);
        if (json != null) {
            // The TypeToken keeps the element type at runtime, so Gson builds DefaultBG objects
            // rather than generic maps.
            defaultBGList = new Gson().fromJson(json, new TypeToken<List<DefaultBG>>() {
            }.getType());
        } else {
            defaultBGList = new ArrayList<>();
            for (int i = 0; i < imageID.length; i++) {
                // i >= 3 locks every entry except 0, 1 and 2; with thirty images that leaves
                // twenty-seven locked.
                defaultBGList.add(new DefaultBG(i >= 3));
            }
            // Saving the seeded list at once means later launches read it back instead of seeding
            // again.
            sharedPreferences.edit().putString("MyObject", new Gson().toJson(defaultBGList)).apply();
        }

        RecyclerView recyclerView = findViewById(R.id.rvDefaultBg);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        defaultBGAdapter = new DefaultBGAdapter(this, defaultBGList);
        recyclerView.setAdapter(defaultBGAdapter);

        ImageView imgBack = findViewById(R.id.imgBack);
        // The back arrow and system back both leave through CloseActivityWithAds, so both exits
        // show the same ad.
        imgBack.setOnClickListener(v -> AllAdsKeyPlace.CloseActivityWithAds(PhotoPhoneDialer_DefaultBGActivity.this, "True"));
    }

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.CloseActivityWithAds(PhotoPhoneDialer_DefaultBGActivity.this, "True");
    }
}

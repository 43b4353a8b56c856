/*
 * Shows a two-column grid of ten dialpad button styles and keeps their list in shared preferences
 * as JSON. On the first run loadBtnList builds the list from btnStyle and saves it under
 * "MyObjectbtn". Later runs read that JSON back and replace btnList. The resulting list object
 * goes both to ButtonPositionHolder and to BtnAdapter, so both hold the same list, and onResume
 * refreshes the grid from it.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentalix.callernamelocationtrackers.CallerScreen.adapter.BtnAdapter;
import com.zentalix.callernamelocationtrackers.CallerScreen.model.Btn;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.Shared;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ButtonPositionHolder;

public class PhotoPhoneDialer_ButtonActivity extends BaseActivity {
    /**
     * loadBtnList picks entries by index 0 to 9, so a new style has to be appended to keep those
     * positions.
     */
    public static Integer btnStyle[] = {
            R.drawable.dialpad_1,
            R.drawable.dialpad_2,
            R.drawable.dialpad_3,
            R.drawable.dialpad_4,
            R.drawable.dialpad_5,
            R.drawable.dialpad_6,
            R.drawable.dialpad_7,
            R.drawable.dialpad_8,
            R.drawable.dialpad_9,
            R.drawable.dialpad_10,
    };
    public RecyclerView recyclerView;
    public ImageView imgBack;
    public BtnAdapter btnAdapter;
    /**
     * loadBtnList replaces this whole list on later runs, so any reference taken before that call
     * points to the discarded empty list.
     */
    public List<Btn> btnList;
    public Shared shared;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_button);
        shared = new Shared(this);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        FrameLayout adsContainer = findViewById(R.id.adsContainer);
        RelativeLayout rlBanner = findViewById(R.id.rlBanner);
        AllCommonAds.NativeBanner(this, adsContainer, rlBanner);

        // Must exist before loadBtnList, because the first-run branch adds into this list.
        btnList = new ArrayList<>();
        // This must run before ButtonPositionHolder and the adapter receive btnList, because the
        // saved-list branch swaps in a new list object.
        loadBtnList();
        recyclerView = findViewById(R.id.btn);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // This is the same list reference the adapter gets below, so a change made through either
        // one is seen by both.
        ButtonPositionHolder.btnList = btnList;
        btnAdapter = new BtnAdapter(this, btnList);
        recyclerView.setAdapter(btnAdapter);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllAdsKeyPlace.CloseActivityWithAds(PhotoPhoneDialer_ButtonActivity.this,"True");
            }
        });
    }

    private void loadBtnList() {

        // On the first run, entries 0 and 1 get false and entries 2 to 9 get true as the second
        // Btn argument. The flag is then cleared, so the next launch takes the saved-list branch.
        if (shared.isFirstTimeBtn()) {
            btnList.add(new Btn(btnStyle[0], false));
            btnList.add(new Btn(btnStyle[1], false));
            btnList.add(new Btn(btnStyle[2], true));
            btnList.add(new Btn(btnStyle[3], true));
            btnList.add(new Btn(btnStyle[4], true));
            btnList.add(new Btn(btnStyle[5], true));
            btnList.add(new Btn(btnStyle[6], true));
            btnList.add(new Btn(btnStyle[7], true));
            btnList.add(new Btn(btnStyle[8], true));
            btnList.add(new Btn(btnStyle[9], true));
            shared.setIsFirsttimeBtn(false);

            SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The whole list is serialized, including each entry's flag, so later runs restore it
            // exactly as it was built here.
            String json = new Gson().toJson(btnList);
            editor.putString("MyObjectbtn", json);
            editor.apply();
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
            String json = sharedPreferences.getString("MyObjectbtn", "");
            Type type = new TypeToken<List<Btn>>() {
            }.getType();
            // Gson rebuilds Btn objects from the JSON written in the first-run branch. The
            // TypeToken keeps the List<Btn> element type, which a plain class literal would lose
            // to erasure.
            btnList = new Gson().fromJson(json, type);
            Log.e("btnList", btnList.size() + "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every cell, so entries changed in the shared list while this screen was in the
        // background show when it returns.
        if (btnAdapter != null) {
            btnAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.CloseActivityWithAds(PhotoPhoneDialer_ButtonActivity.this,"True");
    }
}

/*
 * Settings screen with two on/off toggles, sound and vibration, stored through SharedPref. Each
 * toggle is an ImageView whose icon onCreate sets from the stored value. A tap reads the stored
 * value again, writes its opposite, swaps the icon to match and shows an "On" or "Off" toast. Both
 * the back arrow and Back close the screen through the ads helper.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;

import unnamed.BaseActivity;

public class PhotoPhoneDialer_SettingActivity extends BaseActivity {

    public ImageView imgBack, switchOnOff, vswitchOnOff;
    public SwitchCompat TSwitch, VSwitch;
    public SharedPref sharedPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        sharedPref = new SharedPref(this);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        FrameLayout adsContainer = findViewById(R.id.adsContainer);
        RelativeLayout rlBanner = findViewById(R.id.rlBanner);
        AllCommonAds.NativeAd(this, adsContainer, rlBanner);
        imgBack = findViewById(R.id.imgBack);
        switchOnOff = findViewById(R.id.switchOnOff);
        vswitchOnOff = findViewById(R.id.vswitchOnOff);
        // The icons are set from storage before the listeners are attached, so the first tap flips
        // the state the user sees.
        if (sharedPref.getSound()) {
            switchOnOff.setImageResource(R.drawable.ic_on1);
        } else {
            switchOnOff.setImageResource(R.drawable.ic_off1);
        }
        if (sharedPref.getVibration()) {
            vswitchOnOff.setImageResource(R.drawable.ic_on1);
        } else {
            vswitchOnOff.setImageResource(R.drawable.ic_off1);
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllAdsKeyPlace.CloseActivityWithAds(PhotoPhoneDialer_SettingActivity.this,"True");
            }
        });

        switchOnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value, not the icon, decides which way each tap flips. For example,
                // stored true becomes false and the off icon is shown.
                if (sharedPref.getSound()){
                    sharedPref.setSound(false);
                    switchOnOff.setImageResource(R.drawable.ic_off1);
                    Toast.makeText(PhotoPhoneDialer_SettingActivity.this, "Off", Toast.LENGTH_SHORT).show();
                }else{
                    sharedPref.setSound(true);
                    switchOnOff.setImageResource(R.drawable.ic_on1);
                    Toast.makeText(PhotoPhoneDialer_SettingActivity.this, "On", Toast.LENGTH_SHORT).show();
                }
            }
        });
        vswitchOnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flip as the sound toggle, applied to the vibration setting: stored false
                // becomes true and the on icon is shown.
                if (sharedPref.getVibration()){
                    sharedPref.setVibration(false);
                    vswitchOnOff.setImageResource(R.drawable.ic_off1);
                    Toast.makeText(PhotoPhoneDialer_SettingActivity.this, "Off", Toast.LENGTH_SHORT).show();
                }else{
                    sharedPref.setVibration(true);
                    vswitchOnOff.setImageResource(R.drawable.ic_on1);
                    Toast.makeText(PhotoPhoneDialer_SettingActivity.this, "On", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Matches the back arrow, so both exits go through the same ads close call.
        AllAdsKeyPlace.CloseActivityWithAds(PhotoPhoneDialer_SettingActivity.this,"True");
    }
}

/*
 * Settings screen for the call screen. Two seek bars set the ring and media stream volumes, and
 * two switches store vibration and flash flags, all saved through SharedPref. onCreate shows the
 * layout and an interstitial. The controls are wired by init only after the interstitial closes,
 * and only when notification policy access is granted or the platform is older than API 23.
 * Without access, the system settings screen opens with request code 1000, and onActivityResult
 * then either runs init or finishes. The back key and the back image both close through the ads
 * helper.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.backPressed.onBackAdsClose;

import unnamed.BaseActivity;

public class PhotoCallerScreen_SettingsActivity extends BaseActivity {
    public AudioManager audioManager;
    public SharedPref sharedPref;
    public SeekBar seekbar;
    public SeekBar volumeSeekbar;
    public ImageView imgBack;
    private SwitchCompat DVSwitch;
    private SwitchCompat DFSwitch;

    private void init() {
        sharedPref = new SharedPref(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Hardware volume keys on this screen adjust the media stream, the same stream the second
        // seek bar controls.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        seekbar = findViewById(R.id.seekBar1);
        // The bar's range follows the device's own ring scale, so each step of progress is one
        // volume step.
        seekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
        int volumeLevel = sharedPref.getAudioRing();

        // The saved level is pushed to the system before the bar reads it back, so the bar starts
        // at the stored value and not at the ring volume that was set before.
        audioManager.setStreamVolume(AudioManager.STREAM_RING, volumeLevel, 0);

        // setProgress runs before the listener is attached, so this first sync fires no callback
        // and writes nothing back.
        seekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
                // This stores the volume the system reports after the change, not the raw
                // progress, so the preference holds the level actually applied. For example,
                // dragging to 5 on a 0–7 scale sets and saves 5.
                sharedPref.setAudioRing(audioManager.getStreamVolume(AudioManager.STREAM_RING));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });

        volumeSeekbar = findViewById(R.id.seekBar2);
        int volumeLevel1 = sharedPref.getAudioMusic();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel1, 0);
        volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                sharedPref.setAudioMusic(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        DVSwitch = findViewById(R.id.VswitchOnOff);

        // The state is restored before the listener below is attached, so restoring it shows no
        // toast and writes no preference.
        DVSwitch.
                setChecked(sharedPref.getDVibration());

        DVSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            sharedPref.setDVibration(b);

            Toast.makeText(PhotoCallerScreen_SettingsActivity.this, b ? "On" : "Off", Toast.LENGTH_SHORT).show();

        });

        DFSwitch = findViewById(R.id.FswitchOnOff);

        DFSwitch.
                setChecked(sharedPref.getDFlash());

        DFSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            sharedPref.setDFlash(b);

            Toast.makeText(PhotoCallerScreen_SettingsActivity.this, b ? "On" : "Off", Toast.LENGTH_SHORT).show();

        });




    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 matches the request code used when onCreate opens the notification policy settings.
        if (requestCode == 1000) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The API check comes first, so isNotificationPolicyAccessGranted, which exists only
            // from API 23, is never called on older platforms.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || notificationManager.isNotificationPolicyAccessGranted()) {

                init();
            } else {

                // Without access the screen closes, and the seek bars and switches are never
                // wired.
                finish();
            }


        }
    }


    @Override
    public void onBackPressed() {
        // super is not called. Closing goes through the ads helper, the same call the back image
        // uses.
        AllAdsKeyPlace.CloseActivityWithAds(this, "True");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_settings_home);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllAdsKeyPlace.CloseActivityWithAds(PhotoCallerScreen_SettingsActivity.this, "True");
            }
        });
        AllAdsKeyPlace.LoadInterstitialAds(this);

        AllCommonAds.NativeAd(this, findViewById(R.id.adsContainer), (RelativeLayout) findViewById(R.id.rlBanner));

        // Here the controls are set up only from onAdsClose, or later from onActivityResult.
        // onNoDataFound has an empty body.
        AllAdsKeyPlace.ShowInterstitialWithCallBack(this, new onBackAdsClose() {
            @Override
            public void onAdsClose() {


                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || notificationManager.isNotificationPolicyAccessGranted()) {

                    init();
                } else {

                    // Opens the system screen where the user grants notification policy access.
                    // The result comes back to onActivityResult with code 1000.
                    Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);

                    startActivityForResult(intent, 1000);

                }

            }

            @Override
            public void onNoDataFound() {

            }
        });

    }
}

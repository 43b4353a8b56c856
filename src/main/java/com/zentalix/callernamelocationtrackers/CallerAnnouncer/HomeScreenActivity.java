/*
 * Main announcer screen with a switch for the caller_name_speaker flag, two cards that open
 * CallSettingActivity and AudioSettingActivity, and two looping Lottie animations. On API 23 and
 * later, the switch handler first checks notification policy access. Without access, it opens the
 * system settings with request code 1000 and forces both the stored flag and the switch off.
 * onActivityResult then rechecks access and sets both to match the result. With access, the flag
 * follows the switch, and turning it on requests the phone, call log, contacts and SMS
 * permissions.
 */
package com.zentalix.callernamelocationtrackers.CallerAnnouncer;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.thekhaeng.pushdownanim.PushDownAnim;

import unnamed.BaseActivity;
import unnamed.PreferenceStore;

public class HomeScreenActivity extends BaseActivity {
    /**
     * Two animation views started with a one-second offset in onCreate.
     */
    public LottieAnimationView bubbleView, secondBubbleView;
    public SwitchCompat speakerSwitch;

    public ImageView backButton;
    public ConstraintLayout callSettingLayout, audioSettingLayout;
    /**
     * The access check runs for both directions of the switch, so without access even turning the
     * switch off opens the settings screen.
     */
    private void onSpeakerSwitchChanged(CompoundButton buttonView, boolean isChecked) {

        // Notification policy access is required before the speaker can be enabled
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !notificationManager.isNotificationPolicyAccessGranted()) {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            startActivityForResult(intent, 1000);
            PreferenceStore.put(this, "caller_name_speaker", false);
            // setChecked does not call this listener again while it is still being dispatched,
            // so the settings screen opens only once.
            speakerSwitch.setChecked(false);

        } else {
            // This branch runs when access is granted or below API 23, where the check is skipped.
            // The stored flag simply mirrors the switch.
            PreferenceStore.put(this, "caller_name_speaker", isChecked);
            Toast.makeText(this, isChecked ? "On" : "Off", Toast.LENGTH_LONG).show();
            if (isChecked) {
                requestAnnouncerPermissions();
            }

        }


    }

    /**
     * The receivers need these to hear of calls and SMS and to find the caller's name.
     */
    private void requestAnnouncerPermissions() {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_CONTACTS, Manifest.permission.RECEIVE_SMS};
        // On the first missing permission, the whole array is requested at once with request code
        // 2, and the loop stops. If all four are granted, nothing is requested.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 2);
                return;
            }
        }
    }

    public void openAudioSettings(){
        Intent intent = new Intent(HomeScreenActivity.this, AudioSettingActivity.class);
        startActivity(intent);
    }

    public void openCallSettings(){
        Intent intent = new Intent(this, CallSettingActivity.class);
        startActivity(intent);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 only shows a toast on RESULT_OK. Request code 1000 returns from the
        // notification-policy settings opened by the switch handler.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Your app is now the default dialer app", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == 1000) {
            // Check whether notification policy access was granted

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !notificationManager.isNotificationPolicyAccessGranted()) {
                PreferenceStore.put(this, "caller_name_speaker", false);
                speakerSwitch.setChecked(false);
            } else {
                PreferenceStore.put(this, "caller_name_speaker", true);
                // The switch was forced off before the settings opened, so this change fires the
                // switch listener again. Access is now granted, so the listener stores true and
                // requests the permissions.
                speakerSwitch.setChecked(true);
                Toast.makeText(this, "On", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
            // System back and the back image both close through CloseActivityWithAds.
            AllAdsKeyPlace.CloseActivityWithAds(HomeScreenActivity.this, "True");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homemain);
        AllAdsKeyPlace.LoadInterstitialAds(this);

        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        AllCommonAds.NativeAd(this, (FrameLayout) findViewById(R.id.adsContainer), (RelativeLayout) findViewById(R.id.rlBanner));
backButton = (ImageView) findViewById(R.id.imgBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllAdsKeyPlace.CloseActivityWithAds(HomeScreenActivity.this, "True");
            }
        });

        speakerSwitch = findViewById(R.id.switchOnOff);
        // The cast assumes a Boolean is stored, and unboxing throws if it is null. The state is
        // set before the listener is attached below, so restoring it does not run the access
        // check.
        speakerSwitch.setChecked((Boolean) PreferenceStore.get(this, "caller_name_speaker"));
        speakerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onSpeakerSwitchChanged(buttonView, isChecked);
        });



        callSettingLayout = (ConstraintLayout)findViewById(R.id.callsetting);
        audioSettingLayout = (ConstraintLayout)findViewById(R.id.audiosetting);

        // Press-down scale animation on both setting cards
        PushDownAnim.setPushDownAnimTo(callSettingLayout, audioSettingLayout)
                .setScale(PushDownAnim.MODE_STATIC_DP, 8.0F)
                .setDurationPush(50L)
                .setDurationRelease(125L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(view.getId()==R.id.callsetting){
                            openCallSettings();
                        }
                        else if(view.getId()==R.id.audiosetting){
                            openAudioSettings();
                        }

                    }
                });

        bubbleView = findViewById(R.id.bubbleView);
        secondBubbleView = findViewById(R.id.bubbleView1);
        bubbleView.loop(true);
        bubbleView.playAnimation();
        // The Handler is created on the main thread in onCreate, so the delayed Runnable starts
        // the second animation on that thread 1000 ms after the first.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                secondBubbleView.loop(true);
                secondBubbleView.playAnimation();
            }
        }, 1000);
    }


}

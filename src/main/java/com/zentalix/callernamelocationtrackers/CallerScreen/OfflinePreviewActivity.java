/*
 * Previews one caller screen passed in by intent. The "name" extra gives the path or URL, and the
 * "type" extra picks "ImageUrl" (a Glide image) or "VideoUrl" (a looping video); any other value
 * changes neither view. Flash and vibration buttons flip two stored SharedPref flags and redraw
 * their icons from them. The set-caller button runs the default-dialer flow, and once the role is
 * held or the prompt is accepted, fileName is stored as the caller screen.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zentalix.callernamelocationtrackers.databinding.ActivityPreviewNewBinding;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;

import unnamed.BaseActivity;

public class OfflinePreviewActivity extends BaseActivity {
    /**
     * These request codes have the same values as in NewVideoShowActivity, and onActivityResult
     * tells the two paths apart by them.
     */
    public static final int DEFAULT_APP_REQ = 320;
    private static final int SETAS_DEFAULT_DIALER = 197;
    public ActivityPreviewNewBinding binding;
    /**
     * Value of the "name" extra. It is both the media source shown here and the value stored as
     * the caller screen.
     */
    public String fileName;
    public SharedPref sharedPref;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android 10+: the dialer role was requested through RoleManager
        if (requestCode == DEFAULT_APP_REQ && Build.VERSION.SDK_INT >= 29) {
            // resultCode is not checked here. Only holding the dialer role after the prompt leads
            // to storing fileName.
            if (((RoleManager) getSystemService("role")).isRoleHeld("android.app.role.DIALER")) {
                if (this.sharedPref.getRandomVideo()) {
                    this.sharedPref.setRandomVideo(false);
                }
                this.sharedPref.setCallerScreen(this.fileName);
                Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
            }
        }
        // Before Android 10: only an accepted change-default-dialer prompt stores the screen.
        if (requestCode == SETAS_DEFAULT_DIALER && resultCode == RESULT_OK) {
            if (this.sharedPref.getRandomVideo()) {
                this.sharedPref.setRandomVideo(false);
            }
            if (this.sharedPref.getRandomVideo()) {
                this.sharedPref.setRandomVideo(false);
            }
            this.sharedPref.setCallerScreen(this.fileName);
            Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.CloseActivityWithAds(this, "True");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_new);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        SharedPref pref = new SharedPref(this);
        this.sharedPref = pref;
        // Icons start from the stored flags: flash true shows ic_flashon, and vibration true shows
        // ic_phone (ic_phonevibration when false).
        this.binding.flashButton.setImageResource(pref.getDFlash() ? R.drawable.ic_flashon : R.drawable.ic_flashoff);
        this.binding.vibrationButton.setImageResource(this.sharedPref.getDVibration() ? R.drawable.ic_phone : R.drawable.ic_phonevibration);
        this.fileName = getIntent().getStringExtra("name");
        this.binding.setCallerButton.setVisibility(View.VISIBLE);
        this.binding.flashButton.setVisibility(View.VISIBLE);
        this.binding.vibrationButton.setVisibility(View.VISIBLE);
        // The "type" extra must be present, because equalsIgnoreCase is called on it directly. The
        // match ignores case, so "imageurl" also counts.
        if (!getIntent().getStringExtra("type").equalsIgnoreCase("ImageUrl")) {
            if (getIntent().getStringExtra("type").equalsIgnoreCase("VideoUrl")) {
                this.binding.placeholderView.setVisibility(View.GONE);
                this.binding.videoView.setVisibility(View.VISIBLE);
                // fileName is used unchanged as the video source.
                this.binding.videoView.setVideoPath(this.fileName);
                // Restart on completion so the preview loops
                this.binding.videoView.setOnCompletionListener(mediaPlayer -> mediaPlayer.start());
                this.binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
            }
        } else {
            this.binding.placeholderView.setVisibility(View.VISIBLE);
            this.binding.videoView.setVisibility(View.GONE);
            Glide.with(this).load(this.fileName).into(this.binding.placeholderView);
        }
        // One Animation instance drives both buttons, so they move in step.
        Animation loadAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vibration);
        this.binding.backButton.startAnimation(loadAnimation);
        this.binding.closeButton.startAnimation(loadAnimation);
        // Back and close only finish, while the system back press goes through AllAdsKeyPlace.
        this.binding.backButton.setOnClickListener(view -> finish());
        this.binding.closeButton.setOnClickListener(view -> finish());
        // Flips the caller-screen vibration flag (the one the icon shows), then redraws the icon
        // from the stored value rather than the local one.
        this.binding.vibrationButton.setOnClickListener(view -> {
            SharedPref sharedPref;
            boolean z = true;
            if (OfflinePreviewActivity.this.sharedPref.getDVibration()) {
                sharedPref = OfflinePreviewActivity.this.sharedPref;
                z = false;
            } else {
                sharedPref = OfflinePreviewActivity.this.sharedPref;
            }
            sharedPref.setDVibration(z);
            OfflinePreviewActivity.this.binding.vibrationButton.setImageResource(OfflinePreviewActivity.this.sharedPref.getDVibration() ? R.drawable.ic_phone : R.drawable.ic_phonevibration);
        });
        // Same pattern as vibration: a stored true becomes false and anything else becomes true.
        // The icon is then redrawn from the stored value.
        this.binding.flashButton.setOnClickListener(view -> {
            SharedPref sharedPref;
            boolean z = true;
            if (OfflinePreviewActivity.this.sharedPref.getDFlash()) {
                sharedPref = OfflinePreviewActivity.this.sharedPref;
                z = false;
            } else {
                sharedPref = OfflinePreviewActivity.this.sharedPref;
            }
            sharedPref.setDFlash(z);
            OfflinePreviewActivity.this.binding.flashButton.setImageResource(OfflinePreviewActivity.this.sharedPref.getDFlash() ? R.drawable.ic_flashon : R.drawable.ic_flashoff);
        });
        // Passes the activity itself as the context that openDefaultAppDialog casts to Activity on
        // Android 10 and up.
        this.binding.setCallerButton.setOnClickListener(view -> OfflinePreviewActivity.this.openDefaultAppDialog(OfflinePreviewActivity.this));
    }

    /**
     * Below 29, if the app is already the default dialer, fileName is stored at once; otherwise
     * the change-default-dialer prompt opens with SETAS_DEFAULT_DIALER. From 29 on, the role
     * request always opens with DEFAULT_APP_REQ, and onActivityResult does the storing.
     */
    public void openDefaultAppDialog(Context context) {
        try {
            if (Build.VERSION.SDK_INT < 23) {
                TelecomManager telecomManager = (TelecomManager) getSystemService("telecom");
                if (!getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                    startActivityForResult(new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER").putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", getPackageName()), SETAS_DEFAULT_DIALER);
                } else {
                    if (this.sharedPref.getRandomVideo()) {
                        this.sharedPref.setRandomVideo(false);
                    }
                    this.sharedPref.setCallerScreen(this.fileName);
                    Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
                }
            } else if (Build.VERSION.SDK_INT >= 29) {
                ((Activity) context).startActivityForResult(((RoleManager) context.getSystemService("role")).createRequestRoleIntent("android.app.role.DIALER"), DEFAULT_APP_REQ);
            } else {
                TelecomManager telecomManager2 = (TelecomManager) getSystemService("telecom");
                if (!getPackageName().equals(telecomManager2.getDefaultDialerPackage())) {
                    startActivityForResult(new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER").putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", getPackageName()), SETAS_DEFAULT_DIALER);
                    return;
                }
                if (this.sharedPref.getRandomVideo()) {
                    this.sharedPref.setRandomVideo(false);
                }
                this.sharedPref.setCallerScreen(this.fileName);
                Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception unused) {
        }
    }
}

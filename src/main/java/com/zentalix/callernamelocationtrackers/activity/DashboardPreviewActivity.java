/*
 * Preview screen for one downloaded caller video, chosen by index from the .mp4 files in the
 * Downloads/My_Video folder. onCreate reads the flash and vibration flags from SharedPref to pick
 * their icons and resolves the file. When the file exists, it shows the controls and plays the
 * video in a loop. The flash and vibration buttons flip their stored flag, and the set-caller
 * button stores the file's path as the caller screen. The close and back buttons finish the
 * activity, while the system back key goes through the ads helper.
 */
package com.zentalix.callernamelocationtrackers.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.zentalix.callernamelocationtrackers.CallerScreen.SharedPref;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;

import java.io.File;
import java.util.Arrays;

import com.zentalix.callernamelocationtrackers.databinding.ActivityPreviewNewBinding;
import unnamed.BaseActivity;
import androidx.databinding.DataBindingUtil;

public class DashboardPreviewActivity extends BaseActivity {

    public SharedPref prefs;

    public ActivityPreviewNewBinding binding;

    /**
     * Index into the sorted video list, taken from the pos extra in onCreate.
     */
    public int position;

    public File videoFile;

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.CloseActivityWithAds(this, "True");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_new);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        prefs = new SharedPref(this);
        binding.flashButton.setImageResource(prefs.getDFlash() ? R.drawable.ic_flashon : R.drawable.ic_flashoff);
        binding.vibrationButton.setImageResource(prefs.getDVibration() ? R.drawable.ic_phone : R.drawable.ic_phonevibration);
        Intent intent = getIntent();
        // A missing "pos" defaults to 0. "pos" counts the downloaded caller videos,
        // Downloads/My_Video/<name>.mp4, in name order, as DownloadedCallerActivity lists them.
        position = intent.getIntExtra("pos", 0);
        File[] videos = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "My_Video").listFiles((dir, name) -> name.endsWith(".mp4"));
        if (videos != null) {
            // Sorting gives a stable order, because listFiles returns entries in no guaranteed
            // order. File comparison is by path name, so with a.mp4, b.mp4 and c.mp4, pos 1
            // selects b.mp4.
            Arrays.sort(videos);
        }
        // If the listing is null (folder missing or unreadable) or the index is past the end, as
        // with pos 3 and three files, the path is empty instead of an exception being thrown.
        String path = videos != null && position < videos.length ? videos[position].getAbsolutePath() : "";
        videoFile = new File(path);

        // Only an existing file shows the set-caller, flash and vibration buttons and swaps the
        // placeholder for the video view. Otherwise those views keep their state from the layout.
        if (videoFile.exists()) {
            binding.setCallerButton.setVisibility(View.VISIBLE);
            binding.flashButton.setVisibility(View.VISIBLE);
            binding.vibrationButton.setVisibility(View.VISIBLE);
            binding.placeholderView.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.VISIBLE);
            binding.videoView.setVideoPath(videoFile.getAbsolutePath());
            // Restarting the player on completion loops the preview, and the prepared listener
            // starts the first playback without waiting for a tap.
            binding.videoView.setOnCompletionListener((mp) -> {
                mp.start();
            });
            binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {
                    mp.start();
                }
            });
        }

        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vibration);
        binding.closeButton.startAnimation(myAnim);
        binding.backButton.startAnimation(myAnim);
        binding.closeButton.setOnClickListener(v -> finish());
        binding.backButton.setOnClickListener(v -> finish());
        binding.vibrationButton.setOnClickListener(v -> {
            // The flag is flipped first and the icon is then drawn from the re-read value, so the
            // icon always matches the stored preference.
            prefs.setDVibration(prefs.getDVibration() ? false : true);
            binding.vibrationButton.setImageResource(prefs.getDVibration() ? R.drawable.ic_phone : R.drawable.ic_phonevibration);
        });
        binding.flashButton.setOnClickListener(v -> {
            prefs.setDFlash(prefs.getDFlash() ? false : true);
            binding.flashButton.setImageResource(prefs.getDFlash() ? R.drawable.ic_flashon : R.drawable.ic_flashoff);
        });
        binding.setCallerButton.setOnClickListener(v -> {
            // Turns off random-video mode if it was on, then saves this file's absolute path as
            // the caller screen.
            if (prefs.getRandomVideo()) {
                prefs.setRandomVideo(false);
            }
            prefs.setCallerScreen(videoFile.getAbsolutePath());
            Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
        });


    }


}

/*
 * Preview of an incoming-call screen. It shows the caller name and number, accept and decline
 * images taken from preferences, and a background chosen by the stored "type", while looping the
 * default ringtone. On each resume the ringtone restarts, the vibrator runs a repeating pattern
 * when "vibrate" is set, and a Handler runnable toggles the camera torch every 300 ms when "flash"
 * is set; onPause stops all three. onCreate must load the Comman fields before init, because
 * setTheme reads them. It must also run findViews before init, because init and the vibrator
 * lookup use the context and views that findViews assigns. Tapping either button, or pressing
 * back, finishes the activity and releases the player.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentalix.callernamelocationtrackers.CallerScreen.Utils.Constant;
import com.zentalix.callernamelocationtrackers.CallerScreen.Utils.Preference;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;

import java.io.IOException;
import java.io.InputStream;

import unnamed.BaseActivity;

public class PhotoCallscreen_PreviewActivity extends BaseActivity {

    public boolean isFlashOn;
    public Handler handler;
    public MediaPlayer player;
    public Boolean checkVolume;
    public ImageView imgMuteSound;
    public int length;
    private Camera.Parameters params;
    private Camera camera = null;
    private ImageView accept, decline;
    private TextView tvname, tvnumber;
    private Typeface tf;
    private ImageView themeBG;
    private Preference mPreference;
    private String defaultAcceptImage, defaultDeclineImage;
    private Runnable runnable;
    private Context context;
    private Vibrator vibrate;
    /**
     * Vibrator timings in milliseconds, alternating wait and buzz: start at once, buzz 200, pause
     * 1000, buzz 400, pause 1000. With repeat index 0 the cycle then starts again from the
     * beginning.
     */
    private long[] pattern = {0, 200, 1000, 400, 1000};

    public PhotoCallscreen_PreviewActivity() {
        checkVolume = true;

    }

    private void findViews() {

        // init's Glide calls and the vibrator lookup in onCreate both read context, so this has to
        // run before them.
        context = this;

        accept = findViewById(R.id.accept);
        decline = findViewById(R.id.reject);

        themeBG = findViewById(R.id.backgroundimage);
        tvname = findViewById(R.id.username);
        tvnumber = findViewById(R.id.usernumber);
    }

    private void setTypeface() {

        try {
            // A missing or unreadable asset throws here. The exception is logged and the text
            // keeps its default typeface.
            tf = Typeface.createFromAsset(getAssets(), "Roboto-Medium.ttf");
            tvname.setTypeface(tf);
            tvnumber.setTypeface(tf);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called from several lifecycle paths, so every exception is logged and swallowed. It stops
     * the toggling loop, and the camera is released and dropped at the end, so the next setFlash
     * opens a fresh one.
     */
    public void FlashOff() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        try {
            if (camera == null) {
                return;
            }
            params = camera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(params);
            camera.stopPreview();
            camera.release();
            camera = null;
            params = null;
            isFlashOn = false;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void VibrateOff() {
        try {
            if (vibrate != null) {
                vibrate.cancel();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openCamera() {
        try {
            // The camera is opened only once, and turnOnFlash and turnOffFlash call this when
            // camera or params is null. If Camera.open fails, camera stays null, so the caller's
            // next getParameters throws and the caller's own catch logs it.
            if (camera == null) {
                try {
                    camera = Camera.open();
                    params = camera.getParameters();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {
        try {
            mPreference = new Preference(this);

            // These defaults point into the app assets. They are used only when no accept or
            // decline image has been saved under Constant.cgreen or Constant.cred.
            defaultAcceptImage = "file:///android_asset/" + Constant.callFolder + "/c1/0.png";
            defaultDeclineImage = "file:///android_asset/" + Constant.callFolder + "/c1/1.png";

            String acceptImage = mPreference.getString(Constant.cgreen, defaultAcceptImage);
            String declineImage = mPreference.getString(Constant.cred, defaultDeclineImage);

            Glide.with(context).load(Uri.parse(acceptImage)).into(accept);
            Glide.with(context).load(Uri.parse(declineImage)).into(decline);

            Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce_jump);
            // Amplitude 0.2 and frequency 20 give a fast wobble that dies out quickly;
            // getInterpolation shows the curve.
            PhotoCallscreen_PreviewActivity.MyBounceInterpolator interpolator = new PhotoCallscreen_PreviewActivity.MyBounceInterpolator(0.2, 20);
            myAnim.setInterpolator(interpolator);
            // One Animation instance drives both buttons, so they bounce in step.
            accept.startAnimation(myAnim);
            decline.startAnimation(myAnim);


            accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onBackPressed();
                    VibrateOff();
                    FlashOff();
                }
            });
            decline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onBackPressed();
                    VibrateOff();
                    FlashOff();
                }
            });

            // setTheme depends on the Comman fields that onCreate loads before calling init.
            setTheme();
            setLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, but the cleanup after it still runs in this same call.
        super.onBackPressed();
        VibrateOff();
        FlashOff();

        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            // Nulling the player lets onDestroy, onPause and onResume skip it once it has been
            // released here.
            player = null;

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.callerscreen_activity_preview);

        AllAdsKeyPlace.LoadInterstitialAds(this);

        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);

        // These static fields must be loaded before init, because init calls setTheme, which reads
        // them.
        Comman.pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        Comman.temp_resultUri_image_1 = Comman.pref.getString("resultUri_image_1", "");
        Comman.resultUri_cameraImage_1 = Comman.pref.getString("resultUri_cameraImage_1", "");
        Comman.bg1 = Comman.pref.getString("bg1", "");

        try {
            findViews();
            setTypeface();
            init();

            vibrate = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);


            // The handler is created before the player. If the ringtone fails and the catch below
            // logs it, the handler that setFlash needs in onResume still exists.
            handler = new Handler();
            // MediaPlayer.create returns null if the ringtone cannot be prepared. setLooping then
            // throws and the catch logs it, which leaves player null for the lifecycle methods to
            // skip.
            player = MediaPlayer.create(PhotoCallscreen_PreviewActivity.this, Settings.System.DEFAULT_RINGTONE_URI);
            player.setLooping(true);
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VibrateOff();
        FlashOff();
        if (player != null) {
            player.release();
            player = null;
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        VibrateOff();
        FlashOff();
        if (player != null) {
            // pause keeps the playback position, so onResume carries on the ringtone from where it
            // stopped.
            player.pause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Ringtone, vibration and flash start on every resume, and onPause stops them.
        if (player != null) {
            player.start();
        }
        setVibrate();
        setFlash();
    }

    public void setFlash() {
        // A new runnable is built on every resume and kept in the field, so FlashOff removes the
        // one currently posted.
        runnable = new Runnable() {
            public void run() {
                // toggles the flash every 300 ms
                if (isFlashOn) {
                    turnOffFlash();
                    Log.i("FlashLight", " : OffFlash");
                } else {
                    turnOnFlash();
                    Log.i("FlashLight", " : OnFlash");
                }
                // The runnable posts itself again, so the torch keeps alternating until FlashOff
                // removes it.
                handler.postDelayed(this, 300L);
            }
        };
        // Without the "flash" preference, the runnable is built but never posted.
        boolean flash = mPreference.getBoolean("flash");
        if (flash) {
            Log.i("FlashLight", " : overlay " + flash);
            startAction();
        }
    }

    public void setLayout() {
        try {

            // 218 px is the button size on a 1080×1920 reference screen, scaled per axis with
            // integer division after the multiply. On 720×1280, 218*720/1080 = 145 and
            // 218*1280/1920 = 145. On 1440×2560, both sides become 290.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(218 * getResources().getDisplayMetrics().widthPixels / 1080, 218 * getResources().getDisplayMetrics().heightPixels / 1920);

            accept.setLayoutParams(params);
            decline.setLayoutParams(params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTheme() {
        Drawable d = null;
        // "BG" and "bg" are separate cases because equals is case sensitive. BG loads the stored
        // gallery image URI, CameraBG the camera image, and bg a theme path; any other value
        // leaves the background untouched.
        if (Comman.pref.getString("type", "").equals("BG")) {
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(Comman.temp_resultUri_image_1))) {
                d = Drawable.createFromStream(in, Comman.temp_resultUri_image_1);
            } catch (IOException e) {
                // If the URI cannot be opened, the bundled ic_on1 drawable is shown instead.
                d = getResources().getDrawable(R.drawable.ic_on1);
            }
        } else if (Comman.pref.getString("type", "").equals("CameraBG")) {
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(Comman.resultUri_cameraImage_1))) {
                d = Drawable.createFromStream(in, Comman.resultUri_cameraImage_1);
            } catch (IOException e) {
                d = getResources().getDrawable(R.drawable.ic_on1);
            }

        } else if (Comman.pref.getString("type", "").equals("bg")) {
            try {

                boolean defaultCheck = mPreference.getBoolean("defaultCheck", false);
                String bgThemePath = mPreference.getString("bgThemePath", "file:///android_asset/theme/bg2.jpg");
                if (bgThemePath == null) {
                    return;
                }

                // When defaultCheck is true, the path is decoded as a plain file path. Otherwise
                // it goes to Glide, whose default is an asset URL.
                if (defaultCheck) {
                    Bitmap bitmap = BitmapFactory.decodeFile(bgThemePath);
                    themeBG.setImageBitmap(bitmap);
                } else {

                    Glide.with(this).load(bgThemePath).into(themeBG);


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The bg branch sets the image directly and returns, so only BG and CameraBG reach the
            // setBackground call at the end.
            return;
        } else {
            return;
        }

        themeBG.setBackground(d);
    }

    public void setVibrate() {
        if (mPreference.getBoolean("vibrate")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Repeat index 0 makes the pattern loop until cancel is called, which VibrateOff
                // does from onPause, onBackPressed and onDestroy. VibrationEffect is used from API
                // 26, and the older array overload below it on earlier platforms.
                vibrate.vibrate(VibrationEffect.createWaveform(pattern, 0));
            } else {
                vibrate.vibrate(pattern, 0);
            }


        }
    }

    public void startAction() {
        // A zero delay runs the first toggle on the next pass of the main looper. FlashOff leaves
        // isFlashOn false, so that first run turns the torch on.
        handler.postDelayed(runnable, 0);
    }

    public void turnOffFlash() {
        try {
            if (isFlashOn) {
                Log.i("FlashLight", " :Flash Helper :  Off");
                if (camera == null || params == null) {
                    openCamera();
                }
                params = camera.getParameters();
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(params);
                // Only the torch and the preview stop. The camera stays open for the next toggle,
                // and FlashOff does the full release.
                camera.stopPreview();
                isFlashOn = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void turnOnFlash() {
        try {
            if (!isFlashOn) {
                Log.i("FlashLight", " :Flash Helper :  On");
                if (camera == null || params == null) {
                    openCamera();
                }
                params = camera.getParameters();
                // Torch mode keeps the flash lit continuously rather than firing once.
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(params);
                camera.startPreview();
                isFlashOn = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Curve 1 − e^(−t/amplitude)·cos(frequency·t). It starts at 0, then swings above and below 1
     * with shrinking swings.
     */
    public class MyBounceInterpolator implements Interpolator {
        private double mAmplitude = 1;
        private double mFrequency = 10;

        public MyBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        /**
         * With amplitude 0.2 and frequency 20, t=0 gives 1 − 1·1 = 0. At t=1 it gives 1 − e^−5·cos
         * 20 ≈ 1 − 0.0067·0.408 ≈ 0.997, so the animation ends very close to its full value.
         */
        public float getInterpolation(float time) {
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }
}

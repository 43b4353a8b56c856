/*
 * Hub screen for the photo dialer. It plays four looping bubble animations, then sends taps on six
 * views through one shared listener. The taps lead to the dialer, the button-style screen, the
 * default-background screen, a gallery picker, a pin-shortcut dialog, or a close with ads. A
 * picked gallery image or a crop result is stored as "path", with "type" set to "gallery", in the
 * "sharedPrefs" preferences. Whether the shortcut has been added is kept in SharedPref; that flag
 * drives the shortcut icon, the dialog's Add button and what Back does.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.thekhaeng.pushdownanim.PushDownAnim;

import unnamed.BaseActivity;

public class PhotoPhoneDialer_HomeActivity extends BaseActivity {

    public ConstraintLayout dialpad, defaultBG, chooseBtn, chooseBG;
    public ImageView CreateShortCut, imgBack;
    public LottieAnimationView bubbleView, bubbleView1, bubbleView2, bubbleView3;
    /**
     * Static, so the last gallery path stays reachable from other classes after this activity is
     * gone. The same value is also saved under "path".
     */
    public static String imgpath;
    public SharedPref sharedPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_one);
        sharedPref = new SharedPref(this);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        FrameLayout adsContainer = findViewById(R.id.adsContainer);
        RelativeLayout rlBanner = findViewById(R.id.rlBanner);
        AllCommonAds.NativeAd(this, adsContainer, rlBanner);

        bubbleView = findViewById(R.id.bubbleView);
        bubbleView1 = findViewById(R.id.bubbleView1);
        bubbleView2 = findViewById(R.id.bubbleView2);
        bubbleView3 = findViewById(R.id.bubbleView3);

        // The bubbles start one second apart: bubbleView at once, then bubbleView1, bubbleView2
        // and bubbleView3 at 1000, 2000 and 3000 ms. Each delay is counted from when the previous
        // animation started.
        bubbleView.loop(true);
        bubbleView.playAnimation();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bubbleView1.loop(true);
                bubbleView1.playAnimation();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bubbleView2.loop(true);
                        bubbleView2.playAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bubbleView3.loop(true);
                                bubbleView3.playAnimation();
                            }
                        }, 1000);
                    }
                }, 1000);
            }
        }, 1000);

        dialpad = findViewById(R.id.dialpad);
        defaultBG = findViewById(R.id.defaultBG);
        chooseBtn = findViewById(R.id.chooseBtn);
        chooseBG = findViewById(R.id.chooseBG);
        CreateShortCut = findViewById(R.id.CreateShortCut);
        imgBack = findViewById(R.id.imgBack);
        // These six views get the shared click listener below.
        PushDownAnim.setPushDownAnimTo(dialpad, defaultBG, chooseBtn, chooseBG, CreateShortCut, imgBack)
                .setScale(PushDownAnim.MODE_STATIC_DP, 8f)
                .setDurationPush(50L)
                .setDurationRelease(125L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(getClickListener());

        // The toggle image mirrors the stored shortcut flag. The Add handler turns it on once a
        // pin request is sent.
        if (sharedPref.getShotCut()) {
            CreateShortCut.setImageResource(R.drawable.ic_on1);
        } else {
            CreateShortCut.setImageResource(R.drawable.ic_off1);
        }
    }

    private View.OnClickListener getClickListener() {
        // Dispatches on view id. The ids here must match the six views passed to PushDownAnim in
        // onCreate; a tap with any other id falls to default and does nothing.
        return v -> {
            switch (v.getId()) {
                case R.id.chooseBtn:
                    chooseBtn();
                    break;
                case R.id.chooseBG:
                    chooseBG();
                    break;
                case R.id.CreateShortCut:
                    CreateShortCut();
                    break;
                case R.id.imgBack:
                    AllAdsKeyPlace.CloseActivityWithAds(PhotoPhoneDialer_HomeActivity.this, "True");
                    break;
                case R.id.defaultBG:
                    defaultBG();
                    break;
                case R.id.dialpad:
                    dialpad();
                    break;
                default:
                    break;
            }
        };
    }

    public void chooseBG() {
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // onActivityResult matches request code 1 to read the picked image's file path.
        startActivityForResult(i, 1);
    }

    public void CreateShortCut() {
        // When the launcher cannot pin shortcuts, only a toast is shown and no dialog opens.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(getApplicationContext())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(PhotoPhoneDialer_HomeActivity.this);
            View view = PhotoPhoneDialer_HomeActivity.this.getLayoutInflater().inflate(R.layout.custom_aler_shortcut, null);
            builder.setView(view);
            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();
            // A transparent window background lets only the inflated custom_aler_shortcut layout
            // show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ConstraintLayout cnstcncel, cnstAdd;
            cnstcncel = view.findViewById(R.id.cnstcncel);
            cnstAdd = view.findViewById(R.id.cnstAdd);
            cnstcncel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            cnstAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored flag blocks a second pin request. Once it is set, Add only shows
                    // a toast and closes the dialog.
                    if (sharedPref.getShotCut()) {
                        Toast.makeText(PhotoPhoneDialer_HomeActivity.this, "Already Added Shortcut!!", Toast.LENGTH_LONG).show();

                    } else {
                        // Shortcut id "#1" opens NewPhotoPhoneDilerActivity with type "sort",
                        // while the in-app dialpad button sends type "direct".
                        ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(getApplicationContext(), "#1")
                                .setIntent(new Intent(getApplicationContext(), NewPhotoPhoneDilerActivity.class)
                                        .putExtra("type", "sort")
                                        .setAction(Intent.ACTION_MAIN)
                                        .putExtra("duplicate", false))
                                .setShortLabel("DialPad")
                                .setIcon(IconCompat.createWithResource(getApplicationContext(), R.mipmap.ic_shortcut_logo_round))
                                .build();

                        // No callback is passed, so the flag below is set as soon as the request
                        // is made, not when the launcher reports the pin.
                        ShortcutManagerCompat.requestPinShortcut(getApplicationContext(), shortcutInfo, null);
                        Toast.makeText(PhotoPhoneDialer_HomeActivity.this, "Shortcut Added", Toast.LENGTH_LONG).show();
                        sharedPref.setShotCut(true);
                        CreateShortCut.setImageResource(R.drawable.ic_on1);
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            Toast.makeText(PhotoPhoneDialer_HomeActivity.this, "launcher does not support short cut icon", Toast.LENGTH_LONG).show();
        }
    }

    public void chooseBtn() {
        Intent intent = new Intent(this, PhotoPhoneDialer_ButtonActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void defaultBG() {
        Intent intent = new Intent(this, PhotoPhoneDialer_DefaultBGActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void dialpad() {
        Intent intent = new Intent(this, NewPhotoPhoneDilerActivity.class);
        intent.putExtra("type", "direct");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful gallery pick that returns data is handled here.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Uri selectedImage = data.getData();
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor == null) {
                return;
            }
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // Reads the first row only. If moveToFirst fails or the column index is -1, the path
            // is null and the method returns before saving, leaving the stored background
            // unchanged.
            String picturePath = cursor.moveToFirst() && columnIndex != -1 ? cursor.getString(columnIndex) : null;
            // The cursor is closed before the null check, so it is released on both paths.
            cursor.close();
            if (picturePath == null) {
                return;
            }

            imgpath = picturePath;
            SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("path", imgpath);
            editor.putString("type", "gallery");
            editor.apply();

            Toast.makeText(this, "Background Selected", Toast.LENGTH_SHORT).show();
        }

        // result of the image crop screen
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();

                SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Stores the cropped file's path taken from its Uri, not the Uri string itself.
                editor.putString("path", resultUri.getPath());
                editor.putString("type", "gallery");
                editor.apply();

                Toast.makeText(this, "Background Selected", Toast.LENGTH_SHORT).show();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Log.e("error", error.toString());
                Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only after the shortcut flag is set. Until then it re-runs
        // CreateShortCut, which shows either the dialog or the unsupported toast.
        if (!sharedPref.getShotCut()) {
            CreateShortCut();
        } else {
            AllAdsKeyPlace.CloseActivityWithAds(PhotoPhoneDialer_HomeActivity.this, "True");
        }
    }
}

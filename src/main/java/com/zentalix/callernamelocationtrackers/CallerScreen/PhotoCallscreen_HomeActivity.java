/*
 * onCreate loads the ads and points the shared static Comman.pref and Comman.editor at the MyPref
 * file. It then wires the buttons and the two switches, which write through Preference on every
 * toggle. Image choices come back through onActivityResult: a gallery pick is passed on to
 * CropImage and only the cropped result is stored, while a camera thumbnail is first saved as a
 * JPEG in internal storage. saveBackground writes the image uri and a type marker that the preview
 * reads.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.theartofdev.edmodo.cropper.CropImage;
import com.zentalix.callernamelocationtrackers.CallerScreen.Utils.Preference;
import com.zentalix.callernamelocationtrackerss.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.BaseActivity;

/**
 * Hub of the photo call screen: a background from the gallery (cropped) or the camera, the flash
 * and vibrate switches, and the way to the preview and the caller-screen settings.
 */
public class PhotoCallscreen_HomeActivity extends BaseActivity {
    /**
     * Request codes for the two image sources. They must differ from each other and from
     * CropImage's request code, which arrives in the same onActivityResult.
     */
    public static final int PICK_GALLERY = 10;
    public static final int TAKE_PHOTO = 11;
    public Preference mPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_callscreen_home);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        FrameLayout adsContainer = findViewById(R.id.adsContainer);
        RelativeLayout rlBanner = findViewById(R.id.rlBanner);
        AllCommonAds.NativeAd(this, adsContainer, rlBanner);

        // Comman's static fields are replaced on each onCreate, and saveBackground relies on them
        // being set here first.
        Comman.pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        Comman.editor = Comman.pref.edit();
        mPreference = new Preference(this);

        findViewById(R.id.galleryBG).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_GALLERY));
        findViewById(R.id.cameraBG).setOnClickListener(v ->
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO));
        findViewById(R.id.previewScreen).setOnClickListener(v ->
                startActivity(new Intent(this, PhotoCallscreen_PreviewActivity.class)));
        findViewById(R.id.callerSettings).setOnClickListener(v ->
                startActivity(new Intent(this, PhotoCallerScreen_SettingsActivity.class)));
        findViewById(R.id.imgBack).setOnClickListener(v -> AllAdsKeyPlace.CloseActivityWithAds(this, "True"));

        SwitchCompat flashSwitch = findViewById(R.id.flashSwitch);
        // Each switch starts from its stored value before its listener is attached, so the initial
        // setChecked does not write back.
        flashSwitch.setChecked(mPreference.getBoolean("flash"));
        flashSwitch.setOnCheckedChangeListener((button, checked) -> mPreference.setBoolean("flash", checked));
        SwitchCompat vibrateSwitch = findViewById(R.id.vibrateSwitch);
        vibrateSwitch.setChecked(mPreference.getBoolean("vibrate"));
        vibrateSwitch.setOnCheckedChangeListener((button, checked) -> mPreference.setBoolean("vibrate", checked));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick matches no branch and changes nothing.
        if (requestCode == PICK_GALLERY && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked image goes to the cropper; its result comes back later under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity(data.getData()).start(this);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Read before the result code is checked; it can be null when the cropper returned no
            // data.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK && result != null) {
                // Gallery backgrounds are stored under resultUri_image_1 with type BG.
                saveBackground("resultUri_image_1", result.getUri(), "BG");
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE && result != null) {
                // On a crop error the message is shown and nothing is stored.
                Toast.makeText(this, result.getError().getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns only a small thumbnail bitmap
            // under "data".
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            if (photo == null) {
                return;
            }
            // The fixed name means each new camera photo overwrites the previous one in the app's
            // internal files folder.
            File file = new File(getFilesDir(), "camera_bg.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Quality is 95 out of 100. saveBackground runs inside the try, before the stream
                // is closed, and is skipped if writing throws IOException.
                photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
                saveBackground("resultUri_cameraImage_1", Uri.fromFile(file), "CameraBG");
            } catch (IOException e) {
                Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /** Stores the image uri under key and the background type the preview reads. */
    private void saveBackground(String key, Uri uri, String type) {
        Comman.editor.putString(key, uri.toString());
        Comman.editor.putString("type", type);
        // commit() writes both keys together and blocks until they reach disk.
        Comman.editor.commit();
        Toast.makeText(this, "Background Selected", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.CloseActivityWithAds(this, "True");
    }
}

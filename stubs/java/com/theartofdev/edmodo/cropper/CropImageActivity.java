/*
 * Stand-in for CropImageActivity of Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper),
 * which the registry does not serve: shows the source image in a CropImageView; "Crop" saves the
 * framed part as a JPEG in the cache folder and returns its uri; an unreadable image returns
 * CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error; Back cancels.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {
    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        Bitmap bitmap;
        try {
            bitmap = decode(source);
        } catch (IOException e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        cropImageView = new CropImageView(this);
        cropImageView.setImageBitmap(bitmap);
        root.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // A plain button stands in for the library's action-bar menu, which also offers rotate and
        // flip.
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop());
        root.addView(crop, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** Decodes the image, sampled down so that neither side exceeds 2048 px. */
    private Bitmap decode(Uri source) throws IOException {
        // A null source ends in the error result here, whereas the library's CropImageActivity
        // lets the user pick an image when no uri is given.
        if (source == null) {
            throw new IOException("No image to crop");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + source);
        }
        return bitmap;
    }

    private void crop() {
        File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, stream);
            finishWith(RESULT_OK, Uri.fromFile(out), null);
        } catch (IOException e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e);
        }
    }

    private void finishWith(int resultCode, Uri uri, Exception error) {
        Intent data = new Intent();
        data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(uri, error));
        setResult(resultCode, data);
        finish();
    }
}

/*
 * Tests the photo caller-screen feature: the hub's switches and links, background picks from the
 * gallery and the camera, the ringing preview, and the settings screen. A gallery pick runs
 * through the image cropper, whose result is handed back to the hub, which stores the type and the
 * cropped image URI in Comman.pref. A fresh preview then reads a stored camera background. The
 * preview test follows ringtone, vibration and flash blinking across pause, resume and accept. The
 * settings test checks that refusing Do Not Disturb policy access closes the screen, and that with
 * access the seek bars set stream volumes and SharedPref values.
 */
package com.zentalix.callernamelocationtrackers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.Comman;
import com.zentalix.callernamelocationtrackers.CallerScreen.PhotoCallerScreen_SettingsActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.PhotoCallscreen_HomeActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.PhotoCallscreen_PreviewActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.SharedPref;
import com.zentalix.callernamelocationtrackers.CallerScreen.Utils.Preference;
import com.zentalix.callernamelocationtrackerss.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CallScreenTest {
    /**
     * Set anew before each test in setUp.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every media source reports a duration of 600000 ms and no preparation delay, so the
        // preview's MediaPlayer can prepare and play at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    @Test
    public void hubStoresCroppedGalleryBackgroundAndSwitchesAndOpensPreviewAndSettings() throws Exception {
        ActivityController<PhotoCallscreen_HomeActivity> controller = Robolectric.buildActivity(PhotoCallscreen_HomeActivity.class).setup();
        PhotoCallscreen_HomeActivity hub = controller.get();
        ((SwitchCompat) hub.findViewById(R.id.flashSwitch)).performClick();
        ((SwitchCompat) hub.findViewById(R.id.vibrateSwitch)).performClick();
        // The two switch clicks above store true under "flash" and "vibrate" in Preference.
        assertTrue(new Preference(app).getBoolean("flash"));
        assertTrue(new Preference(app).getBoolean("vibrate"));
        hub.findViewById(R.id.previewScreen).performClick();
        // Each link's start is read from the application's queue right after its click.
        assertEquals(PhotoCallscreen_PreviewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.callerSettings).performClick();
        assertEquals(PhotoCallerScreen_SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Gallery pick -> the cropper -> "MyPref" BG.
        File picked = new File(app.getCacheDir(), "picked.png");
        // A 400x300 PNG is written to the cache, so the cropper has a real file to decode.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        hub.findViewById(R.id.galleryBG).performClick();
        // The first start-for-result is the gallery pick, and answering it with the file URI makes
        // the hub start the cropper.
        Intent pick = shadowOf(hub).getNextStartedActivityForResult().intent;
        shadowOf(hub).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The cropper activity is run for real on the intent the hub built.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        // Clicking the second child of the cropper's root view finishes the crop with RESULT_OK
        // and a result intent.
        root.getChildAt(1).performClick();
        Intent result = shadowOf(cropper).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // Returning that result under the crop request makes the hub store type "BG" and the
        // cropped file's URI under "resultUri_image_1".
        shadowOf(hub).receiveResult(crop, Activity.RESULT_OK, result);
        assertEquals("BG", Comman.pref.getString("type", ""));
        Uri saved = Uri.parse(Comman.pref.getString("resultUri_image_1", ""));
        Bitmap cropped = android.graphics.BitmapFactory.decodeFile(saved.getPath());
        assertEquals(300, cropped.getHeight());
        // The height stays 300 while the width drops below 400, so the crop trims only the width
        // of the 400x300 source.
        assertTrue(cropped.getWidth() < 400);
    }

    @Test
    public void cameraPhotoBecomesThePreviewBackground() {
        PhotoCallscreen_HomeActivity hub = Robolectric.buildActivity(PhotoCallscreen_HomeActivity.class).setup().get();
        hub.findViewById(R.id.cameraBG).performClick();
        Intent take = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
        // The capture result carries a 40x30 bitmap in the "data" extra, and the hub records the
        // type "CameraBG".
        shadowOf(hub).receiveResult(take, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertEquals("CameraBG", Comman.pref.getString("type", ""));

        PhotoCallscreen_PreviewActivity preview = Robolectric.buildActivity(PhotoCallscreen_PreviewActivity.class).setup().get();
        Drawable background = ((ImageView) preview.findViewById(R.id.backgroundimage)).getBackground();
        // A height of 30 shows that the 40x30 camera bitmap became the new preview's background.
        assertEquals(30, background.getIntrinsicHeight());
    }

    @Test
    public void previewRingsVibratesAndFlashesAgainAfterAPauseAndStopsOnAccept() {
        // Both options are set before the preview is built, so it starts with flash and vibration
        // on.
        new Preference(app).setBoolean("flash", true);
        new Preference(app).setBoolean("vibrate", true);
        ActivityController<PhotoCallscreen_PreviewActivity> controller = Robolectric.buildActivity(PhotoCallscreen_PreviewActivity.class).setup();
        PhotoCallscreen_PreviewActivity preview = controller.get();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertTrue(preview.player.isPlaying());
        // Idling runs the first flash step, which turns the flash on. The step that runs within
        // the next 300 ms turns it off.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preview.isFlashOn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(preview.isFlashOn);

        // Pausing stops vibration and playback. The 900 ms of idle time then shows that no flash
        // step turns the light on while paused.
        controller.pause();
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(preview.player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(preview.isFlashOn);

        // Resuming restarts the flash on the next idle, and the ringtone plays again.
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preview.isFlashOn);
        assertTrue(preview.player.isPlaying());

        // Accept finishes the activity, sets player to null and stops both vibration and flash.
        preview.findViewById(R.id.accept).performClick();
        assertTrue(preview.isFinishing());
        assertNull(preview.player);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(preview.isFlashOn);
    }

    @Test
    public void settingsKeepVolumesAndSwitchesWithAccessAndCloseWhenRefused() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With access denied, the screen asks for it at once through a start-for-result.
        shadowOf(notifications).setNotificationPolicyAccessGranted(false);
        ActivityController<PhotoCallerScreen_SettingsActivity> refused = Robolectric.buildActivity(PhotoCallerScreen_SettingsActivity.class).setup();
        Intent ask = shadowOf(refused.get()).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, ask.getAction());
        // A cancelled answer closes the screen.
        shadowOf(refused.get()).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertTrue(refused.get().isFinishing());

        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        // A second instance, built with access granted, stays open.
        PhotoCallerScreen_SettingsActivity settings = Robolectric.buildActivity(PhotoCallerScreen_SettingsActivity.class).setup().get();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        ((SeekBar) settings.findViewById(R.id.seekBar1)).setProgress(3);
        ((SeekBar) settings.findViewById(R.id.seekBar2)).setProgress(5);
        // Progress values of 3 and 5 on the two seek bars become the ring and music stream volumes
        // and are also stored in SharedPref.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        SharedPref pref = new SharedPref(app);
        assertEquals(3, pref.getAudioRing());
        assertEquals(5, pref.getAudioMusic());
        // The starting vibration value is read first, because the test checks only that the click
        // inverts it.
        boolean vibration = pref.getDVibration();
        ((SwitchCompat) settings.findViewById(R.id.VswitchOnOff)).performClick();
        ((SwitchCompat) settings.findViewById(R.id.FswitchOnOff)).setChecked(true);
        assertEquals(!vibration, pref.getDVibration());
        // setChecked(true) sets the flash switch whatever its start, and the change must still
        // reach SharedPref.
        assertTrue(pref.getDFlash());
    }
}

/*
 * Drives the announcer's three screens under Robolectric and checks what each control stores in
 * PreferenceStore and what it shows or starts. The home screen's speaker switch is tried first
 * without and then with Do Not Disturb policy access. Its two cards open the other screens. The
 * call settings screen is worked through its picker dialogs, and the audio screen is checked for
 * the stored speed, the rate handed to TextToSpeech and engine shutdown on destroy. Dialogs are
 * reached through ShadowDialog's latest dialog, so the click that opens a dialog must come before
 * the lookup of its options.
 */
package com.zentalix.callernamelocationtrackers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zentalix.callernamelocationtrackers.CallerAnnouncer.AudioSettingActivity;
import com.zentalix.callernamelocationtrackers.CallerAnnouncer.CallSettingActivity;
import com.zentalix.callernamelocationtrackers.CallerAnnouncer.HomeScreenActivity;
import com.zentalix.callernamelocationtrackerss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.PreferenceStore;

/** The announcer's screens. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncerTest {
    /**
     * Application whose preferences and shadows every assertion in this class reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void masterSwitchNeedsDoNotDisturbAccessAndCardsOpenTheSettings() {
        // Access is denied first, so the first switch click has to take the refusal path.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationPolicyAccessGranted(false);
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        SwitchCompat speaker = home.findViewById(R.id.switchOnOff);
        assertFalse(speaker.isChecked());
        // Drains every start left over from setup, so the next start read reflects only what the
        // switch click began.
        while (shadowOf(app).getNextStartedActivity() != null) { }

        speaker.performClick();
        // Without access, the click sends the user to the notification policy access settings and
        // leaves both the switch and the stored "caller_name_speaker" value false.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        assertFalse(speaker.isChecked());
        assertEquals(false, PreferenceStore.get(app, "caller_name_speaker"));

        // Once access is granted, the same click turns the switch on, stores true and shows an
        // "On" toast.
        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        speaker.performClick();
        assertTrue(speaker.isChecked());
        assertEquals(true, PreferenceStore.get(app, "caller_name_speaker"));
        assertEquals("On", ShadowToast.getTextOfLatestToast());
        // The receivers hear of calls and SMS only with these runtime permissions.
        assertTrue(java.util.Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).containsAll(java.util.Arrays.asList(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.RECEIVE_SMS)));

        // Starts are read in the order they were queued, so each read right after a card click
        // sees that card's screen.
        home.findViewById(R.id.callsetting).performClick();
        assertEquals(CallSettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.audiosetting).performClick();
        assertEquals(AudioSettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void callSettingsStoreEachChoiceAndShowIt() {
        CallSettingActivity settings = Robolectric.buildActivity(CallSettingActivity.class).setup().get();
        TextView repeat = settings.findViewById(R.id.callSettingRepeatCallerNameTextView);
        TextView delay = settings.findViewById(R.id.callSettingInitialTiemText);
        // "3 Times" is the repeat label before any choice has been made.
        assertEquals("3 Times", repeat.getText().toString());

        settings.findViewById(R.id.llRepeatCallerName).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fiveTimesLayout).performClick();
        // Idling runs the main-thread work queued by the dialog click before the stored int 5 and
        // the "5 Times" label are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, PreferenceStore.get(app, "repeat_Caller_name"));
        assertEquals("5 Times", repeat.getText().toString());

        settings.findViewById(R.id.llInitialDelay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tenSecondsLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delay label is checked only after the queue has run, as with the repeat choice
        // above.
        assertEquals("10 Seconds", delay.getText().toString());

        settings.findViewById(R.id.llAfterCallerName).performClick();
        // The text picker copies its entry to the after-name label only when OK is clicked.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.stringPickerEditText1)).setText("wants to talk");
        picker.findViewById(R.id.stringPickerOkTextView1).performClick();
        assertEquals("wants to talk", ((TextView) settings.findViewById(R.id.callSettingAfterCallerNameText)).getText().toString());

        settings.findViewById(R.id.callSettingSpeakCallerNameLayout).performClick();
        settings.findViewById(R.id.callSettingflashlight).performClick();
        settings.findViewById(R.id.callSettingSpeakInSlientModeLayout).performClick();
        // After one click on each of the three rows, speaking the name reads false, while the
        // flashlight and silent-mode speaking both read true.
        assertEquals(false, PreferenceStore.get(app, "speak_caller_name"));
        assertEquals(true, PreferenceStore.get(app, "flashlight_key"));
        assertEquals(true, PreferenceStore.get(app, "speak_caller_namein_slient_key"));
    }

    @Test
    public void voiceSettingsStoreSpeedAndTheTestSpeaksWithIt() {
        // The controller is kept so that destroy can be driven at the end of the test.
        ActivityController<AudioSettingActivity> controller = Robolectric.buildActivity(AudioSettingActivity.class).setup();
        AudioSettingActivity audio = controller.get();
        audio.findViewById(R.id.llVoiceSpeed).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.fastLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Fast option stores 1.5f under "audio_speed" and labels the row "Fast".
        assertEquals(1.5f, PreferenceStore.get(app, "audio_speed"));
        assertEquals("Fast", ((TextView) audio.findViewById(R.id.voiceSpeedTextView03)).getText().toString());

        // The screen's textToSpeech field is read directly, and init success is delivered by hand
        // through the listener the shadow captured. That call is what makes the welcome line
        // speak.
        ShadowTextToSpeech tts = shadowOf(audio.textToSpeech);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("welcome to the audio settings", tts.getLastSpokenText());
        ((EditText) audio.findViewById(R.id.audioSettingEditText1)).setText("testing one two");
        audio.findViewById(R.id.audioSettingVoiceTestButtonTextView1).performClick();
        assertEquals("testing one two", tts.getLastSpokenText());
        // mParams is a private TextToSpeech field read by reflection. The rate of 150 is the
        // stored speed of 1.5f scaled by 100.
        android.os.Bundle params = ReflectionHelpers.getField(audio.textToSpeech, "mParams");
        assertEquals(150, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));

        audio.findViewById(R.id.llVoicePitch).performClick();
        TextView normal = ShadowDialog.getLatestDialog().findViewById(R.id.normalTextView02);
        // 0xFF000000 is opaque black, the colour expected for the normal pitch option.
        assertEquals(0xFF000000, normal.getCurrentTextColor());

        // Destroying the activity must shut down its speech engine.
        controller.destroy();
        assertTrue(tts.isShutdown());
    }
}

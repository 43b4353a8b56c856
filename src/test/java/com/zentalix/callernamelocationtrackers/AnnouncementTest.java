/*
 * Drives the caller announcer end to end on Robolectric. Phone-state and SMS broadcasts go to the
 * app's receivers, whose decisions show up as started or stopped TextToSpeechServices intents,
 * torch state or ended calls. Settings are written through PreferenceStore before each broadcast,
 * and the test's own contacts provider answers name lookups. The service is also built directly to
 * check the spoken text, timing, notification and saved volumes, and the blocker screen is driven
 * through its views.
 */
package com.zentalix.callernamelocationtrackers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Telephony;
import android.speech.tts.TextToSpeech;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.zentalix.callernamelocationtrackers.CallerAnnouncer.BlankActivity;
import com.zentalix.callernamelocationtrackers.CallerAnnouncer.recivers.TextToSpeechServices;
import com.zentalix.callernamelocationtrackers.eb.activity.MainActivity;
import com.zentalix.callernamelocationtrackerss.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import unnamed.PreferenceStore;

/** The announcer's receivers and speaking service, and the call blocker. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest {
    private Application app;

    /** The contacts provider, with one contact: Alice at 5550100. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes whatever columns were asked for, but each row has one value, so the
            // lookup must request exactly one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only digits are compared, so "555-0100" finds the contact and "5550199" finds
            // nothing.
            if (uri.getLastPathSegment().replaceAll("\\D", "").equals("5550100")) cursor.addRow(new Object[]{"Alice"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Counts the calls the app ends. */
    @Implements(TelecomManager.class)
    public static class EndCallShadow extends ShadowTelecomManager {
        /**
         * Static because Robolectric creates the shadow itself; tests set it to 0 before counting.
         */
        static int ended;
        @Implementation @Override public boolean endCall() { ended++; return true; }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registers the provider under the authority that contact lookups go to, so phone numbers
        // resolve through it.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        // The announcer's master switch defaults to false and is turned on for every test; tests
        // that need it off set that themselves.
        PreferenceStore.put(app, "caller_name_speaker", true);
        // An idle broadcast comes first, so no earlier ringing or off-hook state counts for this
        // test.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        // getNextStoppedService removes what it returns, so this drains the stops caused by that
        // broadcast and later checks see only their own.
        while (shadowOf(app).getNextStoppedService() != null) { }
    }

    private void phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app.sendBroadcast(intent);
        // Idling runs the receiver before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ringingCallStartsTheAnnouncementWithTheContactNameAndHangingUpStopsIt() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "555-0100");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(TextToSpeechServices.class.getName(), started.getComponent().getClassName());
        // The formatted number still matches the contact, so the service gets the contact's name
        // instead of the number.
        assertEquals("Alice", started.getStringExtra("callerName"));
        assertEquals("call", started.getStringExtra("isMessageOrCall"));

        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        // Answering the call stops the announcement.
        assertEquals(TextToSpeechServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550199");
        // An unknown number is announced as the number itself.
        assertEquals("5550199", shadowOf(app).getNextStartedService().getStringExtra("callerName"));
    }

    @Test
    public void callSettingsDecideWhetherToSpeak() {
        PreferenceStore.put(app, "caller_name_speaker", false);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
        // With the master switch off, nothing starts.
        assertNull(shadowOf(app).getNextStartedService());
        PreferenceStore.put(app, "caller_name_speaker", true);

        // A call that rings while another is off hook is a waiting call.
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
        // speak_caller_name_while_waiting defaults to false, so the waiting call stays silent.
        assertNull(shadowOf(app).getNextStartedService());
        PreferenceStore.put(app, "speak_caller_name_while_waiting", true);
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
        assertNotNull(shadowOf(app).getNextStartedService());

        // Back to idle so that the next rings are not waiting calls.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
        // The silent ringer mode is honoured unless speak_caller_namein_slient_key is set.
        assertNull(shadowOf(app).getNextStartedService());
        PreferenceStore.put(app, "speak_caller_namein_slient_key", true);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
        assertNotNull(shadowOf(app).getNextStartedService());

        PreferenceStore.put(app, "speak_caller_name", false);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
        // With speak_caller_name off, calls stay silent even with the other options on.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void flashlightSettingLightsTheTorchWhileItRings() {
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // A camera "0" with a flash unit is needed for the torch to be switchable.
        shadowOf(cameras).addCamera("0", characteristics);
        PreferenceStore.put(app, "flashlight_key", true);

        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100");
        // The torch is on while the phone rings and goes off once it is idle.
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void smsStartsTheAnnouncementWithTheBody() {
        // A GSM deliver PDU from +31641600986: "How are you?"
        byte[] pdu = hex("07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07");
        // The receiver reads the message from the "pdus" and "format" extras, as the platform
        // sends them.
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp");
        app.sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // With no matching contact, the sender's address itself is passed as the name.
        assertEquals("+31641600986", started.getStringExtra("callerName"));
        assertEquals("message", started.getStringExtra("isMessageOrCall"));
        assertEquals("How are you?", started.getStringExtra("messageBody"));
    }

    @Test
    public void serviceSpeaksAfterTheDelayTheSetNumberOfTimesAndRestoresTheVolumes() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Known starting volumes, so the raise and both restores can be checked.
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        PreferenceStore.put(app, "call_initial_time_delay", 1);
        PreferenceStore.put(app, "repeat_Caller_name", 2);
        PreferenceStore.put(app, "lower_ringtone_volume", true);
        PreferenceStore.put(app, "before_Caller_name", "Call from");
        PreferenceStore.put(app, "after_Caller_name", "now");
        // A float literal, so PreferenceStore stores it as a float.
        PreferenceStore.put(app, "audio_speed", 1.5f);

        Intent intent = new Intent(app, TextToSpeechServices.class).putExtra("callerName", "Alice").putExtra("isMessageOrCall", "call");
        ServiceController<TextToSpeechServices> controller = Robolectric.buildService(TextToSpeechServices.class, intent).create().startCommand(0, 1);
        TextToSpeechServices service = controller.get();
        // Music volume is raised to its maximum as soon as the service starts, before anything is
        // spoken.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        ShadowTextToSpeech tts = shadowOf(service.tts);
        // The shadow never initialises the engine itself, so the test reports success by hand.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);

        // This waits past the 1 s delay, so the first announcement has run: the before text, the
        // name and the after text joined by spaces.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Call from Alice now", tts.getLastSpokenText());
        // One repeat is still to come, so the service must not have stopped.
        assertNull(shadowOf(app).getNextStoppedService());
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        // Two announcements, as set; then the service stops itself and the ringtone volume lowered
        // during speech is back at 5.
        assertEquals(2, tts.getSpokenTextList().size());
        assertEquals(TextToSpeechServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));

        controller.destroy();
        // Destroying the service shuts the engine down and puts music back to its starting 3.
        assertTrue(tts.isShutdown());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void smsIsSpokenAtOnceAndTheNotificationTapStopsIt() {
        Intent intent = new Intent(app, TextToSpeechServices.class).putExtra("callerName", "Bob")
                .putExtra("isMessageOrCall", "message").putExtra("messageBody", "See you");
        TextToSpeechServices service = Robolectric.buildService(TextToSpeechServices.class, intent).create().startCommand(0, 1).get();
        shadowOf(service.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // A message is spoken on init with no delay, using the default before-sender text, the
        // name and then the body.
        assertEquals("Message from Bob . See you", shadowOf(service.tts).getLastSpokenText());

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        // The notification's tap intent must be immutable.
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BlankActivity.class.getName(), tap.getComponent().getClassName());
        // Creating BlankActivity from the tap intent is enough to stop the service.
        Robolectric.buildActivity(BlankActivity.class, tap).create();
        assertEquals(TextToSpeechServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void restartWithoutAnIntentStopsAndASecondStartKeepsTheSavedVolume() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        ServiceController<TextToSpeechServices> restarted = Robolectric.buildService(TextToSpeechServices.class).create();
        // A null intent is what a restarted service receives, and the service then stops itself.
        restarted.get().onStartCommand(null, 0, 1);
        assertTrue(shadowOf(restarted.get()).isStoppedBySelf());
        restarted.destroy();
        // Nothing was raised, so destroy leaves music at 3.
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        Intent intent = new Intent(app, TextToSpeechServices.class).putExtra("callerName", "Alice").putExtra("isMessageOrCall", "call");
        // The second start must not save the volume it already raised, so destroy still restores
        // 3.
        Robolectric.buildService(TextToSpeechServices.class, intent).create().startCommand(0, 1).startCommand(0, 2).destroy();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    @Config(shadows = EndCallShadow.class)
    public void blockedNumberIsRejectedWhenItRings() {
        // commit writes synchronously, so the receiver sees the set on the next broadcast.
        app.getSharedPreferences("call_blocker", Context.MODE_PRIVATE).edit()
                .putStringSet("blocked_numbers", java.util.Collections.singleton("+1 555 0100")).commit();
        EndCallShadow.ended = 0;
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550199");
        // A number not on the list rings through and is announced.
        assertEquals(0, EndCallShadow.ended);
        assertNotNull(shadowOf(app).getNextStartedService());
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        // Written with the country digit and without spacing, the number still matches the stored
        // "+1 555 0100", so the call is ended once.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "15550100");
        assertEquals(1, EndCallShadow.ended);
        // The announcer keeps quiet for it.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void callBlockerRefusesAnEmptyNumberAddsAndRemovesOne() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity blocker = controller.get();
        ListView list = blocker.findViewById(R.id.lvBlocked);
        blocker.findViewById(R.id.btnBlockAdd).performClick();
        // An empty field is refused with a toast, and nothing is added.
        assertEquals(blocker.getString(R.string.blocker_enter_number), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());

        ((EditText) blocker.findViewById(R.id.etBlockNumber)).setText("+1 555 0100");
        blocker.findViewById(R.id.btnBlockAdd).performClick();
        assertEquals(1, list.getAdapter().getCount());
        // The typed number is saved, and isBlocked matches it in digits-only form.
        assertTrue(MainActivity.isBlocked(app, "15550100"));

        // Tapping an entry asks for confirmation, and the positive button removes it.
        shadowOf(list).performItemClick(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs anything the removal posted before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(MainActivity.isBlocked(app, "15550100"));
    }

    private static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        // Two hex digits make one byte: parseInt gives 0 to 255 and the cast wraps, so "F0" is 240
        // and becomes -16. An odd-length string loses its last digit.
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return out;
    }
}

/*
 * Tracks the phone state across broadcasts in static fields. Each ringing broadcast that carries a
 * number runs a chain of preference checks in onRinging, and any other state stops the speech
 * service and the torch. lookUpName is shared with SmsReceiver. setTorch remembers which camera it
 * lit, so it only ever turns that one off.
 */
package com.zentalix.callernamelocationtrackers.CallerAnnouncer.recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zentalix.callernamelocationtrackers.eb.activity.MainActivity;

import unnamed.PreferenceStore;

/**
 * Starts TextToSpeechServices when a call rings and the announcer is switched on, with the
 * caller's contact name (or the number when it is not a contact), and stops it when the call is
 * answered or ends. Applies the call settings: speak_caller_name, speak while call waiting,
 * speak in silent mode, and the flashlight while ringing.
 */
public class CallReceiver extends BroadcastReceiver {
    /** Each broadcast gets a new receiver, so the previous phone state is kept here. */
    private static String lastState = TelephonyManager.EXTRA_STATE_IDLE;
    /**
     * Id of the camera whose torch setTorch turned on; null when this receiver has lit none, which
     * makes a turn-off do nothing.
     */
    private static String torchCameraId;

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // A broadcast without a state extra is ignored and leaves lastState unchanged.
        if (state == null) {
            return;
        }
        // previousState is the state of the broadcast just before this one. Only OFFHOOK there
        // marks the ring as call waiting: OFFHOOK then RINGING gives true, while IDLE then RINGING
        // gives false.
        String previousState = lastState;
        lastState = state;
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            // Android may send the ringing state twice, once without the number; only the one
            // with the number is announced.
            String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            if (number != null) {
                onRinging(context, number, TelephonyManager.EXTRA_STATE_OFFHOOK.equals(previousState));
            }
        } else {
            // Answered (off hook) or ended (idle).
            context.stopService(new Intent(context, TextToSpeechServices.class));
            // Turning off does nothing unless torchCameraId is set, so most idle and off-hook
            // broadcasts make no camera call.
            setTorch(context, false);
        }
    }

    private void onRinging(Context context, String number, boolean callWaiting) {
        // caller_name_speaker is the master switch, and a blocked number gets neither torch nor
        // speech. Each check below returns early, so a later setting is consulted only when all
        // earlier ones pass.
        if (!(Boolean) PreferenceStore.get(context, "caller_name_speaker") || MainActivity.isBlocked(context, number)) {
            return;
        }
        // The torch goes on before the speech checks, so it lights even when speak_caller_name,
        // the waiting rule or the silent rule stops the announcement.
        if ((Boolean) PreferenceStore.get(context, "flashlight_key")) {
            setTorch(context, true);
        }
        if (!(Boolean) PreferenceStore.get(context, "speak_caller_name")) {
            return;
        }
        // Example: the previous state was OFFHOOK and speak_caller_name_while_waiting is false, so
        // the second call is not spoken.
        if (callWaiting && !(Boolean) PreferenceStore.get(context, "speak_caller_name_while_waiting")) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Vibrate and silent ringer modes block speech unless speak_caller_namein_slient_key is
        // on.
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL
                && !(Boolean) PreferenceStore.get(context, "speak_caller_namein_slient_key")) {
            return;
        }
        Intent service = new Intent(context, TextToSpeechServices.class);
        // The contacts query runs here on the main thread inside onReceive, before the service is
        // started.
        service.putExtra("callerName", lookUpName(context, number));
        // Tells TextToSpeechServices this is a call; SmsReceiver sends "message" together with a
        // body.
        service.putExtra("isMessageOrCall", "call");
        context.startService(service);
    }

    /** The contact's display name for the number, or the number itself. */
    public static String lookUpName(Context context, String number) {
        // Uri.encode escapes characters such as + and #, so the number stays a single path segment
        // of the lookup URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        // try-with-resources closes the cursor on every path, including the early return, and
        // accepts a null cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // When several contacts share the number, only the first row's name is used.
                return cursor.getString(0);
            }
        } catch (SecurityException e) {
            // Without contacts permission the query throws; the error is logged and the raw number
            // is returned below.
            Log.e("CallReceiver", "no permission to read contacts", e);
        }
        // Also reached when no contact matches or the query returns no cursor.
        return number;
    }

    /** Turns the torch of the first camera with a flash on, or off again if this receiver lit it. */
    private static void setTorch(Context context, boolean on) {
        // setTorchMode needs API 23. Turning off is skipped when this receiver lit nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (!on && torchCameraId == null)) {
            return;
        }
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            if (on) {
                // Takes the first camera that reports a flash. FLASH_INFO_AVAILABLE can be null,
                // and Boolean.TRUE.equals treats that as no flash.
                for (String id : cameraManager.getCameraIdList()) {
                    if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                        cameraManager.setTorchMode(id, true);
                        // Remembered so the later turn-off targets this camera without searching
                        // again.
                        torchCameraId = id;
                        return;
                    }
                }
            } else {
                cameraManager.setTorchMode(torchCameraId, false);
                // Cleared so a second idle or off-hook broadcast does nothing.
                torchCameraId = null;
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            // An unavailable camera or unknown id is logged and ignored. torchCameraId is then
            // left as it was, so a failed turn-off is tried again on the next broadcast.
            Log.e("CallReceiver", "torch unavailable", e);
        }
    }
}

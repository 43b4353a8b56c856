/*
 * Broadcast receiver for phone state changes. It reacts only to the ringing state. It reads the
 * caller's number and checks it with the call blocker's shared isBlocked helper. When the number
 * matches, it ends the call through the telecom service.
 */
package com.zentalix.callernamelocationtrackers.eb.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.zentalix.callernamelocationtrackers.eb.activity.MainActivity;

/**
 * Rejects a ringing call whose number is in the call blocker's list. Android offers an app no
 * way to end a call before API 28 (TelecomManager.endCall), so there the call rings on.
 */
public class BlockedCallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Idle, off-hook and missing states are all ignored, so only a ringing call is checked.
        if (!TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
            return;
        }
        String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
        // The number can be absent, for example without call-log access. Then the call is let
        // through.
        if (number == null || !MainActivity.isBlocked(context, number)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            try {
                // Lacking the permission throws SecurityException. It is only logged, and the call
                // keeps ringing.
                telecomManager.endCall();
            } catch (SecurityException e) {
                Log.e("BlockedCallReceiver", "no permission to end the call", e);
            }
        }
    }
}

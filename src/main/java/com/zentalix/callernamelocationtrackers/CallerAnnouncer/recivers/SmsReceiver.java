/*
 * Checks the action and the announcer switch, joins all parts of an incoming SMS into one body and
 * hands the sender's name and the body to TextToSpeechServices. It shares CallReceiver's contact
 * lookup but none of its call-only settings.
 */
package com.zentalix.callernamelocationtrackers.CallerAnnouncer.recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import unnamed.PreferenceStore;

/**
 * Starts TextToSpeechServices for an incoming SMS when the announcer is switched on, with the
 * sender's contact name (or number) and the message body.
 */
public class SmsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions, or the announcer being off, end the broadcast here before any PDUs are
        // parsed.
        if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())
                || !(Boolean) PreferenceStore.get(context, "caller_name_speaker")) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        // The sender comes from the first part only; without one there is nothing to announce.
        if (messages == null || messages.length == 0 || messages[0] == null || messages[0].getOriginatingAddress() == null) {
            return;
        }
        // A long message arrives in several parts.
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : messages) {
            // Parts are joined in array order, so a message split into three parts yields one
            // continuous body.
            body.append(message.getMessageBody());
        }
        Intent service = new Intent(context, TextToSpeechServices.class);
        // Falls back to the raw address when no contact matches or contacts cannot be read.
        service.putExtra("callerName", CallReceiver.lookUpName(context, messages[0].getOriginatingAddress()));
        service.putExtra("isMessageOrCall", "message");
        service.putExtra("messageBody", body.toString());
        context.startService(service);
    }
}

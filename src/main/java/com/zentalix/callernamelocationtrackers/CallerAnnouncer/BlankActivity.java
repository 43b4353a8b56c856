/*
 * Has no UI of its own: on creation it stops TextToSpeechServices through an explicit intent and
 * then finishes at once.
 */
package com.zentalix.callernamelocationtrackers.CallerAnnouncer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zentalix.callernamelocationtrackers.CallerAnnouncer.recivers.TextToSpeechServices;

public class BlankActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stopService(
                new Intent(getApplicationContext(),
                        TextToSpeechServices.class ));

        finish();
    }
}

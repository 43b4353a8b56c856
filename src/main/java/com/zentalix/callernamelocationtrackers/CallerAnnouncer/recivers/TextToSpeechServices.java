/*
 * Announces an incoming caller or message sender aloud with the Android TextToSpeech engine, using
 * wording, speed, pitch and delays read from PreferenceStore. onStartCommand reads the intent
 * extras, saves the ring and music volumes once, raises music to its maximum and creates a fresh
 * engine with this service as its init listener. onInit then speaks a message at once, or for a
 * call schedules the first announcement through scheduleSpeech. After each utterance the
 * completion listener either schedules another call announcement 3 seconds later or stops the
 * service, and puts the ring volume back. onDestroy shuts the engine and timer down, restores the
 * saved volumes and cancels notification id 0.
 */
package com.zentalix.callernamelocationtrackers.CallerAnnouncer.recivers;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zentalix.callernamelocationtrackers.CallerAnnouncer.BlankActivity;
import com.sdk.ads.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.PreferenceStore;

public class TextToSpeechServices extends Service implements TextToSpeech.OnInitListener {
    /**
     * Set from "repeat_Caller_name" on each start and counts call announcements still to make:
     * with 3, onInit takes it to 2, the next two onDone calls take it to 1 and then 0, each
     * scheduling one more, and the onDone after the third announcement sees 0 and stops the
     * service.
     */
    public int repeatsLeft;
    public String callerName;
    public String messageBody;
    public TextToSpeech tts;
    /**
     * Holds "call" or "message" from the isMessageOrCall extra; for any other value or null,
     * onInit speaks nothing.
     */
    public String callType;
    /**
     * Together with savedMusicVolume, captured only once per service instance, guarded by
     * volumesSaved, so restores go back to the level from before the first announcement.
     */
    public int savedRingVolume;
    public int savedMusicVolume;
    public AudioManager audioManager;
    public Handler handler = new Handler();
    public Runnable stopRunnable;
    /**
     * Assigned only by showStopNotification, so onDestroy cancels notification 0 only when that
     * notification was posted.
     */
    public NotificationManager notificationManager;
    /**
     * The same id goes with every utterance; the progress listeners are called only for utterances
     * that carry an id.
     */
    public String utteranceId = "my utterance id";
    public boolean hasStarted;
    public boolean volumesSaved;
    public Timer timer;


    @Override
    public IBinder onBind(final Intent arg0) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            // stop drops queued speech before shutdown releases the engine.
            tts.stop();
            tts.shutdown();
        }

        if (timer != null) {
            // Cancelling drops a pending scheduleSpeech task, which would otherwise call speak on
            // the engine shut down above.
            timer.cancel();
        }

        // Puts back the volumes captured in onStartCommand; a start without an intent saved none.
        if (volumesSaved) {
            audioManager.setStreamVolume(AudioManager.STREAM_RING, savedRingVolume, 10);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedMusicVolume, 8);
        }

        if (handler != null) {
            handler.removeCallbacks(stopRunnable);
        }

        if (notificationManager != null) {
            notificationManager.cancel(0);
        }
        super.onDestroy();
    }

    @Override
    public void onInit(final int status) {
        //check for successful instantiation
        if (status == TextToSpeech.SUCCESS) {
            // isLanguageAvailable returns a negative code when US English is missing, and the
            // engine then keeps its default language.
            if (tts.isLanguageAvailable(Locale.US) >= 0) {
                tts.setLanguage(Locale.US);
            }

            // hasStarted is reset only when a new start replaces the engine, so each engine
            // speaks once.
            if (!hasStarted) {
                hasStarted = true;
                HashMap<String, String> params = new HashMap<>();
                params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);
                // The tap-to-stop notification is posted only for messages, and only when the
                // "stop_speaking_on_Key_press" preference is on.
                if (callType != null && callType.equals("message") && (Boolean) PreferenceStore.get(getApplicationContext(), "stop_speaking_on_Key_press")) {
                    showStopNotification();
                }
                if (callType != null && callType.equals("message")) {
                    if ((Boolean) PreferenceStore.get(getApplicationContext(), "read_sms_content")) {
                        // Builds before-text, name, after-text, ". " and the body; with "From",
                        // "Ann", "says" and "Hi" this speaks "From Ann says. Hi".
                        tts.speak(PreferenceStore.get(getApplicationContext(), "before_sender_name") + " " + callerName + " " + PreferenceStore.get(getApplicationContext(), "after_sender_name") + ". " + messageBody, TextToSpeech.QUEUE_FLUSH, params);
                    } else {
                        tts.speak(PreferenceStore.get(getApplicationContext(), "before_sender_name") + " " + callerName + " " + PreferenceStore.get(getApplicationContext(), "after_sender_name") + ". ", TextToSpeech.QUEUE_FLUSH, params);
                    }
                } else if (callType != null && callType.equals("call")) {
                    // Counts the first call announcement here, because it is spoken later by the
                    // Timer task after "call_initial_time_delay" seconds.
                    repeatsLeft -= 1;
                    if (callType != null && callType.equalsIgnoreCase("message")) {
                        scheduleSpeech((int) PreferenceStore.get(getApplicationContext(), "sms_initial_time_delay"));
                    } else {
                        scheduleSpeech((int) PreferenceStore.get(getApplicationContext(), "call_initial_time_delay"));
                    }
                }
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // A restart after the process was killed brings no intent, so there is nothing to say.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Re-read on every start, so a new call begins a fresh repeat count.
        repeatsLeft = (int) PreferenceStore.get(getApplicationContext(), "repeat_Caller_name");
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // A second start while running keeps the volumes saved by the first one.
        if (!volumesSaved) {
            savedRingVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        }

        callerName = intent.getStringExtra("callerName");
        callType = intent.getStringExtra("isMessageOrCall");
        if (callType != null && callType.equalsIgnoreCase("message")) {
            // messageBody changes only for messages; a later call keeps the old body, which the
            // call path never speaks.
            messageBody = intent.getStringExtra("messageBody");
        }

        Log.d("", "num " + callerName + " body " + messageBody);

        if (!volumesSaved) {
            savedMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            volumesSaved = true;
        }
        // TextToSpeech plays on the music stream by default, so this sets the announcement to full
        // loudness.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 8);

        // Without a caller name no engine is made and nothing is spoken.
        if (callerName != null) {
            // A new start replaces the engine of the previous one.
            if (tts != null) {
                tts.shutdown();
                hasStarted = false;
            }
            // The engine binds asynchronously and calls onInit later, so speed and pitch set just
            // below are in place before anything is spoken.
            tts = new TextToSpeech(getApplicationContext(), this);

            tts.setSpeechRate((float) PreferenceStore.get(getApplicationContext(), "audio_speed"));
            tts.setPitch((float) PreferenceStore.get(getApplicationContext(), "audio_pitch"));


            // Below API 15 the older completion callback is used; newer devices use
            // UtteranceProgressListener.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                tts.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {
                    @Override
                    public void onUtteranceCompleted(String utteranceId) {

                        if (callType.equals("call") && repeatsLeft > 0) {
                            repeatsLeft -= 1;
                            scheduleSpeech(3);
                        } else if (callType.equals("message") || repeatsLeft == 0) {
                            stopService(new Intent(getApplicationContext(), TextToSpeechServices.class));
                        }

                        audioManager.setStreamVolume(AudioManager.STREAM_RING, savedRingVolume, 10);

                    }
                });
            } else {
                tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String arg0) {
                    }

                    @Override
                    public void onError(String arg0) {
                    }

                    @Override
                    public void onDone(String arg0) {

                        // A call with repeats left schedules the next announcement 3 seconds on;
                        // stopService leads to onDestroy, which restores volumes and releases the
                        // engine.
                        if (callType != null && callType.equals("call") && repeatsLeft > 0) {
                            repeatsLeft -= 1;
                            scheduleSpeech(3);

                        } else if (callType != null && callType.equals("message") || repeatsLeft == 0) {
                            stopService(new Intent(getApplicationContext(), TextToSpeechServices.class));
                        }

                        // scheduleSpeech may have dropped the ring volume to 2 during speech, so
                        // it is put back after every utterance.
                        audioManager.setStreamVolume(AudioManager.STREAM_RING, savedRingVolume, 10);
                    }

                });
            }
        }

        // The default result lets the system restart the service after its process is killed; such
        // a restart has a null intent and is stopped at the top of this method.
        return super.onStartCommand(intent, flags, startId);
    }

    private void showStopNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
        builder.setSmallIcon(R.drawable.logo);
        builder.setContentTitle("Caller Name Speaker");
        builder.setContentText("Tap To Stop Speeking");
        builder.setAutoCancel(true);
        builder.setOngoing(true);
        // Tapping opens BlankActivity and auto-cancel removes the notification; FLAG_IMMUTABLE is
        // set from API 23, as newer Android versions require a mutability flag.
        builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, new Intent(getApplicationContext(), BlankActivity.class), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        Notification notification = builder.build();

        notificationManager = (NotificationManager) getApplication().getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(0, notification);
    }

    /**
     * delay is in seconds, so 3 becomes 3000 ms. Each call replaces the Timer thread of the last
     * one, and speak runs on that thread.
     */
    public void scheduleSpeech(int delay) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {

                // Only ever lowers the ring volume to 2, and only when it was saved above 2, so a
                // quiet ringer is never raised.
                if ((boolean) PreferenceStore.get(getApplicationContext(), "lower_ringtone_volume") && savedRingVolume > 2) {
                    audioManager.setStreamVolume(AudioManager.STREAM_RING, 2, 10);
                }

                HashMap<String, String> params = new HashMap<String, String>();
                params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, utteranceId);

                // QUEUE_FLUSH drops any pending speech.
                tts.speak(PreferenceStore.get(getApplicationContext(), "before_Caller_name") + " " + callerName + " " + PreferenceStore.get(getApplicationContext(), "after_Caller_name"), TextToSpeech.QUEUE_FLUSH, params);
            }
        }, delay * 1000);
    }
}

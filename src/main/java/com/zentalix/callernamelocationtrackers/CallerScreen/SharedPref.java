/*
 * Wraps the "CallerScreenPref" preferences file with one getter and setter per caller-screen or
 * keypad setting. Each setter writes a single key with apply(), which updates the in-memory values
 * at once and writes to disk in the background, so a getter called right after sees the new value.
 * Getters supply their own defaults: vibration and keypad sound start on, the other flags start
 * off, and the two volumes follow the device until a value is saved.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

/**
 * The caller-screen and dialer settings: the chosen caller screen, its flash, vibration and
 * volumes, and the keypad's sound and vibration.
 */
public class SharedPref {
    /**
     * Kept only so streamVolume can reach the AudioManager for the volume defaults.
     */
    private final Context context;
    private final SharedPreferences prefs;

    public SharedPref(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("CallerScreenPref", Context.MODE_PRIVATE);
    }

    /** The path or URL of the chosen caller screen; "" while none is chosen. */
    public String getCallerScreen() {
        return prefs.getString("CallerScreen", "");
    }

    public void setCallerScreen(String path) {
        prefs.edit().putString("CallerScreen", path).apply();
    }

    public boolean getRandomVideo() {
        return prefs.getBoolean("RandomVideo", false);
    }

    public void setRandomVideo(boolean value) {
        prefs.edit().putBoolean("RandomVideo", value).apply();
    }

    /** Caller screen: flash the torch while ringing. */
    public boolean getDFlash() {
        return prefs.getBoolean("DFlash", false);
    }

    public void setDFlash(boolean value) {
        prefs.edit().putBoolean("DFlash", value).apply();
    }

    /** Caller screen: vibrate while ringing. */
    public boolean getDVibration() {
        // Defaults to true, unlike DFlash, so a fresh install vibrates but does not flash.
        return prefs.getBoolean("DVibration", true);
    }

    public void setDVibration(boolean value) {
        prefs.edit().putBoolean("DVibration", value).apply();
    }

    /** Dialer keypad: vibrate on each key. */
    public boolean getVibration() {
        return prefs.getBoolean("Vibration", true);
    }

    public void setVibration(boolean value) {
        prefs.edit().putBoolean("Vibration", value).apply();
    }

    /** Dialer keypad: click sound on each key. */
    public boolean getSound() {
        return prefs.getBoolean("Sound", true);
    }

    public void setSound(boolean value) {
        prefs.edit().putBoolean("Sound", value).apply();
    }

    /** Whether the dialer's home-screen shortcut has been made. */
    public boolean getShotCut() {
        return prefs.getBoolean("ShotCut", false);
    }

    public void setShotCut(boolean value) {
        prefs.edit().putBoolean("ShotCut", value).apply();
    }

    /** Ring volume for the caller screen; until one is saved, the device's current ring volume. */
    public int getAudioRing() {
        // The default is read again on every call, so until setAudioRing runs, the result tracks
        // the ring volume at that moment.
        return prefs.getInt("AudioRing", streamVolume(AudioManager.STREAM_RING));
    }

    public void setAudioRing(int volume) {
        prefs.edit().putInt("AudioRing", volume).apply();
    }

    /** Music volume for the caller screen; until one is saved, the device's current music volume. */
    public int getAudioMusic() {
        return prefs.getInt("AudioMusic", streamVolume(AudioManager.STREAM_MUSIC));
    }

    public void setAudioMusic(int volume) {
        prefs.edit().putInt("AudioMusic", volume).apply();
    }

    /** Whether the OEM auto-start screen has been offered once. */
    public boolean getAutoStart() {
        return prefs.getBoolean("AutoStart", false);
    }

    public void setAutoStart(boolean value) {
        prefs.edit().putBoolean("AutoStart", value).apply();
    }

    /**
     * Falls back to 0 when no AudioManager is returned, so the volume getters still return a
     * number.
     */
    private int streamVolume(int stream) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null ? 0 : audioManager.getStreamVolume(stream);
    }
}

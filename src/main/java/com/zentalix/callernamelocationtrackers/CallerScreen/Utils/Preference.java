/*
 * Thin wrapper over the "Preference" shared-preferences file that takes the key and the default
 * from the caller, so any screen can store its own setting. Writes go through apply(), so later
 * reads see them at once.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value settings of the caller screen (theme background, call buttons, flash, vibrate).
 */
public class Preference {
    private final SharedPreferences preferences;

    public Preference(Context context) {
        preferences = context.getSharedPreferences("Preference", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void setBoolean(String key, Boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}

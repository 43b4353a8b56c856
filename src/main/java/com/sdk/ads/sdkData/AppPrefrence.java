/*
 * Keeps each ads setting under its own key in the private SharedPreferences file AppPrefrence,
 * with one getter and one setter per key; the key is spelled exactly like the method name after
 * get or set. Setters write with apply(), so a later getter sees the value at once while the disk
 * write finishes in the background. A new instance can be made wherever a Context is at hand,
 * because every instance reads the same named file.
 */
package com.sdk.ads.sdkData;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ads settings the splash stores from the server's json_data. Every getter has a default
 * ("" or 0), so before the first fetch ads read as off.
 */
public class AppPrefrence {
    /**
     * Opened once per instance; all AppPrefrence objects with the same name share one underlying
     * file and its in-memory copy.
     */
    private final SharedPreferences preferences;

    public AppPrefrence(Context context) {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences("AppPrefrence", Context.MODE_PRIVATE);
    }

    public String getAds_On_Off() {
        // Returns the empty string rather than null when the key was never stored, or was removed
        // by storing null, so callers can call string methods without a null check.
        return preferences.getString("Ads_On_Off", "");
    }

    public void setAds_On_Off(String value) {
        // apply() updates the in-memory value at once and writes to disk later, without reporting
        // a failed write.
        preferences.edit().putString("Ads_On_Off", value).apply();
    }

    public String getCF() {
        return preferences.getString("CF", "");
    }

    public void setCF(String value) {
        preferences.edit().putString("CF", value).apply();
    }

    /**
     * Read by AppController.handleCustomFlag, which opens this address when it is non-empty and
     * the home screen otherwise.
     */
    public String getCURL() {
        return preferences.getString("CURL", "");
    }

    public void setCURL(String value) {
        preferences.edit().putString("CURL", value).apply();
    }

    public String getAM_FB_Priority() {
        return preferences.getString("AM_FB_Priority", "");
    }

    public void setAM_FB_Priority(String value) {
        preferences.edit().putString("AM_FB_Priority", value).apply();
    }

    public String getSplash_Priority() {
        return preferences.getString("Splash_Priority", "");
    }

    public void setSplash_Priority(String value) {
        preferences.edit().putString("Splash_Priority", value).apply();
    }

    public String getBackPress_Priority() {
        return preferences.getString("BackPress_Priority", "");
    }

    public void setBackPress_Priority(String value) {
        preferences.edit().putString("BackPress_Priority", value).apply();
    }

    /**
     * Int keys default to 0, so a counter that was never set reads as zero.
     */
    public int getBack_cnt() {
        return preferences.getInt("Back_cnt", 0);
    }

    public void setBack_cnt(int value) {
        // Stored as an int, so reading this key with getString would throw ClassCastException.
        preferences.edit().putInt("Back_cnt", value).apply();
    }

    public int getFront_cnt() {
        return preferences.getInt("Front_cnt", 0);
    }

    public void setFront_cnt(int value) {
        preferences.edit().putInt("Front_cnt", value).apply();
    }

    public String getAM_AppID() {
        return preferences.getString("AM_AppID", "");
    }

    public void setAM_AppID(String value) {
        preferences.edit().putString("AM_AppID", value).apply();
    }

    public String getAM_INTERTITIAL() {
        return preferences.getString("AM_INTERTITIAL", "");
    }

    public void setAM_INTERTITIAL(String value) {
        preferences.edit().putString("AM_INTERTITIAL", value).apply();
    }

    public String getAM_BETA() {
        return preferences.getString("AM_BETA", "");
    }

    public void setAM_BETA(String value) {
        preferences.edit().putString("AM_BETA", value).apply();
    }

    public String getAM_NATIVE_BIG_HOME() {
        return preferences.getString("AM_NATIVE_BIG_HOME", "");
    }

    public void setAM_NATIVE_BIG_HOME(String value) {
        preferences.edit().putString("AM_NATIVE_BIG_HOME", value).apply();
    }

    public String getAM_Rewarded_Video() {
        return preferences.getString("AM_Rewarded_Video", "");
    }

    public void setAM_Rewarded_Video(String value) {
        preferences.edit().putString("AM_Rewarded_Video", value).apply();
    }

    public String getAM_RECT_BIG_HOME() {
        return preferences.getString("AM_RECT_BIG_HOME", "");
    }

    public void setAM_RECT_BIG_HOME(String value) {
        preferences.edit().putString("AM_RECT_BIG_HOME", value).apply();
    }

    public String getAM_NATIVE_BANNER_HOME() {
        return preferences.getString("AM_NATIVE_BANNER_HOME", "");
    }

    public void setAM_NATIVE_BANNER_HOME(String value) {
        preferences.edit().putString("AM_NATIVE_BANNER_HOME", value).apply();
    }

    /**
     * Kept as a String, unlike Back_cnt and Front_cnt, so callers must parse it before any
     * arithmetic; an empty string means it was never set.
     */
    public String getInstallCount() {
        return preferences.getString("InstallCount", "");
    }

    public void setInstallCount(String value) {
        preferences.edit().putString("InstallCount", value).apply();
    }

    public String getGenarateEventLog() {
        return preferences.getString("GenarateEventLog", "");
    }

    public void setGenarateEventLog(String value) {
        preferences.edit().putString("GenarateEventLog", value).apply();
    }
}

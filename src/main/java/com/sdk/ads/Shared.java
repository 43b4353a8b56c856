/*
 * Wraps the private "Shared" preferences file with typed getters and setters for the stored
 * ads_new JSON, the package names and a first-run flag. Every setter writes with apply, so later
 * reads see the change at once while the disk write happens in the background.
 */
package com.sdk.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What SDKInitForServerData keeps from the server: the ads_new JSON the in-house ads are built
 * from and the package names the event log reports.
 */
public class Shared {
    private final SharedPreferences preferences;

    public Shared(Context context) {
        preferences = context.getSharedPreferences("Shared", Context.MODE_PRIVATE);
    }

    /** The server's ads_new object as JSON; "" before the first fetch. */
    public String getDashboardAPIData() {
        // Returns "" rather than null when unset, which getAdsNew treats as no data.
        return preferences.getString("DashboardAPIData", "");
    }

    public void setDashboardAPIData(String json) {
        preferences.edit().putString("DashboardAPIData", json).apply();
    }

    public String getPackageName() {
        // Empty until set; this value is sent as PackageName with every click event.
        return preferences.getString("PackageName", "");
    }

    public void setPackageName(String packageName) {
        preferences.edit().putString("PackageName", packageName).apply();
    }

    public void setAppPackageName(String packageName) {
        preferences.edit().putString("AppPackageName", packageName).apply();
    }

    /** True until the dialer's button screen has built and saved its default list. */
    public boolean isFirstTimeBtn() {
        return preferences.getBoolean("IsFirsttimeBtn", true);
    }

    public void setIsFirsttimeBtn(boolean isFirstTime) {
        preferences.edit().putBoolean("IsFirsttimeBtn", isFirstTime).apply();
    }
}

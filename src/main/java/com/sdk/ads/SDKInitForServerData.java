/*
 * Saves server ad data and package names into preferences as a side effect of construction, then
 * stores an event-log path chosen by `sdkLevel`. The object itself keeps no state.
 */
package com.sdk.ads;

import android.content.Context;

import com.sdk.ads.sdkData.AppPrefrence;
import com.sdk.ads.sdkmodels.AdsNew;

import com.google.gson.Gson;

public class SDKInitForServerData {
    public SDKInitForServerData(Context context, AdsNew adsNew, String packageName, int sdkLevel) {
        // Gson turns the whole `AdsNew` object into one JSON string, which is stored as the
        // dashboard data.
        String jsonData = new Gson().toJson(adsNew);

        new Shared(context).setDashboardAPIData(jsonData);
        new Shared(context).setPackageName(packageName);
        new Shared(context).setAppPackageName(context.getPackageName());
        new AppPrefrence(context).setInstallCount("R");

        // Levels 2 and 3 get their own paths, and every other value, including 0 and 1, uses the
        // last one.
        if(sdkLevel == 2){
            new AppPrefrence(context).setGenarateEventLog("example_sdk/SDK-2/Web-services/Genarate_event_log.php");
        } else if (sdkLevel == 3) {
            new AppPrefrence(context).setGenarateEventLog("example_sdk/SDK-3/Web-services/Genarate_event_log.php");
        }else {
            new AppPrefrence(context).setGenarateEventLog("example_sdk/Web-services/Genarate_event_log.php");
        }

    }
}

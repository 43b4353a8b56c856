/*
 * Application subclass that publishes itself through the static getInstance() once onCreate runs.
 * It holds three promo-app lists as public mutable fields that other screens fill and read. The
 * static handleCustomFlag sends the user on from the current screen based on the stored CURL.
 */
package com.zentalix.callernamelocationtrackers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sdk.ads.SdkController;
import com.sdk.ads.sdkData.AllHotlink;
import com.sdk.ads.sdkData.AppPrefrence;
import com.zentalix.callernamelocationtrackers.activity.ActivityAllOption;

import java.util.ArrayList;

/**
 * The app's Application: the ads SDK's base, and the promo-app lists the splash fills from the
 * server.
 */
public class AppController extends SdkController {
    /**
     * Null until onCreate runs; set once, on the main thread.
     */
    private static AppController instance;

    public ArrayList<AllHotlink> crossPlatformData = new ArrayList<>();
    public ArrayList<AllHotlink> allHotlinks = new ArrayList<>();
    public ArrayList<AllHotlink> accountwiseApps = new ArrayList<>();

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned after super.onCreate returns, so getInstance() yields null for any code that
        // runs during SdkController's own onCreate.
        instance = this;
    }

    /**
     * The server's custom flag (CF "true") sends the user to the page its CURL names, or to the
     * home screen when it names none; the splash closes.
     */
    public static void handleCustomFlag(Activity activity) {
        String url = new AppPrefrence(activity).getCURL();
        // A null or empty CURL falls through to the home screen, ActivityAllOption.
        if (url != null && !url.isEmpty()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            activity.startActivity(new Intent(activity, ActivityAllOption.class));
        }
        // The calling activity is finished on both paths, so Back from the opened screen does not
        // return to it.
        activity.finish();
    }
}

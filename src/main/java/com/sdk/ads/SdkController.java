/*
 * Application base that stores itself in a static field at creation and then starts the app-open
 * ad manager, so SDK code that is handed no Context can still reach the application.
 */
package com.sdk.ads;

import android.app.Application;

import com.sdk.ads.adsCode.AppOpenManager;

/**
 * The Application base of an app that uses the SDK: it starts the app-open ads, shown each time
 * the app comes to the foreground.
 */
public class SdkController extends Application {
    private static SdkController instance;

    /** The running application, for SDK code that is handed no Context (the event log). */
    public static SdkController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before AppOpenManager is built, so anything the manager triggers can already use
        // getInstance.
        instance = this;
        new AppOpenManager(this);
    }
}

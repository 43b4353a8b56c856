// Stand-in for Google Play services' com.google.android.gms.common.GooglePlayServicesUtil
// (play-services-base): this stand-in is always present, so the check reports SUCCESS; the error
// dialog tells the user which status code made the services unusable.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** Returns null for SUCCESS, as the library does. */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        if (errorCode == ConnectionResult.SUCCESS) {
            return null;
        }
        // requestCode is unused; the library's dialog offers an install or update and reports back
        // through it.
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services is not available (error " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}

/*
 * Static fields shared between screens: preference handles, the edited contact's list position and
 * update flag, and image URIs and paths.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.content.SharedPreferences;
import android.net.Uri;

public class Comman {
    public static SharedPreferences pref;
    public static SharedPreferences.Editor editor;
    public static boolean isUpdateContact = false;
    public static int com_pos;

    public static Uri uriimage;
    public static String temp_resultUri_image_1;
    public static String resultUri_cameraImage_1;
    public static String bg1;
    public static Uri imageuribg;
}

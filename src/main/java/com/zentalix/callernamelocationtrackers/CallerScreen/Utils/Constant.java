/*
 * Holds mutable static strings shared as an assets folder name and as the two preference keys for
 * the call-button images.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen.Utils;

/**
 * Names shared by the caller-screen screens.
 */
public class Constant {
    /** Assets folder of the call button sets; c1/0.png is accept, c1/1.png is decline. */
    public static String callFolder = "callbuttons";
    /** Preference keys of the chosen accept and decline button images. */
    public static String cgreen = "cgreen";
    public static String cred = "cred";
}

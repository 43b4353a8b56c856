// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which cannot be had
// here: no ad network is reached, so every load ends in its failure callback with "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
            }));
        }
    }

    /** No ad is requested from a network, so the configuration changes nothing. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}

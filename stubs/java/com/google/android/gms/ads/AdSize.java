// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which cannot be had
// here: no ad network is reached, so every load ends in its failure callback with "no fill".
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}

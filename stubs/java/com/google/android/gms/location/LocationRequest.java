// Stand-in for Google Play services' com.google.android.gms.location.LocationRequest
// (play-services-location): how often and from which sources FusedLocationApi asks for fixes.
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_NO_POWER = 105;

    // The library's defaults: fastest ten minutes, balanced power. FusedLocationApi asks
    // LocationManager for fixes at the fastest interval, so the interval itself is not kept.
    private long fastestInterval = 600000L;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public LocationRequest() {
    }

    /**
     * The argument is ignored in this stub, unlike Play services, where it sets the request's
     * desired interval.
     */
    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public int getPriority() {
        return priority;
    }
}

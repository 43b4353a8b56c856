// Stand-in for Google Play services' com.google.android.gms.location.LocationServices
// (play-services-location): the location API token and its fused location provider.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    /**
     * A plain Api built from a name here; in Play services it is an Api<Api.ApiOptions.NoOptions>.
     */
    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}

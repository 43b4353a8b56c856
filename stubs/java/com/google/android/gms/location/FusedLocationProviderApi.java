// Stand-in for Google Play services' com.google.android.gms.location.FusedLocationProviderApi
// (play-services-location): passes on the fixes of Android's LocationManager (GPS and network
// providers; the passive provider for PRIORITY_NO_POWER) to the app's LocationListener, on the
// looper of the thread that asked, no more often than the request's fastest interval.
package com.google.android.gms.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderApi {

    private final Map<LocationListener, Forwarder> forwarders = new HashMap<>();

    FusedLocationProviderApi() {
    }

    /**
     * Returns nothing in this stub, unlike Play services, where FusedLocationProviderApi is an
     * interface and this call returns a PendingResult<Status>.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                       LocationListener listener) {
        if (!client.hasConnectedApi(LocationServices.API)) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        // A second request for the same listener replaces the first.
        removeLocationUpdates(client, listener);
        LocationManager locationManager =
                (LocationManager) client.getContext().getSystemService(android.content.Context.LOCATION_SERVICE);
        Forwarder forwarder = new Forwarder(client, locationManager, listener);
        String[] providers = request.getPriority() == LocationRequest.PRIORITY_NO_POWER
                ? new String[]{LocationManager.PASSIVE_PROVIDER}
                : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        for (String provider : providers) {
            if (locationManager.getAllProviders().contains(provider)) {
                locationManager.requestLocationUpdates(provider, request.getFastestInterval(), 0f,
                        forwarder, Looper.myLooper());
            }
        }
        forwarders.put(listener, forwarder);
    }

    /**
     * The client argument is ignored and nothing is returned here, whereas Play services uses the
     * client and returns a PendingResult<Status>.
     */
    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        Forwarder forwarder = forwarders.remove(listener);
        if (forwarder != null) {
            forwarder.locationManager.removeUpdates(forwarder);
        }
    }

    private static final class Forwarder implements android.location.LocationListener {
        final GoogleApiClient client;
        final LocationManager locationManager;
        final LocationListener listener;

        Forwarder(GoogleApiClient client, LocationManager locationManager, LocationListener listener) {
            this.client = client;
            this.locationManager = locationManager;
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            // A disconnected client delivers nothing more.
            if (!client.isConnected()) {
                locationManager.removeUpdates(this);
                return;
            }
            listener.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}

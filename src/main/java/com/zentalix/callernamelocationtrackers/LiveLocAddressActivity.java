/*
 * Shows the device's latest location as latitude, longitude and a one-line street address, with
 * interstitial and native ads on open and close. Fixes come from the Google Play services fused
 * location provider through apiClient: onStart connects and onStop disconnects, onConnected and
 * onResume start updates, and onPause stops them. Each fix is stored in lastLocation and handed to
 * the single-thread executor, where updateUi reverse-geocodes it and posts the text to the three
 * views on the main thread. The views are looked up only in onResume while GPS is on; otherwise a
 * dialog offers the location settings or closes the screen.
 */
package com.zentalix.callernamelocationtrackers;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LiveLocAddressActivity extends AppCompatActivity
        implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{

    /**
     * Coordinates of the last fix, rebuilt at the end of each updateUi run on the executor thread.
     */
    public LatLng latLng;
    public LocationManager locationManager;
    public GoogleApiClient apiClient;
    public LocationRequest locationRequest;
    /**
     * Written by onLocationChanged and read later by updateUi and geocodeLocation on the executor
     * thread, so a newer fix can replace it between the two reads.
     */
    public Location lastLocation;
    public String lastUpdateTime;
    public TextView latitudeText;
    public TextView longitudeText;
    public TextView addressLineText;
    public Geocoder geocoder;
    /**
     * Filled by geocodeLocation and read by getAddressText. It is null when there is no fix or the
     * lookup failed, and it may also be an empty list.
     */
    public List<Address> addresses;
    /**
     * Passed to getFromLocation, so at most one address is requested.
     */
    public int maxResults = 1;
    public ImageView backButton;
    public boolean isLocationRequested = false;
    public boolean isGpsChecked = false;
    /**
     * Runs updateUi off the main thread, one fix after another, so the geocoder's network lookup
     * never blocks the screen.
     */
    public ExecutorService geocodeExecutor = Executors.newSingleThreadExecutor();

    /**
     * *********************** *
     * Init functions          *
     * *********************** *
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_loc_address);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeAd(this, (FrameLayout) findViewById(R.id.adsContainer), (RelativeLayout) findViewById(R.id.rlBanner));
        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both the back arrow and the system back button go through CloseActivityWithAds.
                AllAdsKeyPlace.CloseActivityWithAds(LiveLocAddressActivity.this, "True");

            }
        });
        checkPlayServices();
        locationManager = (LocationManager)getSystemService(LOCATION_SERVICE);
        // Registers this activity for both the connection callbacks and connection failures. The
        // lifecycle methods below all use this one client.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
            apiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        Criteria criteria = new Criteria();
        // The request must exist before onResume or onConnected passes it to startLocationUpdates.
        createLocationRequest();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling does not run here.
        AllAdsKeyPlace.CloseActivityWithAds(LiveLocAddressActivity.this, "True");

    }

    public void createLocationRequest() {
        locationRequest = new LocationRequest();
        // Both intervals are 60000 ms, so updates are asked for once a minute and accepted no more
        // often than that, at balanced power accuracy.
        locationRequest.setInterval(60000L);
        locationRequest.setFastestInterval(60000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets updateUi tasks already queued finish but accepts no new ones. In the
        // normal lifecycle, updates are removed in onPause and the client disconnected in onStop,
        // and both come before this point.
        geocodeExecutor.shutdown();
    }

    /**
     * **************************** *
     * Activity's override methods  *
     * **************************** *
     */

    @Override
    public void onPause() {
        super.onPause();
        // removeLocationUpdates needs a connected client, so it is skipped while the connection is
        // still pending or already dropped.
        if(apiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first launch the connection started in onStart has usually not finished yet. In that
        // case onConnected starts the updates instead of this call.
        if(apiClient.isConnected()) {
            startLocationUpdates();
            Log.d("LocationDetails", "Location update resumed .....................");
        }
        // The text views are looked up only here and only while GPS is on. Until they are found,
        // updateUi's null check leaves the screen unchanged.
        if ( locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {
            latitudeText = findViewById(R.id.latitude);
            longitudeText = findViewById(R.id.longitude);
            addressLineText = findViewById(R.id.fieldAddressLine);
        }
        else{
            // After the user returns from the settings screen, onResume runs again and repeats
            // this check.
            showGpsDisabledDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("LocationDetails","onStart fired ..............");
        // apiClient.connect() here pairs with apiClient.disconnect() in onStop.
        apiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("LocationDetails","onStop fired ..............");
        apiClient.disconnect();
        Log.d("LocationDetails", "isConnected ...............: " + apiClient.isConnected());
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Log.d("LocationDetails", "onConnected - isConnected ...............: " + apiClient.isConnected());
        startLocationUpdates();
    }

    /**
     *
     * ****************************** *
     * Override methods of implemented
     * interfaces
     * ****************************** *
     */

    @Override
    public void onConnectionSuspended(int i) { }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("LocationDetails", "Connection failed: " + connectionResult.toString());
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d("LocationDetails", "Firing onLocationChanged..............................................");
        lastLocation = location;
        // Records the time the fix was received, formatted in the default locale, not the fix's
        // own timestamp.
        lastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        // The geocoder call blocks, so the work runs on the executor and not in this callback.
        geocodeExecutor.execute(this::updateUi);
    }

    /*
     *
     * ******************** *
     * Self defined methods *
     * ******************** *
     */

    public List<Address> geocodeLocation(Context context) {
        if (lastLocation != null) {
            try {
                // Addresses are always requested in English whatever the device locale. maxResults
                // is 1, so at most one address comes back. getFromLocation blocks the calling
                // thread, geocodeExecutor's, until it returns.
                geocoder = new Geocoder(getApplicationContext(),
                        Locale.ENGLISH);
                addresses = geocoder.getFromLocation(lastLocation
                                .getLatitude(), lastLocation
                                .getLongitude(), maxResults);
                Log.d("LocationDetails","Address in Geocoder"+addresses);
                // The list can be empty when no address matches the point. A missing fix or an
                // IOException gives null.
                return addresses;
            } catch (IOException e) {
                Log.e("LocationDetails","Impossible to connect to Geocoder", e);
                return null;
            }
        }
        return null;
    }

    public String getAddressText(Context context){
        if(addresses != null && addresses.size() > 0 ){
            Address mAddress = addresses.get( 0 );
            Log.e("Devani", "getAddressLine: "+mAddress.getAddressLine( 0 ) );
            Map<String,String> addressData = new LinkedHashMap<String,String>();
            addressData.put("Address Line 0", mAddress.getAddressLine( 0 ));
            String addressText = "";
            // If getAddressLine(0) returns null, this concatenation produces the text "null".
            addressText += mAddress.getAddressLine( 0 );
            return addressText;
        }
        else {
            return null;
        }
    }

    public final boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable( this );
        Log.d("LocationDetails","onStart fired .google play .............");
        // 0 means Google Play services are available
        if (resultCode == ConnectionResult.SUCCESS)
            return true;
        else {
            // Shows Play services' own error dialog for the failing result code, using request
            // code 0.
            GooglePlayServicesUtil.getErrorDialog(resultCode, this, 0).show();
        }
        return false;
    }

    public final void showGpsDisabledDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder( this );
        builder.setMessage( "GPS is disabled. Would you like to enable it?" )
                .setCancelable( false ).setPositiveButton( "Enable", new SettingsClickListener());
        builder.setNegativeButton("Cancel", new CancelClickListener());
        builder.create().show();
    }

    public class SettingsClickListener implements DialogInterface.OnClickListener {

        public SettingsClickListener() { }

        public void onClick( final DialogInterface dialog, final int id ) {
            // Opens the system location settings screen so the user can turn location on.
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    public class CancelClickListener implements DialogInterface.OnClickListener {

        public CancelClickListener( ) {  }

        public void onClick( final DialogInterface dialog, final int id ) {
            dialog.cancel();
            // Closes this screen, since it has nothing to show without GPS.
            finish();
        }
    }
    /**
     * Starting the location updates
     */
    public void startLocationUpdates() {

        // Either the fine or the coarse permission is enough. With neither granted, the method
        // returns without requesting updates and without asking for permission.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
        (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
            Log.d("LocationDetails", "Location update started ..............: ");
        }
    }

    /**
     * Stopping location updates
     */
    public void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        Log.d("LocationDetails", "Location update stopped .......................");
    }

    /**
     * Updating the UI information
     */
    public final void updateUi() {
        Log.d("LocationDetails", "UI update initiated .............");
        if (lastLocation != null) {
            // Both strings are built before the slow geocode call, so they match the fix in use at
            // this point even if lastLocation changes during the lookup.
            String latitudeString = String.valueOf(lastLocation.getLatitude());
            String longitudeString = String.valueOf(lastLocation.getLongitude());
            addresses = geocodeLocation(getApplicationContext());
            // Latitude and longitude are shown on every update, set on the main thread. Without a
            // geocoding result, getAddressText gives null and the address line is cleared.
            String addressText = getAddressText(LiveLocAddressActivity.this);
            // Views may be touched only on the main thread, so the values computed on the executor
            // are posted there.
            runOnUiThread(() -> {
                if(latitudeText != null && longitudeText != null && addressLineText != null) {
                    latitudeText.setText( latitudeString );
                    longitudeText.setText( longitudeString );
                    addressLineText.setText( addressText );
                }
            });
            latLng = new LatLng( lastLocation.getLatitude(), lastLocation.getLongitude());
        }
    }
}

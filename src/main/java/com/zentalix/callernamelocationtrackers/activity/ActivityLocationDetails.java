package com.zentalix.callernamelocationtrackers.activity;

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
import com.sdk.ads.backPressed.onBackAdsClose;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Screen that tracks the device position, reverse-geocodes it and shows coordinates, city, state,
 * country and an address text. It implements the callbacks onConnectionFailed, onConnected,
 * onConnectionSuspended and onLocationChanged, and onLocationChanged is the one that receives new
 * positions.
 */
public class ActivityLocationDetails extends AppCompatActivity
        implements LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    // App all controllers with bind to Ui element
    public GoogleApiClient apiClient;
    /**
     * Set from every location fix in updateUi, even when geocoding gives no result.
     */
    public LatLng latLng;
    public LocationManager locationManager;
    public Geocoder geocoder;
    public TextView latitudeView, longitudeView, cityView, stateView, addressLineView,
    countryView, showMapView;
    /**
     * Written by getAddressesFromLocation and overwritten in updateUi, null included.
     * getAddressText reads only this cache.
     */
    public List<Address> addresses;
    public ImageView backImage;

    public boolean googlePlayChecked = false;
    public boolean gpsDialogShown = false;
    /**
     * Passed to the geocoder, so at most one address comes back and index 0 is the only one read.
     */
    public int maxResults = 1;
    public String lastUpdateTime;
    public Location location;
    public LocationRequest locationRequest;
    /**
     * Runs updateUi off the main thread, one fix after another, so the geocoder's network lookup
     * never blocks the screen.
     */
    public ExecutorService geocodeExecutor = Executors.newSingleThreadExecutor();

    /**
     * Failure is only logged. No retry is made and no location is ever delivered in that case.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

        Log.d("LocationDetails",
                "Connection failed: " + connectionResult.toString());
    }



    /**
     * Updates start here, and also in onResume when apiClient.isConnected() is true, so
     * startLocationUpdates can run more than once.
     */
    @Override
    public void onConnected(Bundle bundle) {

        Log.d("LocationDetails",
                "onConnected - isConnected ...............: " +
                        apiClient.isConnected());

        startLocationUpdates();
    }

    // Report location updates to the UI.
    @Override
    public void onLocationChanged(Location location) {
        Log.d("LocationDetails", "Firing onLocationChanged..............................................");
        // Both fields are stored before updateUi runs, because updateUi reads the field and not
        // the parameter.
        this.location = location;
        // The time is formatted with the default-locale time format, not the fix time.
        lastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        geocodeExecutor.execute(this::updateUi);
    }

    public void createLocationRequest() {
        // Must run before any startLocationUpdates call, because that call passes this object.
        // onCreate builds it before onStart.
        locationRequest = new LocationRequest();
        // Both calls get the same 60000 ms (one minute) value.
        locationRequest.setInterval(60000L);
        locationRequest.setFastestInterval(60000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    /**********
     * get Address has address line String from location
     * @param ctx
     * @return addresslineString
     */
    public String getAddressText(Context ctx) {
        // Stays null when no address is cached. Callers must run getAddressesFromLocation first.
        String addresslineString = null;
        if (addresses != null && addresses.size() > 0) {
            Address address = addresses.get(0);
            // Creating Map String with the address lines by key
            LinkedHashMap<String, String> addressMap =
                    new LinkedHashMap<>();

            addressMap.put("Address Line 0", address.getAddressLine(0));
            addressMap.put("Address Line 1", address.getAddressLine(1));
            addressMap.put("Address Line 2", address.getAddressLine(2));
            addressMap.put("Address Line 3", address.getAddressLine(3));


            // Creating address string from the lines the address holds: one full line from
            // today's geocoders, several from older ones
            StringBuilder addressLines = new StringBuilder();
            for (String line : addressMap.values()) {
                if (line != null) {
                    addressLines.append(addressLines.length() > 0 ? "\n" : "").append(line);
                }
            }
            addresslineString = addressLines.toString();

        }
        return addresslineString;
    }

    /***********
     * get address has List from lat lng
     * @param ctx
     * @return
     */
    public List<Address> getAddressesFromLocation(Context ctx) {

        // Returns null when there is no fix yet or the geocoder fails. In both cases updateUi then
        // clears the cached addresses.
        if (location != null) {
            try {
                // English locale is forced, so the place names do not follow the device language.
                geocoder = new Geocoder(getApplicationContext(), Locale.ENGLISH);
                // The geocoder call is synchronous and blocks whatever thread calls it; here that
                // is geocodeExecutor's thread.
                addresses = geocoder.getFromLocation(
                        location.getLatitude(), location.getLongitude(), maxResults);
                Log.d("LocationDetails", "Address in Geocoder" + addresses);
                return addresses;
            } catch (IOException e) {
                Log.e("LocationDetails", "Impossible to connect to Geocoder", e);
                return null;
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches the request code used by EnableClickListener when it opens the location
        // settings.
        if (requestCode == 1000) {
            String gpsStatus = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // A null or empty provider list counts as disabled, so the dialog is shown again until
            // the user enables a provider or cancels.
            if (gpsStatus == null || gpsStatus.equals("") ) {
                showGpsDialog();
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        AllAdsKeyPlace.CloseActivityWithAds(ActivityLocationDetails.this,"True");


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.location_details_activity);

        AllAdsKeyPlace.LoadInterstitialAds(ActivityLocationDetails.this);
        AllCommonAds.NativeAd(ActivityLocationDetails.this,(FrameLayout) this.findViewById(R.id.adsContainer),(RelativeLayout) this.findViewById(R.id.rlBanner));


        // The GPS check runs only after the interstitial closes. When onNoDataFound fires instead,
        // no GPS prompt is shown.
        AllAdsKeyPlace.ShowInterstitialWithCallBack(this, new onBackAdsClose() {
            @Override
            public void onAdsClose() {

                String gpsStatus = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                if (gpsStatus == null || gpsStatus.equals("")) {
                    showGpsDialog();
                }


            }

            @Override
            public void onNoDataFound() {

            }
        });

        backImage = findViewById(R.id.imgBack);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllAdsKeyPlace.CloseActivityWithAds(ActivityLocationDetails.this,"True");
            }
        });


        // check google play service is available or not
        checkGooglePlayServices();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Use to build my google api client which have
        // location service connection component there
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            apiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }

        // Criteria Class for choose best provider for location
        new Criteria();
        createLocationRequest();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        geocodeExecutor.shutdown();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping is gated the same way as starting in onResume.
        if (apiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (apiClient.isConnected()) {
            startLocationUpdates();
            Log.d("LocationDetails", "Location update resumed .....................");
        }

        // check GPS or network location is enabled or not, as the settings check does,
        // and bind the address views only then
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // initialize TextViews to show the location
             latitudeView = findViewById(R.id.latitude);
             longitudeView = findViewById(R.id.longitude);
             cityView = findViewById(R.id.fieldCity);
             stateView = findViewById(R.id.fieldState);
             addressLineView = findViewById(R.id.fieldAddressLine);
             countryView = findViewById(R.id.fieldCountry);
             showMapView = findViewById(R.id.showMap);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("LocationDetails", "onStart fired ..............");
        apiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("LocationDetails", "onStop fired ..............");
        apiClient.disconnect();
        Log.d("LocationDetails",
                "isConnected ...............: " +
                        apiClient.isConnected());
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    // check availability of play services and show the error dialog if needed
    public final boolean checkGooglePlayServices() {
        int resultCode = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(this);
        Log.d("LocationDetails", "onStart fired .google play .............");

        // Any non-zero result shows the error dialog with request code 0, and the method returns
        // false.
        if (resultCode
                != ConnectionResult.SUCCESS) {
           /*
            * google play services is missing or update is required
            *  return code could be
            * SUCCESS,
            * SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED,
            * SERVICE_DISABLED, SERVICE_INVALID.
            */
            GooglePlayServicesUtil.getErrorDialog(resultCode,
                    this,          /* OnActivityResult parent activity */
                    0).show();
            return false;
        }
        return true;
    }

    public class EnableClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
            // Request code 1000 brings the result back to onActivityResult, which re-checks the
            // providers.
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1000);
        }
    }

    public class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            // Declining to enable GPS closes this screen.
            finish();
        }
    }

    /************
     * Dialog leading to the settings screen to change gps status
     */
    public final void showGpsDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder
                .setMessage("GPS is disabled. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Enable", new EnableClickListener());
        dialogBuilder.setNegativeButton("Cancel", new CancelClickListener());
        dialogBuilder.create().show();
    }

    public void startLocationUpdates() {
        // Permission check before update the location
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    apiClient,
                    locationRequest,
                    this);
            Log.d("LocationDetails", "Location update started ..............: ");
        }
    }

    public void stopLocationUpdates() {
        // Not gated on permission, unlike start.
        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
        Log.d("LocationDetails", "Location update stopped .......................");
    }

    public final void updateUi() {
        Log.d("LocationDetails", "UI update initiated .............");
        if (null != location) {
            String lat = String.valueOf(location.getLatitude());
            String lng = String.valueOf(location.getLongitude());

            List<Address> addressResultList = getAddressesFromLocation(getApplicationContext());

            // Replaces the cache even with null, so getAddressText below sees only this round's
            // result.
            addresses = addressResultList;
            if (addressResultList!=null && addressResultList.size()>0) {
                Address addressResult = addressResultList.get(0);
                String city = addressResult.getLocality();
                String country = addressResult.getCountryName();
                String state = addressResult.getAdminArea();


                String address = getAddressText(this);

                // Set on the main thread. All six text views must be bound; a partial binding
                // writes nothing. showMapView is not part of this check.
                runOnUiThread(() -> {
                    if (latitudeView != null && longitudeView != null && cityView != null
                            && countryView != null && stateView != null && addressLineView != null) {
                        latitudeView.setText(lat);
                        longitudeView.setText(lng);
                        countryView.setText(country);
                        cityView.setText(city);
                        stateView.setText(state);
                        addressLineView.setText(address);
                    }
                });
            }

            latLng = new LatLng(location.getLatitude(),location.getLongitude());
        }
    }

}

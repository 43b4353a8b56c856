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

import com.google.android.gms.location.LocationRequest;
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

import unnamed.cq0;
import unnamed.gh6;
import unnamed.hh6;
import unnamed.jq0;
import unnamed.q0;
import unnamed.r0;
import unnamed.uq0;
import unnamed.y8;

/**
 * Screen that tracks the device position, reverse-geocodes it and shows coordinates, city, state,
 * country and an address text. It implements the callbacks E0, Q0, t0 and c, and c is the one that
 * receives new positions.
 */
public class ActivityLocationDetails extends r0
        implements gh6, uq0.b, uq0.c {

    // App all controllers with bind to Ui element
    public uq0 apiClient;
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
     * Failure is only logged. No retry is made and no location is ever delivered in that case.
     */
    @Override
    public void E0(cq0 connectionResult) {

        Log.d("LocationDetails",
                "Connection failed: " + connectionResult.toString());
    }



    /**
     * Updates start here, and also in onResume when apiClient.j() is true, so startLocationUpdates
     * can run more than once.
     */
    @Override
    public void Q0(Bundle bundle) {

        Log.d("LocationDetails",
                "onConnected - isConnected ...............: " +
                        apiClient.j());

        startLocationUpdates();
    }

    // Report location updates to the UI.
    @Override
    public void c(Location location) {
        Log.d("LocationDetails", "Firing onLocationChanged..............................................");
        // Both fields are stored before updateUi runs, because updateUi reads the field and not
        // the parameter.
        this.location = location;
        // The time is formatted with the default-locale time format, not the fix time.
        lastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        updateUi();
    }

    public void createLocationRequest() {
        // Must run before any startLocationUpdates call, because that call passes this object.
        // onCreate builds it before onStart.
        locationRequest = new LocationRequest();
        // Both calls get the same 60000 ms (one minute) value.
        locationRequest.n(60000L);
        locationRequest.m(60000L);
        locationRequest.o(102);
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


            // Creating address string from Map content
            addresslineString = addressMap.get("Address Line 1")+"\n"+
                    addressMap.get("Address Line 2") + " [" +
                    addressMap.get("Address Line 3")+ "].";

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
                // is the location callback thread.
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
            apiClient = new uq0.a(this)
                    .a(hh6.c)
                    .b(this)
                    .c(this)
                    .d();
        }

        // Criteria Class for choose best provider for location
        new Criteria();
        createLocationRequest();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping is gated the same way as starting in onResume.
        if (apiClient.j()) {
            stopLocationUpdates();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (apiClient.j()) {
            startLocationUpdates();
            Log.d("LocationDetails", "Location update resumed .....................");
        }

        // check GPS is enabled or not
        // and bind the address views only then
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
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
        apiClient.d();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("LocationDetails", "onStop fired ..............");
        apiClient.f();
        Log.d("LocationDetails",
                "isConnected ...............: " +
                        apiClient.j());
    }

    @Override
    public void t0(int i) {

    }

    // check availability of play services and show the error dialog if needed
    public final boolean checkGooglePlayServices() {
        int checkGooglePlayServices = jq0
                .f(this);
        Log.d("LocationDetails", "onStart fired .google play .............");

        // Any non-zero result shows the error dialog with request code 0, and the method returns
        // false.
        if (checkGooglePlayServices
                != 0) {
           /*
            * google play services is missing or update is required
            *  return code could be
            * SUCCESS,
            * SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED,
            * SERVICE_DISABLED, SERVICE_INVALID.
            */
            jq0.l(checkGooglePlayServices,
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
        q0.a dialogBuilder = new q0.a(this);
        dialogBuilder
                .h("GPS is disabled. Would you like to enable it?")
                .d(false)
                .l("Enable", new EnableClickListener());
        dialogBuilder.i("Cancel", new CancelClickListener());
        dialogBuilder.a().show();
    }

    public void startLocationUpdates() {
        // Permission check before update the location
        if (y8.a(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || y8.a(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            hh6.d.a(
                    apiClient,
                    locationRequest,
                    this);
            Log.d("LocationDetails", "Location update started ..............: ");
        }
    }

    public void stopLocationUpdates() {
        // Not gated on permission, unlike start.
        hh6.d.b(apiClient, this);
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

                // All six text views must be bound; a partial binding writes nothing. showMapView
                // is not part of this check.
                if (latitudeView != null && longitudeView != null && cityView != null
                        && countryView != null && stateView != null && addressLineView != null) {
                    latitudeView.setText(lat);
                    longitudeView.setText(lng);
                    countryView.setText(country);
                    cityView.setText(city);
                    stateView.setText(state);
                    addressLineView.setText(address);
                }
            }

            latLng = new LatLng(location.getLatitude(),location.getLongitude());
        }
    }

}

/*
 * A screen with a text field and a button: each tap runs locate on the typed text and shows the
 * returned multi-line report or error message. locate parses with libphonenumber, using
 * defaultRegion for numbers without a leading country code. It rejects invalid numbers, then adds
 * the country name and the offline geocoder's description.
 */
package com.zentalix.callernamelocationtrackers.activity;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.zentalix.callernamelocationtrackerss.R;

import java.util.Locale;

/**
 * Tells where a typed phone number is from: its country and, where the offline geocoder knows it,
 * its region or city. A number without a country code is read as a number of the SIM's (or else
 * the device locale's) country.
 */
public class NewNumLocatorActivity extends AppCompatActivity {

    public EditText numberText;
    public TextView resultText;

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.CloseActivityWithAds(NewNumLocatorActivity.this, "True");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_num_locator);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeAd(this, (FrameLayout) findViewById(R.id.adsContainer), (RelativeLayout) findViewById(R.id.rlBanner));

        numberText = findViewById(R.id.etNumber);
        resultText = findViewById(R.id.tvResult);
        findViewById(R.id.btnLocate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultText.setText(locate(numberText.getText().toString()));
            }
        });
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllAdsKeyPlace.CloseActivityWithAds(NewNumLocatorActivity.this, "True");
            }
        });
    }

    public String locate(String input) {
        // Blank or whitespace-only input is answered before any parsing.
        if (input.trim().isEmpty()) {
            return "Please enter a phone number.";
        }
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber number;
        try {
            // Input starting with + carries its own country code, and the default region is
            // ignored. Otherwise the region decides the country, and an empty region code makes
            // parse throw, which lands in the catch below.
            number = util.parse(input, defaultRegion());
        } catch (NumberParseException e) {
            return "Invalid phone number.";
        }
        // A number can parse and still be invalid, for example too short for its country; both
        // cases return the same message.
        if (!util.isValidNumber(number)) {
            return "Invalid phone number.";
        }
        String region = util.getRegionCodeForNumber(number);
        // The region is named in English whatever the device language.
        String country = new Locale("", region).getDisplayCountry(Locale.ENGLISH);
        String place = PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(number, Locale.ENGLISH);
        return "Number: " + util.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                + "\nCountry: " + country + " (+" + number.getCountryCode() + ")"
                + "\nLocation: " + (place.isEmpty() ? country : place);
    }

    /** The country a number without a country code belongs to: the SIM's, else the locale's. */
    public String defaultRegion() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso returns a lower-case code, or an empty one without a SIM.
        String iso = telephonyManager != null ? telephonyManager.getSimCountryIso() : null;
        if (iso == null || iso.isEmpty()) {
            iso = Locale.getDefault().getCountry();
        }
        // Upper-cased because libphonenumber region codes are upper-case; Locale.ROOT keeps the
        // conversion free of language rules such as the Turkish dotless i. For example, "in"
        // becomes "IN".
        return iso.toUpperCase(Locale.ROOT);
    }
}

/*
 * Hosts the shared code-list screen. onCreate sets up the ads and back handling, then fills one
 * ListView from titleText and rows, which subclasses override to show a different list. By default
 * the rows come from isdCodes, which builds one line per libphonenumber region and sorts them.
 */
package com.zentalix.callernamelocationtrackers.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.zentalix.callernamelocationtrackerss.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The countries with their ISD (international dialling) codes, from libphonenumber's regions,
 * sorted by country name as the language sorts them.
 */
public class ActivityStateISDCode extends AppCompatActivity {

    public ListView codeList;

    /**
     * System back and the on-screen back arrow both leave through CloseActivityWithAds.
     */
    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.CloseActivityWithAds(ActivityStateISDCode.this, "True");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_code_list);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeAd(this, (FrameLayout) findViewById(R.id.adsContainer), (RelativeLayout) findViewById(R.id.rlBanner));

        ((TextView) findViewById(R.id.tvTitle)).setText(titleText());
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllAdsKeyPlace.CloseActivityWithAds(ActivityStateISDCode.this, "True");
            }
        });

        codeList = findViewById(R.id.lvCodes);
        // rows() runs on every onCreate, so the list is rebuilt each time the screen is created.
        codeList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows()));
    }

    /** The list's title; the STD list, which shares this screen, gives its own. */
    protected int titleText() {
        return R.string.location_isd_codes;
    }

    protected List<String> rows() {
        return isdCodes();
    }

    /** One "Country  +code" row per region libphonenumber knows. */
    public static List<String> isdCodes() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        List<String> rows = new ArrayList<>();
        // getSupportedRegions gives a set with no useful order, hence the sort at the end. Regions
        // that share a calling code each get their own row, so +1 appears many times.
        for (String region : util.getSupportedRegions()) {
            rows.add(new Locale("", region).getDisplayCountry(Locale.ENGLISH)
                    + "  +" + util.getCountryCodeForRegion(region));
        }
        // A Collator compares letters as the language does, unlike plain String order, so a name
        // starting with an accented letter sorts with its base letter instead of after Z.
        Collections.sort(rows, Collator.getInstance(Locale.ENGLISH));
        return rows;
    }
}

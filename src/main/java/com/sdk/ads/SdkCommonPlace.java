/*
 * Holds the static helpers that in-house ad taps rely on: reading the stored ads_new JSON and an
 * ad group's redirect, posting a click event to the server, and launching a store page or the
 * in-app web screen. getAdsNew parses the stored JSON again on every call, so callers always see
 * the latest saved data. Event posting goes through one shared OkHttp client and takes its Context
 * from SdkController, so that application class must already have been created.
 */
package com.sdk.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.sdk.ads.sdkData.AppPrefrence;
import com.sdk.ads.sdkmodels.AdsNew;
import com.sdk.ads.sdkmodels.RedirectUrlDatum;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the in-house ads do on a tap: report the event to the server, open an app's store page or
 * open a URL in the SDK's ad screen.
 */
public class SdkCommonPlace {
    /**
     * One client is reused for every event, so all requests share its connection pool and
     * dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /** The ads_new data SDKInitForServerData stored, or null before the first fetch. */
    public static AdsNew getAdsNew(Context context) {
        String json = new Shared(context).getDashboardAPIData();
        // Shared returns "" when nothing is saved, so the empty check is what yields null before
        // the first fetch.
        if (json == null || json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, AdsNew.class);
    }

    /** The redirect of ad group adGId, or null when the server sent none for it. */
    public static RedirectUrlDatum getSdkAdsGroupData(Context context, String adGId) {
        AdsNew adsNew = getAdsNew(context);
        if (adsNew == null || adsNew.getRedirectUrlData() == null) {
            return null;
        }
        for (RedirectUrlDatum datum : adsNew.getRedirectUrlData()) {
            // The entry's id is checked for null before comparing; when ids repeat, the first
            // matching entry wins.
            if (datum.getAdGId() != null && datum.getAdGId().equals(adGId)) {
                return datum;
            }
        }
        return null;
    }

    /** Posts one event to the server's event-log path (AppPrefrence.getGenarateEventLog). */
    public static void GenerateEventLog(String adId, String packageName, String formName, String url, String event, String flag) {
        // Callers pass no Context, so the application instance is used; it is null until
        // SdkController.onCreate has run.
        Context context = SdkController.getInstance();
        String logUrl = context.getString(R.string.server_base_url) + new AppPrefrence(context).getGenarateEventLog();
        // String.valueOf turns a null argument into the text "null", so FormBody.add always gets a
        // string.
        FormBody body = new FormBody.Builder()
                .add("AdID", String.valueOf(adId))
                .add("PackageName", String.valueOf(packageName))
                .add("FormName", String.valueOf(formName))
                .add("URL", String.valueOf(url))
                .add("Event", String.valueOf(event))
                .add("Flag", String.valueOf(flag))
                .build();
        // The request runs on OkHttp's own threads, so this returns at once; a failure is only
        // logged.
        client.newCall(new Request.Builder().url(logUrl).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("GenerateEventLog", "Error-" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response releases its connection; the body is never read.
                response.close();
            }
        });
    }

    /** Opens the store page of an app, given its package name or its store URL. */
    public static void getApp(Context context, String url) {
        String packageName = url.contains("id=") ? url.substring(url.indexOf("id=") + 3) : url;
        try {
            // NEW_TASK lets this start from a non-activity Context, such as the application.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // When no store app handles the market: link, the same page opens through its web
            // address.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Opens url in the SDK's ad screen, under title. */
    public static void RedirectTestScreen(String url, String title, Context context) {
        // url and title become the extras ActivityAdsClick reads; NEW_TASK again allows a
        // non-activity Context.
        context.startActivity(new Intent(context, ActivityAdsClick.class)
                .putExtra("url", url)
                .putExtra("title", title)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

/*
 * Builds Retrofit instances from the configured base URL, with Gson for JSON bodies.
 */
package com.zentalix.callernamelocationtrackers.sdkData;

import android.os.Handler;
import android.os.Looper;

import com.zentalix.callernamelocationtrackers.AppController;
import com.zentalix.callernamelocationtrackerss.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the makers' web services at the server_base_url setting; answers arrive on the
 * main thread.
 */
public class APIClient {

    public static Retrofit getClient() {
        // Each call builds a new Handler and Retrofit; nothing is cached.
        Handler mainThread = new Handler(Looper.getMainLooper());
        // Retrofit requires the base URL to end with "/".
        return new Retrofit.Builder()
                .baseUrl(AppController.getInstance().getString(R.string.server_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
    }
}

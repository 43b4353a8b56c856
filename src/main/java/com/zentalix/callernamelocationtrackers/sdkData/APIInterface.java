/*
 * A single GET whose full path comes from the caller and is resolved against the client's base
 * URL.
 */
package com.zentalix.callernamelocationtrackers.sdkData;

import com.sdk.ads.sdkData.SdkMainModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The ads SDK's configuration service; the caller gives the path and query.
 */
public interface APIInterface {
    @GET
    Call<SdkMainModel> doGetListResources(@Url String url);
}

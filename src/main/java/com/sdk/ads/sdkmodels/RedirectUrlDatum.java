/*
 * Gson model of one ad-group redirect row, matched to ads through AdGId. It has no setters, so its
 * values come only from deserialization, and a field stays null when the server leaves its key
 * out.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where the ads of one ad group lead: AdsType "App" (a store page) or a URL.
 */
@Keep
public class RedirectUrlDatum {

    @Expose
    @SerializedName("AdGId")
    private String adGId;
    @Expose
    @SerializedName("AdsType")
    private String adsType;
    @Expose
    @SerializedName("RedirectUrl")
    private String redirectUrl;

    public String getAdGId() {
        return adGId;
    }

    public String getAdsType() {
        return adsType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}

/*
 * Gson target for the ads_new object. Each list stays null when its key is absent from the JSON,
 * so callers must check for null before iterating.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's "ads_new": the in-house ads. Native holds the ads shown in native, banner, dialog
 * and full-screen places, Product the product list, RedirectUrlData the targets of ad groups.
 */
@Keep
public class AdsNew {

    /**
     * The getters return these lists themselves, not copies, so a change made by one caller is
     * seen by every other holder of this object.
     */
    @Expose
    @SerializedName("Native")
    private List<ProductAdapterAd> nativeAds = null;

    @Expose
    @SerializedName("Product")
    private List<ProductAdapterAd> productAds = null;

    @Expose
    @SerializedName("RedirectUrlData")
    private List<RedirectUrlDatum> redirectUrlData = null;

    public List<ProductAdapterAd> getNativeAds() {
        return nativeAds;
    }

    public List<ProductAdapterAd> getProductAds() {
        return productAds;
    }

    public List<RedirectUrlDatum> getRedirectUrlData() {
        return redirectUrlData;
    }
}

/*
 * Gson model of one ad entry, read only through getters. Every field is a String and stays null
 * when the server leaves its key out, so callers must check before comparing.
 */
package com.sdk.ads.sdkmodels;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One in-house ad: its image, title and where a tap leads ("App": a store page, otherwise a URL).
 * An empty RedirectURL1 defers to the ad group AdGId.
 */
@Keep
public class ProductAdapterAd {

    @Expose
    @SerializedName("AdID")
    private String adID;
    /**
     * Same key as RedirectUrlDatum.getAdGId, which is how an ad with no RedirectURL1 finds its
     * group's target.
     */
    @Expose
    @SerializedName("AdGId")
    private String adGId;
    @Expose
    @SerializedName("FormName")
    private String formName;
    @Expose
    @SerializedName("ProductTitle")
    private String productTitle;
    @Expose
    @SerializedName("ProductImage1Link")
    private String productImage1Link;
    @Expose
    @SerializedName("RedirectType1")
    private String redirectType1;
    @Expose
    @SerializedName("RedirectURL1")
    private String redirectURL1;

    public String getAdID() {
        return adID;
    }

    public String getAdGId() {
        return adGId;
    }

    public String getFormName() {
        return formName;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductImage1Link() {
        return productImage1Link;
    }

    public String getRedirectType1() {
        return redirectType1;
    }

    public String getRedirectURL1() {
        return redirectURL1;
    }
}

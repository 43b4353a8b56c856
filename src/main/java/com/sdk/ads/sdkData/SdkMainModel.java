/*
 * Root object that Gson fills from the top-level JSON. It nests one AdsNew, one JsonData and three
 * lists whose elements all share the AllHotlink shape.
 */
package com.sdk.ads.sdkData;

import androidx.annotation.Keep;

import com.sdk.ads.sdkmodels.AdsNew;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SdkMainModel {

    @Expose
    @SerializedName("ads_new")
    private AdsNew adsNew;

    /**
     * The explicit null equals the default. An absent key leaves each of the three lists null
     * rather than empty, so callers must null-check them.
     */
    @Expose
    @SerializedName("All_hotlink")
    private List<AllHotlink> allHotlink = null;

    @Expose
    @SerializedName("Accountwise_App")
    private List<AllHotlink> accountwiseApp = null;

    @Expose
    @SerializedName("ads_show_flag")
    private String adsShowFlag;

    @Expose
    @SerializedName("Cross_platform_data")
    private List<AllHotlink> crossPlatformData = null;
    @Expose
    @SerializedName("json_data")
    private JsonData jsonData;


    /**
     * The getter is named getAds although the field is adsNew and the key is ads_new. Gson maps by
     * the key, so this method can be renamed without affecting parsing.
     */
    public AdsNew getAds() {
        return adsNew;
    }

    public void setAds(AdsNew adsNew) {
        this.adsNew = adsNew;
    }

    public String getAdsShowFlag() {
        return adsShowFlag;
    }

    public void setAdsShowFlag(String adsShowFlag) {
        this.adsShowFlag = adsShowFlag;
    }

    public JsonData getJsonData() {
        return jsonData;
    }

    public void setJsonData(JsonData jsonData) {
        this.jsonData = jsonData;
    }

    public List<AllHotlink> getAllHotlink() {
        return allHotlink;
    }

    /**
     * Stores the given list reference itself, and the getter returns that same object, so changes
     * made through either side are seen by the model.
     */
    public void setAllHotlink(List<AllHotlink> allHotlink) {
        this.allHotlink = allHotlink;
    }

    public List<AllHotlink> getCrossPlatformData() {
        return crossPlatformData;
    }

    public void setCrossPlatformData(List<AllHotlink> crossPlatformData) {
        this.crossPlatformData = crossPlatformData;
    }

    public List<AllHotlink> getAccountwiseApp() {
        return accountwiseApp;
    }

    public void setAccountwiseApp(List<AllHotlink> accountwiseApp) {
        this.accountwiseApp = accountwiseApp;
    }
}

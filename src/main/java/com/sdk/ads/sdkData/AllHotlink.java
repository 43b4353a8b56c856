/*
 * Holds one app entry that Gson parses from JSON. Gson fills the private fields by reflection,
 * using the @SerializedName keys rather than the setters. Every field is a String, so Views and
 * Downloads arrive as text and must be parsed before any counting or sorting. @Keep stops the
 * shrinker from stripping or renaming the class, which reflection-based parsing relies on.
 */
package com.sdk.ads.sdkData;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AllHotlink {

    @Expose
    @SerializedName("AId")
    private String aId;
    @Expose
    @SerializedName("TId")
    private String tId;
    @Expose
    @SerializedName("DAId")
    private String dAId;
    @Expose
    @SerializedName("AppName")
    private String appName;
    @Expose
    @SerializedName("Logo")
    private String logo;
    /**
     * The key must match the JSON exactly, including the spelling ShortDiscription, and a key
     * absent from the input leaves the field null.
     */
    @Expose
    @SerializedName("ShortDiscription")
    private String shortDiscription;
    @Expose
    @SerializedName("PromoBanner")
    private String promoBanner;
    @Expose
    @SerializedName("Views")
    private String views;
    @Expose
    @SerializedName("Downloads")
    private String downloads;
    @Expose
    @SerializedName("Icon")
    private String icon;
    @Expose
    @SerializedName("ssbanner")
    private String ssbanner;

    @Expose
    @SerializedName("PrimaryLogos")
    private String primaryLogos;

    @Expose
    @SerializedName("PackageName")
    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAId() {
        return aId;
    }

    public void setAId(String aId) {
        this.aId = aId;
    }

    public String getTId() {
        return tId;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

    public String getDAId() {
        return dAId;
    }

    public void setDAId(String dAId) {
        this.dAId = dAId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShortDiscription() {
        return shortDiscription;
    }

    public void setShortDiscription(String shortDiscription) {
        this.shortDiscription = shortDiscription;
    }

    public String getPromoBanner() {
        return promoBanner;
    }

    public void setPromoBanner(String promoBanner) {
        this.promoBanner = promoBanner;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSsbanner() {
        return ssbanner;
    }

    public void setSsbanner(String ssbanner) {
        this.ssbanner = ssbanner;
    }

    public String getPrimaryLogos() {
        return primaryLogos;
    }

    public void setPrimaryLogos(String primaryLogos) {
        this.primaryLogos = primaryLogos;
    }

}

/*
 * Carries the settings object that SdkMainModel reads from its json_data key, parsed by Gson
 * through the @SerializedName keys. Most values, including the priority fields, stay as raw
 * strings, so any ordering or comparison of them happens outside this class. The three counters
 * are boxed Integers instead. @Keep protects the class and its fields from removal or renaming by
 * the shrinker, which Gson's reflection needs.
 */
package com.sdk.ads.sdkData;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class JsonData {

    @Expose
    @SerializedName("CF")
    private String cf;
    @Expose
    @SerializedName("CURL")
    private String curl;

    @Expose
    @SerializedName("BackPress_Priority")
    private String backPriority;

    @Expose
    @SerializedName("Splash_Priority")
    private String splashpriority;

    /**
     * This is a boxed Integer, so an absent or null Back_cnt stays null rather than 0. Assigning
     * getBackCnt() to an int unboxes it and throws NullPointerException when the key was missing.
     */
    @Expose
    @SerializedName("Back_cnt")
    private Integer backCnt;
    @Expose
    @SerializedName("Front_cnt")
    private Integer frontCnt;
    @Expose
    @SerializedName("Video_cnt")
    private Integer videoCnt;

    @Expose
    @SerializedName("Fake_video")
    private String fakeVideo;

    @Expose
    @SerializedName("AM APP ID")
    private String amAppId;

    /**
     * The key AM BETA fills amAppOpen, so the field, getter and setter names differ from the JSON
     * key. When tracing this value, search by the key string rather than by the name.
     */
    @Expose
    @SerializedName("AM BETA")
    private String amAppOpen;


    @Expose
    @SerializedName("AM INTERSTITIAL")
    private String amInterstitial;
    @Expose
    @SerializedName("AM NATIVE")
    private String amNative;
    @Expose
    @SerializedName("AM R. VIDEO")
    private String amRVideo;




    @Expose
    @SerializedName("AM NATIVE BANNER")
    private String amNativeBanner;
    @Expose
    @SerializedName("AM RECTANGLE")
    private String amRectangle;

    /**
     * Unlike the other AM keys, this one uses underscores, and its value is stored as a plain
     * string with no check made here.
     */
    @Expose
    @SerializedName("AM_FB_Priority")
    private String aMFBPriority;


    public String getAMFBPriority() {
        return aMFBPriority;
    }

    public void setAMFBPriority(String aMFBPriority) {
        this.aMFBPriority = aMFBPriority;
    }


    public String getAmAppId() {
        return amAppId;
    }

    public void setAmAppId(String amAppId) {
        this.amAppId = amAppId;
    }

    public String getAmAppOpen() {
        return amAppOpen;
    }

    public void setAmAppOpen(String amAppOpen) {
        this.amAppOpen = amAppOpen;
    }

    public String getAmInterstitial() {
        return amInterstitial;
    }

    public void setAmInterstitial(String amInterstitial) {
        this.amInterstitial = amInterstitial;
    }

    public String getAmNative() {
        return amNative;
    }

    public void setAmNative(String amNative) {
        this.amNative = amNative;
    }

    public String getAmRVideo() {
        return amRVideo;
    }

    public void setAmRVideo(String amRVideo) {
        this.amRVideo = amRVideo;
    }

    public String getAmNativeBanner() {
        return amNativeBanner;
    }

    public void setAmNativeBanner(String amNativeBanner) {
        this.amNativeBanner = amNativeBanner;
    }

    public String getAmRectangle() {
        return amRectangle;
    }

    public void setAmRectangle(String amRectangle) {
        this.amRectangle = amRectangle;
    }

    public String getFakeVideo() {
        return fakeVideo;
    }

    public void setFakeVideo(String fakeVideo) {
        this.fakeVideo = fakeVideo;
    }

    /**
     * Returns null, not 0, when Video_cnt was missing, and getBackCnt and getFrontCnt behave the
     * same way.
     */
    public Integer getVideoCnt() {
        return videoCnt;
    }

    public void setVideoCnt(Integer videoCnt) {
        this.videoCnt = videoCnt;
    }

    public String getCf() {
        return cf;
    }

    public void setCf(String cf) {
        this.cf = cf;
    }

    public String getCurl() {
        return curl;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public String getBackPriority() {
        return backPriority;
    }

    public void setBackPriority(String backPriority) {
        this.backPriority = backPriority;
    }

    public Integer getBackCnt() {
        return backCnt;
    }

    public void setBackCnt(Integer backCnt) {
        this.backCnt = backCnt;
    }

    public Integer getFrontCnt() {
        return frontCnt;
    }

    public void setFrontCnt(Integer frontCnt) {
        this.frontCnt = frontCnt;
    }

    public String getSplashpriority() {
        return splashpriority;
    }

    public void setSplashpriority(String splashpriority) {
        this.splashpriority = splashpriority;
    }

}

package com.sdk.ads.sdkData;

import androidx.annotation.Keep;

import unnamed.qx6;
import unnamed.sx6;

@Keep
public class JsonData {

    @qx6
    @sx6("CF")
    private String cf;
    @qx6
    @sx6("CURL")
    private String curl;

    /**
     * Priorities are held as text. Compare them as strings, not as numbers or enum values.
     */
    @qx6
    @sx6("BackPress_Priority")
    private String backPriority;

    @qx6
    @sx6("Splash_Priority")
    private String splashpriority;

    /**
     * The counts are Integer, not int. An absent value stays null, and unboxing it into an int
     * throws NullPointerException.
     */
    @qx6
    @sx6("Back_cnt")
    private Integer backCnt;
    @qx6
    @sx6("Front_cnt")
    private Integer frontCnt;
    @qx6
    @sx6("Video_cnt")
    private Integer videoCnt;

    /**
     * Held as a string, not a boolean.
     */
    @qx6
    @sx6("Fake_video")
    private String fakeVideo;

    @qx6
    @sx6("AM APP ID")
    private String amAppId;

    /**
     * This field carries the "AM BETA" tag, yet it is read and written through getAmAppOpen and
     * setAmAppOpen.
     */
    @qx6
    @sx6("AM BETA")
    private String amAppOpen;


    @qx6
    @sx6("AM INTERSTITIAL")
    private String amInterstitial;
    @qx6
    @sx6("AM NATIVE")
    private String amNative;
    @qx6
    @sx6("AM R. VIDEO")
    private String amRVideo;




    @qx6
    @sx6("AM NATIVE BANNER")
    private String amNativeBanner;
    @qx6
    @sx6("AM RECTANGLE")
    private String amRectangle;

    /**
     * Its accessors are getAMFBPriority and setAMFBPriority, with upper-case AM, unlike the other
     * Am accessors.
     */
    @qx6
    @sx6("AM_FB_Priority")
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

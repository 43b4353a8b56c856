/*
 * Holds a single mutable lock flag; the seeding in PhotoPhoneDialer_DefaultBGActivity sets it true
 * for every index from 3 up.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen.model;

/**
 * Lock state of one built-in dialpad background; the image itself comes from
 * DefaultBGAdapter.imageID at the same position. Stored as a Gson list under
 * "sharedPrefs"/"MyObject".
 */
public class DefaultBG {
    private boolean ads_lock;

    public DefaultBG(boolean ads_lock) {
        this.ads_lock = ads_lock;
    }

    public boolean isAds_lock() {
        return ads_lock;
    }

    public void setAds_lock(boolean ads_lock) {
        this.ads_lock = ads_lock;
    }
}

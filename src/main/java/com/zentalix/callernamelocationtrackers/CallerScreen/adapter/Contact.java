/*
 * Holds one phone contact as read for the dialer's search list: ids, name, number, email, an image
 * URI string and a favourite flag. It is Serializable so DailpadContactAdapter can pass it to the
 * edit screen in a Bundle under "contactobj".
 */
package com.zentalix.callernamelocationtrackers.CallerScreen.adapter;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Contact implements Serializable {
    /**
     * Public and also reachable through getfav and setfav; both routes touch the same field.
     */
    public boolean isfav;
    private Bitmap bitmap;
    private long contact_id;
    private String name;
    private String number;
    private long photo_id;
    private String Email_id;
    /**
     * Kept as a string. The adapter parses it with Uri.parse and falls back to a default icon when
     * it is null.
     */
    private String img_uri;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public long getContactId() {
        return this.contact_id;
    }


    public String getEmailId() {
        return this.Email_id;
    }

    public String getImgUri() {
        return this.img_uri;
    }

    public String getName() {
        return this.name;
    }

    public String getNumber() {
        return this.number;
    }


    public boolean getfav() {
        return this.isfav;
    }

    public long getphotoid() {
        return this.photo_id;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setContactId(long contact_id) {
        this.contact_id = contact_id;
    }


    public void setEmailId(String email_id) {
        this.Email_id = email_id;
    }

    public void setImageUri(String img_uri) {
        this.img_uri = img_uri;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }


    public void setfav(boolean isfav) {
        this.isfav = isfav;
    }

    public void setphotoid(long photo_id) {
        this.photo_id = photo_id;
    }
}

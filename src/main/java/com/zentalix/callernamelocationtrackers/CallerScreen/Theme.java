/*
 * Holds one theme's URLs, name and content type as plain fields; OnlineThemeActivity and its
 * subclasses fill them from the theme JSON.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

/**
 * One caller-screen theme: a server video or image, or one of the user's own photos. Gson stores
 * the user's list under "CUSTOM"/"custom", so the field names are the keys of that JSON.
 */
public class Theme {
    /**
     * Renaming a field changes its JSON key, so lists saved earlier would leave the renamed field
     * null when read back.
     */
    private String thumbnail;
    private String themeImage;
    private String name;
    private String contentType;
    /**
     * Its content depends on the source: the short clip for live wallpapers, the thumbnail URL for
     * caller images, and the image URL itself for numbered wallpapers.
     */
    private String sortVideoUrl;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThemeImage() {
        return themeImage;
    }

    public void setThemeImage(String themeImage) {
        this.themeImage = themeImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getSortVideoUrl() {
        return sortVideoUrl;
    }

    public void setSortVideoUrl(String sortVideoUrl) {
        this.sortVideoUrl = sortVideoUrl;
    }
}

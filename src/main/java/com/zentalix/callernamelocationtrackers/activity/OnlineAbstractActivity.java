/*
 * Reads the numbered wallpaper section of the theme JSON into Theme entries. Loading, the grid and
 * taps come from OnlineThemeActivity, so a tap here still opens NewImageShowActivity.
 */
package com.zentalix.callernamelocationtrackers.activity;

import com.zentalix.callernamelocationtrackers.CallerScreen.Theme;
import com.zentalix.callernamelocationtrackerss.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the numbered wallpapers of the theme JSON: theme_category_cnt images named 1.webp, 2.webp,
 * … under img_baseurl + theme_category_url. A tap opens NewImageShowActivity at that image.
 */
public class OnlineAbstractActivity extends OnlineThemeActivity {

    @Override
    public int getTitleRes() {
        return R.string.themes_wallpapers;
    }

    @Override
    public void readThemes(JSONObject json, ArrayList<Theme> list) throws JSONException {
        int count = json.getInt("theme_category_cnt");
        for (int i = 0; i < count; i++) {
            // Plain concatenation with no separator: a count of 3 with img_baseurl "a/" and
            // theme_category_url "b/" gives a/b/1.webp to a/b/3.webp, so both strings must carry
            // their own slashes.
            String url = json.getString("img_baseurl") + json.getString("theme_category_url") + (i + 1) + ".webp";
            Theme theme = new Theme();
            theme.setThumbnail(url);
            theme.setThemeImage(url);
            // The same URL fills all three URL fields, and the name is the 1-based number.
            theme.setName("" + (i + 1));
            theme.setContentType("theme");
            theme.setSortVideoUrl(url);
            list.add(theme);
        }
    }
}

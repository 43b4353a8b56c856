/*
 * Reuses OnlineThemeActivity's fetching and grid but reads the "Live_Wallpaper" array and sends
 * taps to the video viewer instead of the image viewer. readThemes builds the URLs from
 * video_baseurl. openTheme hands the whole list and the tapped index over through
 * ButtonPositionHolder, as the parent does.
 */
package com.zentalix.callernamelocationtrackers.activity;

import android.content.Intent;

import com.zentalix.callernamelocationtrackers.CallerScreen.NewVideoShowActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.Theme;
import com.zentalix.callernamelocationtrackerss.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.ButtonPositionHolder;

/**
 * Lists every "Live_Wallpaper" video of the theme JSON; a tap opens NewVideoShowActivity at that
 * video, where it is downloaded and set.
 */
public class OnlineLiveWallpaperActivity extends OnlineThemeActivity {

    @Override
    public int getTitleRes() {
        return R.string.themes_live_wallpaper;
    }

    /**
     * Live_Wallpaper: video_baseurl + folder + "/thumbnail/" + thumbnail, the full video at
     * "/themeImage/" + themeImage and the short clip at "/" + video_url.
     */
    @Override
    public void readThemes(JSONObject json, ArrayList<Theme> list) throws JSONException {
        JSONArray array = json.getJSONArray("Live_Wallpaper");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            // Uses video_baseurl here, unlike img_baseurl in the parent's readThemes. A missing
            // key throws JSONException, which the parent's loadThemes catches.
            String folder = json.getString("video_baseurl") + item.getString("folder_name");
            Theme theme = new Theme();
            theme.setThumbnail(folder + "/thumbnail/" + item.getString("thumbnail"));
            theme.setThemeImage(folder + "/themeImage/" + item.getString("themeImage"));
            theme.setName(item.getString("name"));
            theme.setContentType(item.getString("contentType"));
            theme.setSortVideoUrl(folder + "/" + item.getString("video_url"));
            list.add(theme);
        }
    }

    @Override
    public void openTheme(int position) {
        // Clearing first replaces any list an earlier screen left there, so the index matches this
        // grid's positions.
        ButtonPositionHolder.videoList.clear();
        ButtonPositionHolder.videoList.addAll(themeList);
        ButtonPositionHolder.videoIndex = position;
        // No "type" extra is sent, unlike the parent's image case.
        startActivity(new Intent(this, NewVideoShowActivity.class));
    }
}

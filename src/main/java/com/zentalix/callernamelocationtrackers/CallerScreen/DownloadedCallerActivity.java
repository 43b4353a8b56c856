/*
 * Subclass of OnlineThemeActivity that replaces network loading with a full rebuild of themeList
 * on every onResume. The list holds the video files first, sorted by name, then the stored custom
 * photos, and a fresh ThemeAdapter is set each time. openTheme routes each entry by the content
 * type assigned during that rebuild.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentalix.callernamelocationtrackers.activity.DashboardPreviewActivity;
import com.zentalix.callernamelocationtrackers.activity.OnlineThemeActivity;
import com.zentalix.callernamelocationtrackerss.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the downloaded theme videos (Downloads/My_Video/*.mp4) and the user's own photos (the
 * "CUSTOM" list) in the grid of OnlineThemeActivity. A tap previews a video in
 * DashboardPreviewActivity and a photo in OfflinePreviewActivity, from where it is set.
 */
public class DownloadedCallerActivity extends OnlineThemeActivity {

    @Override
    public int getTitleRes() {
        return R.string.themes_downloaded;
    }

    /** Nothing to fetch: onResume lists the files each time the screen shows. */
    @Override
    public void loadThemes() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first, so coming back to the screen does not duplicate entries.
        themeList.clear();
        // Only .mp4 names are listed. listFiles returns null when the folder is missing or
        // unreadable, hence the check below.
        File[] videos = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "My_Video")
                .listFiles((dir, name) -> name.endsWith(".mp4"));
        if (videos != null) {
            // File ordering compares paths, which within one folder is name order.
            Arrays.sort(videos);
            for (File video : videos) {
                Theme theme = new Theme();
                // Drops the four-character ".mp4" suffix, so clip.mp4 is listed as clip.
                theme.setName(video.getName().substring(0, video.getName().length() - 4));
                // A video's thumbnail is its own file path.
                theme.setThumbnail(video.getAbsolutePath());
                theme.setContentType("VideoUrl");
                themeList.add(theme);
            }
        }
        // The CUSTOM preference holds a JSON array of Theme; an empty string means no photos were
        // stored.
        String custom = getSharedPreferences("CUSTOM", Context.MODE_PRIVATE).getString("custom", "");
        if (!custom.isEmpty()) {
            ArrayList<Theme> photos = new Gson().fromJson(custom, new TypeToken<ArrayList<Theme>>() {
            }.getType());
            for (Theme photo : photos) {
                // Entries named ADD, in any letter case, are left out. The other photos get their
                // image as thumbnail and are marked as ImageUrl.
                if (!photo.getName().equalsIgnoreCase("ADD")) {
                    photo.setThumbnail(photo.getThemeImage());
                    photo.setContentType("ImageUrl");
                    themeList.add(photo);
                }
            }
        }
        txtNodta.setText(R.string.themes_no_downloads);
        // The no-data text shows only when neither videos nor photos were found.
        txtNodta.setVisibility(themeList.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is set on each resume rather than notifying the previous one.
        recyclerView.setAdapter(new ThemeAdapter());
    }

    /** Videos come first in name order, so their position is DashboardPreviewActivity's "pos". */
    @Override
    public void openTheme(int position) {
        Theme theme = themeList.get(position);
        // Photos open OfflinePreviewActivity with their image path as "name" and ImageUrl as
        // "type".
        startActivity(theme.getContentType().equals("VideoUrl")
                ? new Intent(this, DashboardPreviewActivity.class).putExtra("pos", position)
                : new Intent(this, OfflinePreviewActivity.class)
                .putExtra("name", theme.getThemeImage())
                .putExtra("type", theme.getContentType()));
    }
}

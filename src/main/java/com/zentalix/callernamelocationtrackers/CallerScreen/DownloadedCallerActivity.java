package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.zentalix.callernamelocationtrackers.activity.DashboardPreviewActivity;
import com.zentalix.callernamelocationtrackerss.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.BaseActivity;

/**
 * Lists the downloaded theme videos (Downloads/My_Video/*.mp4) and the user's own photos (the
 * "CUSTOM" list). A tap previews a video in DashboardPreviewActivity and a photo in
 * OfflinePreviewActivity, from where it is set.
 */
public class DownloadedCallerActivity extends BaseActivity {
    public ArrayList<Theme> themeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_theme);
        ((TextView) findViewById(R.id.txtTitle)).setText(R.string.themes_downloaded);
        findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new FileAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        themeList.clear();
        File[] videos = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "My_Video")
                .listFiles((dir, name) -> name.endsWith(".mp4"));
        if (videos != null) {
            Arrays.sort(videos);
            for (File video : videos) {
                Theme theme = new Theme();
                theme.setName(video.getName().substring(0, video.getName().length() - 4));
                theme.setThemeImage(video.getAbsolutePath());
                theme.setContentType("VideoUrl");
                themeList.add(theme);
            }
        }
        String custom = getSharedPreferences("CUSTOM", 0).getString("custom", "");
        if (!custom.isEmpty()) {
            ArrayList<Theme> photos = new Gson().fromJson(custom, new TypeToken<ArrayList<Theme>>() {
            }.getType());
            for (Theme photo : photos) {
                if (!photo.getName().equalsIgnoreCase("ADD")) {
                    photo.setContentType("ImageUrl");
                    themeList.add(photo);
                }
            }
        }
        TextView txtNodta = findViewById(R.id.txtNodta);
        txtNodta.setText(R.string.themes_no_downloads);
        txtNodta.setVisibility(themeList.isEmpty() ? View.VISIBLE : View.GONE);
        ((RecyclerView) findViewById(R.id.recyclerView)).getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.CloseActivityWithAds(this, "True");
    }

    public class FileAdapter extends RecyclerView.Adapter<FileAdapter.Holder> {
        public class Holder extends RecyclerView.ViewHolder {
            public ImageView imgThumb;
            public TextView txtName;

            public Holder(View itemView) {
                super(itemView);
                imgThumb = itemView.findViewById(R.id.imgThumb);
                txtName = itemView.findViewById(R.id.txtName);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.online_theme_row, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Theme theme = themeList.get(position);
            holder.txtName.setText(theme.getName());
            Glide.with(DownloadedCallerActivity.this).load(new File(theme.getThemeImage())).into(holder.imgThumb);
            // Videos come first in name order, so their position is DashboardPreviewActivity's "pos".
            holder.itemView.setOnClickListener(view -> startActivity(theme.getContentType().equals("VideoUrl")
                    ? new Intent(DownloadedCallerActivity.this, DashboardPreviewActivity.class).putExtra("pos", position)
                    : new Intent(DownloadedCallerActivity.this, OfflinePreviewActivity.class)
                    .putExtra("name", theme.getThemeImage())
                    .putExtra("type", theme.getContentType())));
        }

        @Override
        public int getItemCount() {
            return themeList.size();
        }
    }
}

/*
 * Fetches the theme JSON with a Volley POST, lets readThemes turn one section into Theme objects
 * in themeList, and shows them in a two-column grid with Glide thumbnails. Subclasses change only
 * getTitleRes, readThemes and openTheme, so the request, the empty-state message and the adapter
 * are shared. A tap copies the list and the position into ButtonPositionHolder before starting the
 * viewer activity.
 */
package com.zentalix.callernamelocationtrackers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.zentalix.callernamelocationtrackers.CallerScreen.NewImageShowActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.Theme;
import com.zentalix.callernamelocationtrackerss.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.BaseActivity;
import unnamed.ButtonPositionHolder;
import unnamed.RequestQueueProvider;

/**
 * Lists every "Caller_Images" theme of the theme JSON in a two-column grid; a tap opens
 * NewImageShowActivity at that theme. OnlineLiveWallpaperActivity and OnlineAbstractActivity list
 * the other two sections of the same JSON.
 */
public class OnlineThemeActivity extends BaseActivity {
    /**
     * Filled by readThemes from the network callback; the adapter reads this list directly, not a
     * copy.
     */
    public ArrayList<Theme> themeList = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Stays visible until the first response or error arrives, then showThemes hides it.
     */
    public ProgressBar progressBar;
    public TextView txtNodta;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_theme);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        ((TextView) findViewById(R.id.txtTitle)).setText(getTitleRes());
        // Routes the arrow through onBackPressed so it gets the same exit ad.
        findViewById(R.id.imgBack).setOnClickListener(view -> onBackPressed());
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        txtNodta = findViewById(R.id.txtNodta);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Returns at once; Volley calls back on the main thread, and that callback fills the
        // views.
        loadThemes();
    }

    @Override
    public void onBackPressed() {
        AllAdsKeyPlace.CloseActivityWithAds(this, "True");
    }

    /** Fetches the theme JSON; DownloadedCallerActivity lists local files instead. */
    public void loadThemes() {
        StringRequest request = new StringRequest(Request.Method.POST, new AppPrefs(this).getVideoUrl(), response -> {
            try {
                // readThemes adds entries one at a time, so a JSONException midway keeps the
                // entries read before it, and they are still shown.
                readThemes(new JSONObject(response), themeList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached on success and on malformed JSON, and the error listener also calls
            // showThemes, so every outcome ends the spinner.
            showThemes();
        }, error -> showThemes());
        RequestQueueProvider.getInstance(this).add(request);
    }

    private void showThemes() {
        // The response can arrive after the user has left; returning here avoids touching the
        // views of a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        // Network failure, a missing section and a section with no items all leave the list empty
        // and show the same message.
        if (themeList.isEmpty()) {
            txtNodta.setText(R.string.themes_no_themes);
            txtNodta.setVisibility(View.VISIBLE);
        } else {
            // The adapter is set only once the data exists.
            recyclerView.setAdapter(new ThemeAdapter());
        }
    }

    public int getTitleRes() {
        return R.string.themes_caller_themes;
    }

    /** Caller_Images: img_baseurl + folder + "/thumbnail/" or "/themeImage/" + file name. */
    public void readThemes(JSONObject json, ArrayList<Theme> list) throws JSONException {
        JSONArray array = json.getJSONArray("Caller_Images");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            String folder = json.getString("img_baseurl") + item.getString("folder_name");
            Theme theme = new Theme();
            theme.setThumbnail(folder + "/thumbnail/" + item.getString("thumbnail"));
            theme.setThemeImage(folder + "/themeImage/" + item.getString("themeImage"));
            theme.setName(item.getString("name"));
            theme.setContentType(item.getString("contentType"));
            theme.setSortVideoUrl(theme.getThumbnail());
            list.add(theme);
        }
    }

    /** Hands the whole list and the tapped index to the viewer. */
    public void openTheme(int position) {
        // Clearing first drops any list an earlier screen left in the shared holder, so position
        // points into this grid's list.
        ButtonPositionHolder.videoList.clear();
        ButtonPositionHolder.videoList.addAll(themeList);
        ButtonPositionHolder.videoIndex = position;
        startActivity(new Intent(this, NewImageShowActivity.class).putExtra("type", "image"));
    }

    public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {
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
            // position indexes themeList directly, matching getItemCount.
            Theme theme = themeList.get(position);
            holder.txtName.setText(theme.getName());
            Glide.with(OnlineThemeActivity.this).load(theme.getThumbnail()).into(holder.imgThumb);
            // getAdapterPosition is read at tap time, not captured at bind time, so the index is
            // current even if the holder has since moved.
            holder.itemView.setOnClickListener(view -> openTheme(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return themeList.size();
        }
    }
}

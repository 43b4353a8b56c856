/*
 * Home screen of the caller-screen section. On creation it shows ads, binds views and click
 * handlers, builds a navigation drawer, seeds the stored custom-image list, and then sends a POST
 * request. The JSON response fills three shuffled preview lists (live wallpapers, themes, caller
 * images), and the first thumbnail of each is shown. Card and arrow clicks open category screens;
 * the custom card opens either a photo picker or the custom theme screen, depending on whether the
 * stored list holds only its placeholder. Camera (request 10) and gallery (request 20) results
 * come back through onActivityResult and are appended to the list kept as Gson JSON in the
 * "CUSTOM" preferences; gallery picks are also copied into private storage and recorded as the
 * call background. The nested CustomAdapter renders that list, capped at 11 rows, and passes the
 * tapped entry to NewImageShowActivity through the static ButtonPositionHolder.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentalix.callernamelocationtrackers.CallerScreen.Utils.Preference;
import com.zentalix.callernamelocationtrackers.activity.ActivityMore;
import com.zentalix.callernamelocationtrackers.activity.NewNumLocatorActivity;
import com.zentalix.callernamelocationtrackers.activity.OnlineAbstractActivity;
import com.zentalix.callernamelocationtrackers.activity.OnlineLiveWallpaperActivity;
import com.zentalix.callernamelocationtrackers.activity.OnlineThemeActivity;
import com.zentalix.callernamelocationtrackers.livelocation.DashboardActivity;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppPrefs;
import unnamed.ButtonPositionHolder;
import unnamed.DrawerItem;
import unnamed.DrawerListAdapter;
import unnamed.RequestQueueProvider;

/**
 * The activity is its own click listener: setListener registers it on the download icon, the four
 * arrow icons and the four cards, and onClick picks the target screen from the view id.
 */
public class NewDiffernetCallerActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView imgDrawer, more, imggDownload;
    public ImageView liveMore, wallPaperMore, callerMore, customMore;
    /**
     * imgThumb, imgThumb1 and imgThumb2 receive the first shuffled entry of the live wallpaper,
     * theme and caller image lists, in that order, once the server response is parsed.
     */
    public ImageView imgThumb, imgThumb1, imgThumb2;
    public CardView mainCard, mainCard1, mainCard2, mainCard3;
    public AppPrefs appPrefs;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private String[] mNavigationDrawerItemTitles;
    public Toolbar toolbar;
    public ActionBarDrawerToggle mDrawerToggle;
    private CharSequence mTitle;
    private CharSequence mDrawerTitle;
    public SharedPref sharedPref;
    /**
     * The three server-backed lists are only appended to, inside the response handler of
     * loadVideoFromServer, and they start empty for each activity instance.
     */
    public ArrayList<Theme> liveArrayList = new ArrayList<>();
    public ArrayList<Theme> wallArrayList = new ArrayList<>();
    public ArrayList<Theme> callerArrayList = new ArrayList<>();
    /**
     * In-memory copy of the list stored under "CUSTOM"; it is reassigned from getCustomList before
     * each use rather than kept in step with storage.
     */
    public ArrayList<Theme> customArrayList = new ArrayList<>();
    public Preference mPreference;
    /**
     * Path URI of the private copy made from the last gallery pick; it stays unchanged when saving
     * fails because the handler returns first.
     */
    public Uri savedImageUri;

    /**
     * Both are reassigned by each showPrivacy call, so the WebViewClient hides the progress bar of
     * the most recently opened dialog.
     */
    public WebView webview;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_diff_caller);

        // Interstitials are loaded before the on-create interstitial is requested, and the native
        // banner is placed into adsContainer inside rlBanner.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        AllCommonAds.NativeBanner(NewDiffernetCallerActivity.this,(FrameLayout) findViewById(R.id.adsContainer),(RelativeLayout) findViewById(R.id.rlBanner));


        // The three preference helpers must exist before the steps below: loadVideoFromServer
        // reads its URL from appPrefs, and onActivityResult writes through mPreference.
        appPrefs = new AppPrefs(this);
        sharedPref = new SharedPref(this);
        mPreference = new Preference(this);
        // init must run first, because setListener, setDrawer (imgDrawer) and setDefaultCustomData
        // (customMore) dereference the views it looks up.
        init();
        setListener();
        setDrawer();
        setDefaultCustomData();
        // The request goes out last, so the thumbnail ImageViews are already bound when the
        // asynchronous response arrives.
        loadVideoFromServer();
    }

    /**
     * Reached from drawer position 2.
     */
    private void LocationInfo() {
        Intent i = new Intent(this, DashboardActivity.class);
        startActivity(i);
    }

    /**
     * Reached from drawer position 1.
     */
    private void PersonaLized() {
        startActivity(new Intent(this, HomeBannerActivity.class));
    }

    /**
     * Opens the store page through the market: scheme; when no installed app handles that scheme,
     * startActivity throws ActivityNotFoundException and a toast is shown instead of a crash.
     */
    private void RateApp() {
        Uri uri = Uri.parse("market://details?id=" +
                "com.zentalix.callernamelocationtrackerss");
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(NewDiffernetCallerActivity.this,
                    "unable to find app", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Shares plain text whose body is the store web link and whose subject is the app_name string
     * from the ads library, wrapped in a chooser so the user picks the target app.
     */
    private void ShareApp() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, getString(com.sdk.ads.R.string.app_name));
        String sAux = "https://play.google.com/store/apps/details?id=" +
                "com.zentalix.callernamelocationtrackerss";
        i.putExtra(Intent.EXTRA_TEXT, sAux);
        startActivity(Intent.createChooser(i, "choose one"));
    }

    /**
     * Fills a fresh DisplayMetrics from the default display; showPrivacy sizes its dialog from
     * heightPixels and widthPixels.
     */
    public static DisplayMetrics getDeviceMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Sends a POST to the URL held by AppPrefs through the shared RequestQueueProvider queue;
     * Volley delivers the response and error callbacks on the main thread, so the handler may
     * touch views directly.
     */
    private void loadVideoFromServer() {

        // On a network error only a log line is written, so all three lists stay empty and the
        // thumbnails keep their layout images.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, appPrefs.getVideoUrl(),

                response -> {
                    try {
                        // Any missing key throws JSONException, which is caught below and skips
                        // the rest; sections parsed before that point keep their entries. For
                        // example, a missing "Caller_Images" leaves the live and theme lists
                        // filled but the caller list empty.
                        JSONObject jobj = new JSONObject(response);

                        /*Live Wallpaper call start*/
                        JSONArray jArray1 = jobj.getJSONArray("Live_Wallpaper");

                        for (int i = 0; i < jArray1.length(); i++) {
                            Theme basic = new Theme();
                            JSONObject jsonObject = jArray1.getJSONObject(i);
                            // Every URL is video_baseurl plus folder_name plus a subpath: base
                            // "B/", folder "f" and thumbnail "t.jpg" give "B/f/thumbnail/t.jpg".
                            basic.setThumbnail(jobj.getString("video_baseurl") + jsonObject.getString
                                    ("folder_name") + "/thumbnail/" + jsonObject.getString("thumbnail"));
                            basic.setThemeImage(jobj.getString("video_baseurl") + jsonObject.getString
                                    ("folder_name") + "/themeImage/" + jsonObject.getString("themeImage"));
                            basic.setName(jsonObject.getString("name"));
                            basic.setContentType(jsonObject.getString("contentType"));
                            // The video path has no subfolder, so folder "f" and video_url "v.mp4"
                            // give "B/f/v.mp4".
                            basic.setSortVideoUrl(jobj.getString("video_baseurl") + jsonObject.getString
                                    ("folder_name") + "/" + jsonObject.getString("video_url"));

                            liveArrayList.add(basic);
                        }
                        // Shuffling before get(0) makes the preview a random entry on each launch.
                        // An empty array leaves the preview as it is.
                        Collections.shuffle(liveArrayList);
                        if (!liveArrayList.isEmpty()) {
                            Glide.with(this).load(liveArrayList.get
                                    (0).getThumbnail()).into(imgThumb);
                        }
                        /*LiveWallpaper call END*/


                        /*Theme call start*/
                        int theme_category_cnt = jobj.getInt("theme_category_cnt");
                        // Themes come from a count, not an array: a theme_category_cnt of 3 builds
                        // names "1", "2", "3" and URLs img_baseurl + theme_category_url + "1.webp"
                        // through "3.webp". Thumbnail, themeImage and sortVideoUrl are the same
                        // URL, and a count of 0 or less adds nothing.
                        for (int i = 0; i < theme_category_cnt; i++) {
                            Theme basic = new Theme();
                            basic.setThumbnail(jobj.getString("img_baseurl") + jobj.getString
                                    ("theme_category_url") + (i + 1) + ".webp");
                            basic.setThemeImage(jobj.getString("img_baseurl") + jobj.getString
                                    ("theme_category_url") + (i + 1) + ".webp");
                            basic.setName("" + (i + 1));
                            basic.setContentType("theme");
                            basic.setSortVideoUrl(jobj.getString("img_baseurl") + jobj.getString
                                    ("theme_category_url") + (i + 1) + ".webp");
                            wallArrayList.add(basic);
                        }
                        // Shuffled for the same reason as the live list, so imgThumb1 shows a
                        // random theme; an empty list leaves it unchanged.
                        Collections.shuffle(wallArrayList);
                        if (!wallArrayList.isEmpty()) {
                            Glide.with(this).load(wallArrayList.get
                                    (0).getThumbnail()).into(imgThumb1);
                        }
                        /*Theme call END*/


                        /*MainTheme call start*/
                        JSONArray jArray3 = jobj.getJSONArray("Caller_Images");
                        // Caller images use img_baseurl, not video_baseurl, and follow the same
                        // folder_name/thumbnail and folder_name/themeImage layout as live
                        // wallpapers.
                        for (int i = 0; jArray3.length() > i; i++) {
                            Theme basic = new Theme();
                            JSONObject jsonObject = jArray3.getJSONObject(i);
                            basic.setThumbnail(jobj.getString("img_baseurl") + jsonObject.getString("folder_name") + "/thumbnail/" + jsonObject.getString("thumbnail"));
                            basic.setThemeImage(jobj.getString("img_baseurl") +
                                    jsonObject.getString("folder_name") + "/themeImage/" + jsonObject.getString("themeImage"));
                            basic.setName(jsonObject.getString("name"));
                            basic.setContentType(jsonObject.getString("contentType"));
                            // sortVideoUrl holds the thumbnail URL here, since caller images have
                            // no video.
                            basic.setSortVideoUrl(jobj.getString("img_baseurl") + jsonObject.getString("folder_name") + "/thumbnail/" + jsonObject.getString("thumbnail"));
                            callerArrayList.add(basic);
                        }
                        Collections.shuffle(callerArrayList);
                        if (!callerArrayList.isEmpty()) {
                            Glide.with(this).load(callerArrayList.get
                                    (0).getThumbnail()).into(imgThumb2);
                        }
                        /*MainTheme call END*/

                    } catch (JSONException e) {
                        // Only the stack trace is printed; no message is shown to the user.
                        e.printStackTrace();
                    }
                },
                error -> Log.e("errorrrrrrr", "loadVideoFromServer: " + error.getMessage()));

        // Enqueued on the app-wide queue, which sends it asynchronously; this method returns at
        // once.
        RequestQueueProvider.getInstance(this).add(stringRequest);
    }

    /**
     * Needs init to have run. imgDrawer is not registered here, because setDrawer gives it its own
     * drawer-toggle listener.
     */
    private void setListener() {
        imggDownload.setOnClickListener(this);
        liveMore.setOnClickListener(this);
        wallPaperMore.setOnClickListener(this);
        callerMore.setOnClickListener(this);
        customMore.setOnClickListener(this);
        mainCard.setOnClickListener(this);
        mainCard1.setOnClickListener(this);
        mainCard2.setOnClickListener(this);
        mainCard3.setOnClickListener(this);
    }

    /**
     * Looks up views in activity_new_diff_caller, so it must follow setContentView.
     */
    public void init() {
        imgDrawer = findViewById(R.id.imgDrawer);
        more = findViewById(R.id.more);

        imggDownload = findViewById(R.id.imggDownload);

        liveMore = findViewById(R.id.liveMore);
        wallPaperMore = findViewById(R.id.wallPaperMore);
        callerMore = findViewById(R.id.callerMore);
        customMore = findViewById(R.id.customMore);

        imgThumb = findViewById(R.id.imgThumb);
        imgThumb1 = findViewById(R.id.imgThumb1);
        imgThumb2 = findViewById(R.id.imgThumb2);

        mainCard = findViewById(R.id.mainCard);
        mainCard1 = findViewById(R.id.mainCard1);
        mainCard2 = findViewById(R.id.mainCard2);
        mainCard3 = findViewById(R.id.mainCard3);
    }


    //Custom theme Adapter start
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyHolder> {
        /**
         * Held by reference, not copied; it may contain the ADD placeholder that
         * setDefaultCustomData seeds.
         */
        public ArrayList<Theme> basicArrayList;
        public Context context;
        /**
         * Overwritten on every bind, so it holds the most recently bound holder.
         */
        public MyHolder myHolder;

        public CustomAdapter(Context context, ArrayList<Theme> basicArrayList) {
            this.context = context;
            this.basicArrayList = basicArrayList;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against parent for layout params but not attached (false), as RecyclerView
            // attaches rows itself.
            View view = LayoutInflater.from(context).inflate(R.layout.custom_vid_row, parent, false);
            return new MyHolder(view);
        }

        @Override
        public int getItemCount() {
            // The visible list is capped at 11 rows. Sizes 0 to 10 show every entry, and 11 or
            // more show the first 10 and the more card at position 10.
            if (basicArrayList.size() < 11) {
                return basicArrayList.size();
            } else {
                return 11;
            }
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            // Each row holds three layouts, of which the code makes one visible: mainCard (image),
            // customCrd (add photo) or mainCardone (more); which one depends on the list size and
            // the position.
            myHolder = holder;
            // Small lists show the add card for the ADD entry and an image for every other entry:
            // [ADD, Image] shows the add card at position 0 and the picture at position 1.
            if (basicArrayList.size() < 11) {
                if (basicArrayList.get(position).getName().equalsIgnoreCase("ADD")) {
                    holder.mainCard.setVisibility(View.GONE);
                    holder.customCrd.setVisibility(View.VISIBLE);
                    holder.mainCardone.setVisibility(View.GONE);

                } else {
                    holder.mainCard.setVisibility(View.VISIBLE);
                    holder.customCrd.setVisibility(View.GONE);
                    holder.mainCardone.setVisibility(View.GONE);

                    // The listener shows the spinner on failure and hides it when the image is
                    // ready; returning false lets Glide still set the result or error on imgThumb.
                    Glide.with(context).
                            load(basicArrayList.get(position).getThemeImage())
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    holder.progress.setVisibility(View.VISIBLE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.progress.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(holder.imgThumb);

                }
            } else {
                // For lists of 11 or more, position 10 is the more card. A list of 15 shows
                // entries 0 to 9 as images and position 10 as more; entries 10 to 14 are not
                // rendered here.
                if (position == 10) {
                    holder.mainCard.setVisibility(View.GONE);
                    holder.customCrd.setVisibility(View.GONE);
                    holder.mainCardone.setVisibility(View.VISIBLE);


                } else {
                    // In this branch customCrd stays visible next to mainCard, and no entry is
                    // checked for the ADD name.
                    holder.mainCard.setVisibility(View.VISIBLE);
                    holder.customCrd.setVisibility(View.VISIBLE);
                    holder.mainCardone.setVisibility(View.GONE);

                    // The spinner is shown before the load starts and hidden by onResourceReady
                    // once the image arrives.
                    holder.progress.setVisibility(View.VISIBLE);
                    Glide.with(context).

                            load(basicArrayList.get(position).getThemeImage()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.progress.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progress.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(holder.imgThumb);
                }

            }

            // A new listener is set on every bind, replacing the one from a recycled row, so
            // position always matches the row currently shown.
            holder.mainCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An empty backing list only shows a connection toast and does not start any
                    // screen.
                    if (basicArrayList.size() != 0) {
                        ButtonPositionHolder.videoList.clear();
                        final ArrayList<Theme> tempuseThemeList = new ArrayList<>();
                        for (int i = 0; i < basicArrayList.size(); i++) {
                            // The ADD placeholder is left out of the list handed to
                            // NewImageShowActivity through ButtonPositionHolder.videoList, which is
                            // cleared first so earlier selections do not remain.
                            if (!basicArrayList.get(i).getName().equalsIgnoreCase("ADD")) {
                                tempuseThemeList.add(basicArrayList.get(i));
                            }
                        }

                        ButtonPositionHolder.videoList.addAll(tempuseThemeList);
                        // videoIndex is the tapped adapter position; videoList is the filtered
                        // list built above.
                        ButtonPositionHolder.videoIndex = position;
                        // The "type" extra "custom" is passed to NewImageShowActivity with the
                        // shared list and index set just above.
                        Intent intent = new Intent(context, NewImageShowActivity.class)
                                .putExtra("type", "custom");
                        context.startActivity(intent);

                    } else {
                        Toast.makeText(context, "Please Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
                    }


                }
            });

            // The more card opens the full custom theme screen.
            holder.mainCardone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(
                            new Intent(context, CustomThemeActivity.class)
                    );
                }
            });

            // startActivityForResult here belongs to the outer activity, so camera (10) and
            // gallery (20) results come back to NewDiffernetCallerActivity.onActivityResult.
            holder.customCrd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CharSequence[] items = {"Take Photo", "Choose from Gallery"};

                    AlertDialog.Builder builder = new AlertDialog.Builder
                            (NewDiffernetCallerActivity.this);
                    builder.setTitle("Add Photo!");
                    builder.setItems(items, (dialog, item) -> {
                        // The choice is matched by label text, so the strings in items and in
                        // these checks must stay identical.
                        if (items[item].equals("Take Photo")) {
                            Intent intent = new Intent(MediaStore
                                    .ACTION_IMAGE_CAPTURE);
                            startActivityForResult(intent, 10);
                            dialog.dismiss();
                        } else if (items[item].equals("Choose from Gallery")) {
                            Intent intent = new Intent(
                                    Intent.ACTION_PICK
                            );
                            intent.setType("image/*");
                            startActivityForResult(
                                    intent, 20
                            );
                            dialog.dismiss();
                        }
                    });
                    builder.show();

                }
            });

        }

        /**
         * Looks up the three row layouts, the spinner and the image once per inflated view, so
         * binds do not search the view tree again.
         */
        public class MyHolder extends RecyclerView.ViewHolder {
            public ImageView imgThumb;
            public RelativeLayout mainCard, mainCardone, customCrd;
            public ProgressBar progress;

            public MyHolder(View itemView) {
                super(itemView);
                mainCard = itemView.findViewById(R.id.mainCard);
                mainCardone = itemView.findViewById(R.id.mainCardone);
                customCrd = itemView.findViewById(R.id.customCrd);
                progress = itemView.findViewById(R.id.progress);
                imgThumb = itemView.findViewById(R.id.imgThumb);
            }
        }

    }
    //Custom theme Adapter End

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera branch, entered without checking resultCode. A cancelled capture gives a null
        // intent or bitmap, the exception is swallowed by the catch, and the stored list is left
        // unchanged.
        if (requestCode == 10) {

            try {
                // The camera returns only a small bitmap in the "data" extra, because no output
                // file is passed with the capture intent.
                final Bundle bundle = data.getExtras();
                Bitmap bmp = (Bitmap) bundle.get("data");

                // Saved into the public Pictures folder, and the list entry stores the saved
                // file's absolute path as themeImage.
                File f = saveBitMap(this, bmp);
                customArrayList = getCustomList();
                Theme basic = new Theme();
                basic.setName("Image");
                basic.setThemeImage(f.getAbsolutePath());
                customArrayList.add(basic);
                // Written before the reverse, so storage keeps oldest-first order.
                setCustomList(customArrayList);
                // Only the in-memory copy is reversed to newest first: stored [ADD, A, B] becomes
                // [B, A, ADD] here.
                Collections.reverse(customArrayList);

                if (customArrayList.size() >= 0) {
                    customMore.setImageResource(R.drawable.custom_next);
                } else {
                    customMore.setImageResource(R.drawable.add_photo);
                }

                Log.e("CallerScreen", "TakePic" + f.getAbsolutePath());
            } catch (Exception e) {

            }

        }


        // Gallery branch; unlike the camera branch it needs RESULT_OK, so a cancelled pick does
        // nothing.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {

            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // The DATA column turns the picked content URI into a filesystem path that
            // BitmapFactory can read.
            Cursor cursor = getContentResolver().query(data.getData(), filePathColumn, null, null, null);

            if (cursor != null) {
                // Only the first row is read, since a single-image pick yields one row.
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                // An image that cannot be decoded is neither listed nor copied, so the current
                // background file stays as it was.
                Bitmap bmp = BitmapFactory.decodeFile(picturePath);
                if (bmp == null) {
                    cursor.close();
                    Toast.makeText(this, getString(R.string.no_image), Toast.LENGTH_SHORT).show();
                    return;
                }

                // This list entry points at the original picture path, not at the private copy
                // made below.
                customArrayList = getCustomList();
                Theme basic = new Theme();
                basic.setName("Image");
                basic.setThemeImage(picturePath);
                customArrayList.add(basic);
                setCustomList(customArrayList);
                Collections.reverse(customArrayList);

                if (customArrayList.size() >= 0) {
                    customMore.setImageResource(R.drawable.custom_next);
                } else {
                    customMore.setImageResource(R.drawable.add_photo);
                }

                // Closed here after the last read; the decode-failure return above closes it on
                // its own path.
                cursor.close();
                // The decoded image is copied into app-private storage. The copy's path is
                // stored as bgThemePath and the original content URI as bgTheme.
                savedImageUri = saveImageToInternalStorage(this, bmp);
                if (savedImageUri == null) {
                    Toast.makeText(this, getString(R.string.no_image), Toast.LENGTH_SHORT).show();
                    return;
                }
                // bgThemePath holds the private copy and bgTheme the picked content URI; both
                // flags below are set to true with them.
                mPreference.setString("bgThemePath", String.valueOf(savedImageUri));
                mPreference.setString("bgTheme", String.valueOf(data.getData()));
                mPreference.setBoolean("boolTheme", true);
                mPreference.setBoolean("defaultCheck", true);

            } else {
                // A null cursor means the provider could not be queried, so nothing is stored.
                Toast.makeText(this, getString(R.string.no_image), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Returns null when the Pictures subfolder cannot be created or the image cannot be written.
     * Otherwise it returns a new file named by the current time in milliseconds.
     */
    private File saveBitMap(Context context, Bitmap drawableBitmap) {
        // Starts as null so the directory-failure return gives the caller null.
        File pictureFile = null;

        // The folder is named by the ads library's app_name string under the shared Pictures
        // directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(com.sdk.ads.R.string.app_name));//create directory
        if (!dir.exists()) {
            boolean mkdir = dir.mkdirs();
            if (!mkdir) {
                Log.i("TAG", "Can't create directory to save the image");
                return pictureFile;
            }
        }

        // The name is the current time in milliseconds plus ".jpg", so each capture gets a new
        // file.
        final String path = dir.getPath() + File.separator + System.currentTimeMillis() + ".jpg";
        pictureFile = new File(path);
        try {
            pictureFile.createNewFile();
            FileOutputStream oStream = new FileOutputStream(pictureFile);
            // Written at quality 100; the stream is closed before the result is checked, and a
            // false result becomes an IOException so it shares the null-returning failure path.
            boolean written = drawableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
            oStream.flush();
            oStream.close();
            if (!written) {
                throw new IOException("The image could not be compressed.");
            }
            // Shown once the file is written; scanGallery shows the same message again after the
            // media scan.
            Toast.makeText(this, "Save Image Successfully..", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue saving the image.");
            return null;
        }

        // Registers the new file with the media store so it appears in gallery apps.
        scanGallery(context, pictureFile.getAbsolutePath());
        return pictureFile;
    }

    private void scanGallery(Context cntx, String path) {
        try {
            MediaScannerConnection.scanFile(cntx, new String[]{path}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        // The scanner calls back off the main thread, so the toast is posted with
                        // runOnUiThread.
                        public void onScanCompleted(String path, Uri uri) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(NewDiffernetCallerActivity.this, "Save Image Successfully..", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue scanning gallery.");
        }
    }

    /**
     * Reads the JSON under "custom" in the private "CUSTOM" preferences (mode 0) and returns a new
     * list each call, which is why callers reassign customArrayList.
     */
    public ArrayList<Theme> getCustomList() {
        SharedPreferences prefs;
        prefs = getSharedPreferences("CUSTOM", 0);
        Gson gsonSerializer = new Gson();
        String strCustom = prefs.getString("custom", "");
        // A missing key reads as "", which gives an empty list rather than passing an empty string
        // to Gson.
        if (strCustom.isEmpty()) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the element type, so the entries come back as Theme objects.
        return gsonSerializer.fromJson(strCustom, new TypeToken<ArrayList<Theme>>() {
        }.getType());
    }

    /**
     * Replaces the whole stored list with the Gson JSON of the given list.
     */
    public void setCustomList(ArrayList<Theme> customArrayList) {
        SharedPreferences prefs = getSharedPreferences("CUSTOM", 0);
        Gson gsonSerializer = new Gson();
        String strArrayList = gsonSerializer.toJson(customArrayList);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("custom", strArrayList);
        // commit writes synchronously, so a getCustomList call right after sees the new value.
        edit.commit();
    }

    /**
     * Seeds the stored list with one ADD placeholder on first use, so the list is never empty
     * afterwards. A size of 1 then means only the placeholder, which onClick relies on.
     */
    private void setDefaultCustomData() {

        customArrayList = getCustomList();
        Log.e("size", customArrayList.size() + "");
        // A stored list with any entries keeps them and only switches the arrow icon.
        if (customArrayList.size() == 0) {
            Theme basic = new Theme();
            basic.setName("ADD");
            customArrayList.add(basic);
            setCustomList(customArrayList);
            customMore.setImageResource(R.drawable.add_photo);

        } else {
            customMore.setImageResource(R.drawable.custom_next);
        }

    }

    /**
     * Each case either sets intent and breaks, or returns: default returns without starting
     * anything, and the custom cases return after showing the photo dialog.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imggDownload:
                intent = new Intent(NewDiffernetCallerActivity.this, DownloadedCallerActivity.class);
                break;
            case R.id.liveMore:
                intent = new Intent(NewDiffernetCallerActivity.this, OnlineLiveWallpaperActivity.class);
                break;
            case R.id.wallPaperMore:
                intent = new Intent(NewDiffernetCallerActivity.this, OnlineAbstractActivity.class);
                break;
            case R.id.customMore:
                // The old list object is emptied and replaced by the stored copy. Size 1 is just
                // the seeded ADD, so the photo dialog opens; [ADD, Image] has size 2 and opens
                // CustomThemeActivity.
                customArrayList.clear();
                customArrayList = getCustomList();
                if (customArrayList.size() == 1) {
                    final CharSequence[] items = {"Take Photo", "Choose from Gallery"};

                    AlertDialog.Builder builder = new AlertDialog.Builder
                            (NewDiffernetCallerActivity.this);
                    builder.setTitle("Add Photo!");
                    builder.setItems(items, (dialog, item) -> {
                        if (items[item].equals("Take Photo")) {
                            Intent intent1 = new Intent(MediaStore
                                    .ACTION_IMAGE_CAPTURE);
                            startActivityForResult(intent1, 10);
                            dialog.dismiss();
                        } else if (items[item].equals("Choose from Gallery")) {
                            Intent intent1 = new Intent(
                                    Intent.ACTION_PICK
                            );
                            intent1.setType("image/*");
                            startActivityForResult(
                                    intent1, 20
                            );
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    return;
                } else {
                    intent = new Intent(NewDiffernetCallerActivity.this, CustomThemeActivity.class);

                }
                break;

            case R.id.callerMore:
                intent = new Intent(NewDiffernetCallerActivity.this, OnlineThemeActivity.class);
                break;
            case R.id.mainCard2:
                intent = new Intent(NewDiffernetCallerActivity.this, OnlineAbstractActivity.class);
                break;
            case R.id.mainCard3:
                // mainCard3 follows the same placeholder rule as customMore, with the same dialog
                // and request codes.
                customArrayList.clear();
                customArrayList = getCustomList();
                if (customArrayList.size() == 1) {
                    final CharSequence[] items = {"Take Photo", "Choose from Gallery"};

                    AlertDialog.Builder builder = new AlertDialog.Builder
                            (NewDiffernetCallerActivity.this);
                    builder.setTitle("Add Photo!");
                    builder.setItems(items, (dialog, item) -> {
                        if (items[item].equals("Take Photo")) {
                            Intent intent1 = new Intent(MediaStore
                                    .ACTION_IMAGE_CAPTURE);
                            startActivityForResult(intent1, 10);
                            dialog.dismiss();
                        } else if (items[item].equals("Choose from Gallery")) {
                            Intent intent1 = new Intent(
                                    Intent.ACTION_PICK
                            );
                            intent1.setType("image/*");
                            startActivityForResult(
                                    intent1, 20
                            );
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    return;
                } else {
                    intent = new Intent(NewDiffernetCallerActivity.this, CustomThemeActivity.class);

                }
                break;
            case R.id.mainCard:
                intent = new Intent(NewDiffernetCallerActivity.this, OnlineLiveWallpaperActivity.class);
                break;
            case R.id.mainCard1:
                intent = new Intent(NewDiffernetCallerActivity.this, OnlineThemeActivity.class);
                break;
            default:
                return;
        }
        // Reached only by cases that break with intent set, so intent is always assigned here.
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {

        // Back is handed to the ads library, and super.onBackPressed is not called here, so that
        // call decides how the screen closes.
        AllAdsKeyPlace.CloseActivityWithAds(NewDiffernetCallerActivity.this, "True");

    }

    /*-------------Drawer Title Method Start---------*/
    private void setDrawer() {
        // Both titles start as the activity title.
        mTitle = mDrawerTitle = getTitle();
        mNavigationDrawerItemTitles = getResources().getStringArray
                (R.array.navigation_drawer_items_array);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.left_drawer);
        setupToolbar();
        // Array index equals list position for selectItem; position 0, the "Caller Info" header
        // with icon 0, has no case there, so tapping it leaves the drawer open.
        DrawerItem[] mNavItems = {
                new DrawerItem(0, "Caller Info"),
                new DrawerItem(R.drawable.personallogo, "Personalize Caller Screen"),
                new DrawerItem(R.drawable.colorfullogo, "Location Info"),
                new DrawerItem(R.drawable.numloclogo, "Number Locator"),
                new DrawerItem(R.drawable.drawer_share, "Share App"),
                new DrawerItem(R.drawable.drawer_rate, "Rate App"),
                new DrawerItem(R.drawable.drawer_moreapp, "More App(AD)"),
                new DrawerItem(R.drawable.ic_privacy_policy, "Privacy Policy")
        };
        // Needs setupToolbar to have run, because getSupportActionBar is only non-null after
        // setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        DrawerListAdapter mAdapter = new DrawerListAdapter(this,
                R.layout.list_view_item_row,
                mNavItems);
        mDrawerList.setAdapter(mAdapter);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
        // Looks up the same id again, so mDrawerLayout is the same view as above.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        setupDrawerToggle();
        // The toggle now receives the drawer's open and close events.
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // imgDrawer opens or closes the drawer on the start edge, in place of the disabled toggle
        // indicator.
        imgDrawer.setOnClickListener(view -> {
            if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                mDrawerLayout.closeDrawer(Gravity.START);
            } else {
                mDrawerLayout.openDrawer(Gravity.START);
            }
        });
    }

    /**
     * Forwards the tapped row position to selectItem.
     */
    public class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        private DrawerItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long
                id) {
            selectItem(position);
        }
    }

    /**
     * Positions 1 to 7 each start an action and then close the drawer; position 0 or any other
     * value returns early and leaves it open.
     */
    private void selectItem(int possition) {
        Intent intent;
        switch (possition) {
            case 1:
                PersonaLized();
                break;
            case 2:
                LocationInfo();
                break;
            case 3:
                // CLEAR_TOP reuses an existing NewNumLocatorActivity in the task and closes the
                // screens above it.
                intent = new Intent(NewDiffernetCallerActivity.this, NewNumLocatorActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                break;
            case 4:
                ShareApp();
                break;
            case 5:
                RateApp();
                break;
            case 6:
                intent = new Intent(NewDiffernetCallerActivity.this, ActivityMore.class);
                startActivity(intent);

                break;
            case 7:
                showPrivacy();
                break;
            default:
                return;
        }

        // The second argument animates the close.
        mDrawerLayout.closeDrawer(Gravity.START, true);

    }

    /**
     * Both open and close descriptions use app_name1; with the indicator turned off, no hamburger
     * icon is drawn on the toolbar.
     */
    public void setupDrawerToggle() {
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name1, R.string.app_name1);
        mDrawerToggle.setDrawerIndicatorEnabled(false);
    }

    /**
     * Gives the toolbar a white background and makes it the action bar; title display is turned
     * off, so the title set below is kept but not shown.
     */
    public void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(com.sdk.ads.R.color.white));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name1));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    //--------------------end-------------------------//

    public void showPrivacy() {
        // A new dialog is built on each call and is not reused.
        final Dialog privacy_dialog = new Dialog(this);
        privacy_dialog.setContentView(R.layout.activity_privacy);
        privacy_dialog.findViewById(R.id.txtClose).setOnClickListener(view -> privacy_dialog.dismiss());
        webview = privacy_dialog.findViewById(R.id.webView);
        progressBar = privacy_dialog.findViewById(R.id.progressBar);
        // The custom client below keeps link navigation inside this WebView and hides the spinner
        // when a page finishes.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl("http://policy-host.example/privacypolicy.html");
        // Sized to 80% of screen height and 90% of width: a 2000 by 1000 pixel screen gives 1600
        // by 900.
        privacy_dialog.getWindow().getAttributes().height = (int) (getDeviceMetrics(this).heightPixels * 0.8d);
        privacy_dialog.getWindow().getAttributes().width = (int) (getDeviceMetrics(this).widthPixels * 0.9d);
        privacy_dialog.show();
    }

    /**
     * Named like the platform class it extends, so the WebViewClient used in showPrivacy resolves
     * to this inner class.
     */
    public class WebViewClient extends android.webkit.WebViewClient {
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Every link is loaded in the same view, and returning true tells WebView the load is
         * already handled.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * Hides the activity's progressBar field, which showPrivacy last set to the open dialog's
         * bar.
         */
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Always writes the same file, tempImage.jpg, in a private app directory, so each call
     * replaces the previous image. A bitmap that is null or cannot be written returns null and
     * records nothing.
     */
    public Uri saveImageToInternalStorage(Context context, Bitmap bitmap) {
        // Initialize ContextWrapper
        ContextWrapper wrapper = new ContextWrapper(NewDiffernetCallerActivity.this);

        // Initializing a new file
        // The bellow line return a directory in internal storage
        File file = wrapper.getDir(getResources().getString(com.sdk.ads.R.string.app_name) + "tempSave", Context.MODE_PRIVATE);
        // getDir creates the directory when it is absent, under a name the platform prefixes with
        // "app_", so this branch is a fallback.
        if (!file.exists()) {
            file.mkdirs();
        }

        // Create a file to save the image
        file = new File(file, "tempImage" + ".jpg");

        // If the output file exists, it is replaced. The stream is closed on every path.
        try (OutputStream stream = new FileOutputStream(file)) {

            // Compress the bitmap
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            // Flushes the stream
            stream.flush();

        } catch (Exception e) {
            // On failure no preference is written and the caller gets null.
            e.printStackTrace();
            return null;
        }

        // Parse the gallery image url to uri
        Uri bmp_uri = Uri.parse(file.getAbsolutePath());
        // The keys go to "MyPref", where PhotoCallscreen_PreviewActivity reads type "bg" and bg1.
        Comman.pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Comman.pref and Comman.editor are static fields, so they are overwritten for every other
        // user of that class.
        Comman.editor = Comman.pref.edit();
        try {
            // Each value is committed on its own, in two synchronous writes. Any exception is
            // ignored and the URI is still returned. bg1 holds the same plain path string as the
            // returned URI.
            Comman.editor.putString("bg1", String.valueOf(Uri.parse(file.getAbsolutePath()))).commit();
            Comman.editor.putString("type", "bg").commit();
        } catch (Exception e) {

        }
        // Parsed from a bare path with no scheme, so its string form equals the file path;
        // onActivityResult stores that string as bgThemePath.
        return bmp_uri;
    }

}

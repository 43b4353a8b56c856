/*
 * Shows the user's own caller-screen images in a two-column grid and lets them add new ones from
 * the camera or gallery and pick one as the caller screen. The image list is stored as one Gson
 * JSON array in the "CUSTOM" preferences. It is read back, reversed and handed to a fresh
 * OfflineCallerAdapter whenever it changes. Tapping a tile stores its path in fileName and asks to
 * become the default dialer. When that is already true, or when the later result in
 * onActivityResult reports success, the path is saved as the caller screen and the grid is
 * refreshed. A side drawer also links to other screens, sharing, rating and a privacy dialog.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.app.Activity;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telecom.TelecomManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zentalix.callernamelocationtrackers.livelocation.DashboardActivity;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.AppPrefs;
import unnamed.DrawerListAdapter;
import unnamed.DrawerItem;

/**
 * Shared state ties the steps together: fileName carries the tapped image path from the adapter's
 * click listener into openDefaultAppDialog and onActivityResult, and customArrayList is re-read
 * from preferences before every change rather than kept as the source of truth.
 */
public class CustomThemeActivity extends AppCompatActivity implements OnClickListener {
    /**
     * Request code for the dialer role request used on API 29 and above; onActivityResult checks
     * the role itself instead of the result code for this request.
     */
    public static final int DEFAULT_APP_REQ = 320;
    /**
     * Request code for the CHANGE_DEFAULT_DIALER screen used below API 29; its result only counts
     * when it comes back as RESULT_OK.
     */
    private static final int SETAS_DEFAULT_DIALER = 197;
    public AppPrefs appPrefs;
    public ArrayList<Theme> customArrayList;
    public OfflineCallerAdapter differentCallerAdapter;
    public RecyclerView differentCallerRecyclerview;
    /**
     * Path of the last tapped tile's image; it must be set before openDefaultAppDialog runs,
     * because both the immediate path and the later result write it as the caller screen.
     */
    public String fileName;
    /**
     * Holds the internal copy made by saveImageToInternalStorage for the last gallery pick, or
     * null when that copy failed.
     */
    public Uri savedImageUri;
    public ImageView imgDrawer;
    public ImageView imggDownload;
    /**
     * Belongs to the privacy dialog and is rebound on each showPrivacy call; WebViewClient hides
     * it when the page finishes.
     */
    public ProgressBar progress;
    /**
     * The grid's loading bar, hidden by getCustomList, so it must be bound before the list is
     * first read.
     */
    public ProgressBar progressBar;
    public SharedPref sharedPref;
    public Toolbar toolbar;
    public TextView txtNodta;
    public WebView webview;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private CharSequence mDrawerTitle;
    public ActionBarDrawerToggle mDrawerToggle;
    private String[] mNavigationDrawerItemTitles;
    /**
     * Created in onCreate and written only after a gallery image has been copied successfully.
     */
    public Preference mPreference;
    private CharSequence mTitle;
    public ImageView more;

    /**
     * Passes the tapped row index straight to selectItem, so row order in setDrawer must match the
     * cases there.
     */
    public class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
        }
    }

    private void LocationInfo() {
        startActivity(new Intent(this, DashboardActivity.class));
    }

    private void PersonaLized() {
        startActivity(new Intent(this, HomeBannerActivity.class));
    }

    private void RateApp() {
        // Uses the market: scheme; if no installed app can open it, ActivityNotFoundException is
        // caught and a toast is shown instead of crashing.
        Uri uri = Uri.parse("market://details?id=com.example.app");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "unable to find app", Toast.LENGTH_LONG).show();
        }
    }

    private void ShareApp() {
        // Plain-text share with the app name as subject; createChooser makes the system show an
        // app picker each time.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(com.sdk.ads.R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.app");
        startActivity(Intent.createChooser(sendIntent, "choose one"));
    }

    /**
     * Reads the default display's size through the window service; showPrivacy uses it to size its
     * dialog.
     */
    public static DisplayMetrics getDeviceMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Saves into a folder named after app_name under the public Pictures directory and returns the
     * new file, or null when the folder cannot be made or the write throws.
     */
    private File saveBitMap(Context context, Bitmap drawableBitmap) {
        File pictureFileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(com.sdk.ads.R.string.app_name));
        if (pictureFileDir.exists() || pictureFileDir.mkdirs()) {
            // The name is the current time in milliseconds plus ".jpg", so each save gets a new
            // file, for example 1700000000000.jpg.
            String photoFile = pictureFileDir.getPath() + File.separator + System.currentTimeMillis() + ".jpg";
            File pictureFile = new File(photoFile);
            try {
                pictureFile.createNewFile();
                FileOutputStream oStream = new FileOutputStream(pictureFile);
                boolean written = drawableBitmap.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
                oStream.flush();
                oStream.close();
                // compress reports failure by returning false rather than throwing, so it is
                // turned into an IOException to reach the same log-and-return-null branch.
                if (!written) {
                    throw new IOException("The image could not be compressed.");
                }
                Toast.makeText(this, "Save Image Successfully..", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("TAG", "There was an issue saving the image.");
                return null;
            }
            // Runs only after a successful write, so the gallery app is told about the new file;
            // the scan callback shows a second toast.
            scanGallery(context, pictureFile.getAbsolutePath());
            return pictureFile;
        } else {
            Log.i("TAG", "Can't create directory to save the image");
            return null;
        }
    }

    /**
     * The scan completion callback may arrive off the main thread, so its toast is posted with
     * runOnUiThread; an exception from starting the scan is only logged.
     */
    private void scanGallery(Context cntx, String path) {
        try {
            MediaScannerConnection.scanFile(cntx, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                    CustomThemeActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(CustomThemeActivity.this, "Save Image Successfully..", Toast.LENGTH_SHORT).show();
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
     * Positions 1 to 7 match drawer rows 1 to 7 built in setDrawer; row 0 and any other value
     * leave through default, which returns without closing the drawer, while every handled case
     * closes it with animation.
     */
    private void selectItem(int position) {
        switch (position) {
            case 1:
                PersonaLized();
                break;
            case 2:
                LocationInfo();
                break;
            case 3:
                // Only this entry adds CLEAR_TOP and NEW_TASK, so an existing locator screen in
                // the task is brought forward instead of stacked again.
                startActivity(new Intent(this, NewNumLocatorActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 4:
                ShareApp();
                break;
            case 5:
                RateApp();
                break;
            case 6:
                startActivity(new Intent(this, ActivityMore.class));
                break;
            case 7:
                showPrivacy();
                break;
            default:
                return;
        }
        this.mDrawerLayout.closeDrawer(GravityCompat.START, true);
    }

    /**
     * Stored items are appended at the end, so reversing shows the newest first: stored [A, B, C]
     * is shown as C, B, A. It must run after init because getCustomList and the grid use views
     * bound there.
     */
    private void setDefaultCustomData() {
        this.customArrayList = getCustomList();
        Log.e("size", this.customArrayList.size() + "");
        Collections.reverse(this.customArrayList);
        this.differentCallerAdapter = new OfflineCallerAdapter(this, this.customArrayList);
        this.differentCallerRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        this.differentCallerRecyclerview.setAdapter(this.differentCallerAdapter);
    }

    /**
     * Requires imgDrawer to be bound already. It builds eight rows whose indexes are the cases in
     * selectItem, and row 0 is given icon id 0.
     */
    private void setDrawer() {
        this.mDrawerTitle = getTitle();
        this.mTitle = this.mDrawerTitle;
        this.mNavigationDrawerItemTitles = getResources().getStringArray(R.array.navigation_drawer_items_array);
        this.mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.mDrawerList = (ListView) findViewById(R.id.left_drawer);
        // Must come before setupDrawerToggle, which passes this.toolbar into the toggle.
        setupToolbar();
        DrawerItem[] drawerItem = new DrawerItem[8];
        drawerItem[0] = new DrawerItem(0, "Caller Info");
        drawerItem[1] = new DrawerItem(R.drawable.personallogo, "Personalize Caller Screen");
        drawerItem[2] = new DrawerItem(R.drawable.colorfullogo, "Location Info");
        drawerItem[3] = new DrawerItem(R.drawable.numloclogo, "Number Locator");
        drawerItem[4] = new DrawerItem(R.drawable.drawer_share, "Share App");
        drawerItem[5] = new DrawerItem(R.drawable.drawer_rate, "Rate App");
        drawerItem[6] = new DrawerItem(R.drawable.drawer_moreapp, "More App(AD)");
        drawerItem[7] = new DrawerItem(R.drawable.ic_privacy_policy, "Privacy Policy");
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.mDrawerList.setAdapter(new DrawerListAdapter(this, R.layout.list_view_item_row, drawerItem));
        this.mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
        this.mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        setupDrawerToggle();
        // The toggle's indicator is turned off in setupDrawerToggle, so the drawer is opened from
        // imgDrawer below rather than from the toolbar.
        this.mDrawerLayout.setDrawerListener(this.mDrawerToggle);
        // Flips the drawer at the start edge: closes it when open, opens it otherwise.
        this.imgDrawer.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (CustomThemeActivity.this.mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    CustomThemeActivity.this.mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    CustomThemeActivity.this.mDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    private void setListener() {
        this.imggDownload.setOnClickListener(this);
    }

    /**
     * Reads the "custom" JSON string from the private "CUSTOM" preferences and parses it with Gson
     * into a new list, so callers can change the result freely until they pass it to
     * setCustomList. A missing or empty value gives an empty list. Both branches hide progressBar.
     */
    public ArrayList<Theme> getCustomList() {
        SharedPreferences prefs = getSharedPreferences("CUSTOM", 0);
        Gson gson = new Gson();
        String json = prefs.getString("custom", "");
        if (json.isEmpty()) {
            this.progressBar.setVisibility(8);
            return new ArrayList();
        }
        ArrayList<Theme> list = gson.fromJson(json, new TypeToken<ArrayList<Theme>>() {
        }.getType());
        this.progressBar.setVisibility(8);
        return list;
    }

    /**
     * Returns the text after the last dot: "clip.mp4" gives "mp4" and "a.b.jpg" gives "jpg". With
     * no dot, lastIndexOf gives -1, the start becomes 0 and the whole name is returned.
     */
    public String getFileExt(String fileName) {
        Log.e("FileName", fileName);
        Log.e("Ext", fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()));
        return fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
    }

    /**
     * Binds the views and creates the AppPrefs and SharedPref helpers. It must run after
     * setContentView and before setListener, setDrawer and setDefaultCustomData, which all use
     * what it sets.
     */
    public void init() {
        this.imgDrawer = (ImageView) findViewById(R.id.imgDrawer);
        this.imggDownload = (ImageView) findViewById(R.id.imggDownload);
        this.more = (ImageView) findViewById(R.id.more);
        this.appPrefs = new AppPrefs(this);
        this.sharedPref = new SharedPref(this);
        this.differentCallerRecyclerview = (RecyclerView) findViewById(R.id.differentCallerRecyclerview);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.txtNodta = (TextView) findViewById(R.id.txtNodta);
        this.differentCallerRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * The four request codes are checked in separate if blocks. Each result reaches only the block
     * for its code, and an early return happens only inside the gallery block.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Cursor cursor;
        int columnIndex;
        super.onActivityResult(requestCode, resultCode, intent);
        // For the role request the result code is not used. Success means the app now holds the
        // dialer role, and only then is fileName saved and the grid redrawn so its done marker
        // moves.
        if (requestCode == DEFAULT_APP_REQ && Build.VERSION.SDK_INT >= 29 && ((RoleManager) getSystemService("role")).isRoleHeld("android.app.role.DIALER")) {
            if (this.sharedPref.getRandomVideo()) {
                this.sharedPref.setRandomVideo(false);
            }
            this.sharedPref.setCallerScreen(this.fileName);
            this.differentCallerAdapter.notifyDataSetChanged();
            Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
        }
        // The screen used below API 29 reports success through RESULT_OK, and the same apply steps
        // follow.
        if (requestCode == SETAS_DEFAULT_DIALER && resultCode == RESULT_OK) {
            if (this.sharedPref.getRandomVideo()) {
                this.sharedPref.setRandomVideo(false);
            }
            if (this.sharedPref.getRandomVideo()) {
                this.sharedPref.setRandomVideo(false);
            }
            this.sharedPref.setCallerScreen(this.fileName);
            this.differentCallerAdapter.notifyDataSetChanged();
            Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
        }
        // The camera returns a small bitmap under the "data" extra. It is saved to Pictures and
        // appended as a Theme named "Image". Any exception, such as a missing intent or a null
        // file from saveBitMap, is caught before the list is written, so the stored list stays
        // unchanged.
        if (requestCode == 10) {
            try {
                File saved = saveBitMap(this, (Bitmap) intent.getExtras().get("data"));
                this.customArrayList = getCustomList();
                Theme theme = new Theme();
                theme.setName("Image");
                theme.setThemeImage(saved.getAbsolutePath());
                this.customArrayList.add(theme);
                setCustomList(this.customArrayList);
                // Clearing empties the old list object, and the reload makes the grid show exactly
                // what was just persisted, newest first.
                this.customArrayList.clear();
                this.customArrayList = getCustomList();
                Collections.reverse(this.customArrayList);
                this.differentCallerAdapter = new OfflineCallerAdapter(this, this.customArrayList);
                this.differentCallerRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
                this.differentCallerRecyclerview.setAdapter(this.differentCallerAdapter);
                Log.e("CallerScreen", "TakePic" + saved.getAbsolutePath());
            } catch (Exception e) {
            }
        }
        // Looks up the "_data" column of the picked content URI to get a file path. That path, not
        // a copy, is what gets stored in the Theme and later loaded by Glide.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            String[] filePathColumn = {"_data"};
            cursor = getContentResolver().query(intent.getData(), filePathColumn, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath2 = cursor.getString(columnIndex);
                // An image that cannot be decoded is neither listed nor copied, so the current
                // background file stays as it was.
                Bitmap picked = BitmapFactory.decodeFile(picturePath2);
                if (picked == null) {
                    cursor.close();
                    Toast.makeText(this, getString(R.string.no_image), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Same append, persist and reload sequence as the camera branch, but storing the
                // gallery file's own path.
                this.customArrayList = getCustomList();
                Theme theme2 = new Theme();
                theme2.setName("Image");
                theme2.setThemeImage(picturePath2);
                this.customArrayList.add(theme2);
                setCustomList(this.customArrayList);
                this.customArrayList.clear();
                this.customArrayList = getCustomList();
                Collections.reverse(this.customArrayList);
                this.differentCallerAdapter = new OfflineCallerAdapter(this, this.customArrayList);
                this.differentCallerRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
                this.differentCallerRecyclerview.setAdapter(this.differentCallerAdapter);
                cursor.close();
                // A second copy of the decoded bitmap goes to internal storage. The Preference
                // keys below are written only when that copy returns a URI.
                this.savedImageUri = saveImageToInternalStorage(this, picked);
                if (this.savedImageUri == null) {
                    Toast.makeText(this, getString(R.string.no_image), Toast.LENGTH_SHORT).show();
                    return;
                }
                // bgThemePath gets the internal copy's path, bgTheme the original content URI, and
                // both flags are set to true.
                this.mPreference.setString("bgThemePath", String.valueOf(this.savedImageUri));
                this.mPreference.setString("bgTheme", String.valueOf(intent.getData()));
                this.mPreference.setBoolean("boolTheme", Boolean.valueOf(true));
                this.mPreference.setBoolean("defaultCheck", Boolean.valueOf(true));
                return;
            }
            // Reached only when the query returns no cursor.
            Toast.makeText(this, getString(R.string.no_image), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back handling is passed entirely to the ads helper with "True". super.onBackPressed is not
     * called here.
     */
    public void onBackPressed() {
        AllAdsKeyPlace.CloseActivityWithAds(this, "True");
    }

    /**
     * Only imggDownload is registered with this listener in setListener; other ids are ignored.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.imggDownload) {
            startActivity(new Intent(this, DownloadedCallerActivity.class));
        }
    }

    /**
     * The order matters. The layout comes first so the views can be found, mPreference must exist
     * before any gallery result, and init must run before setListener, setDrawer and
     * setDefaultCustomData because they use the views and helpers it sets.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_theme);
        this.appPrefs = new AppPrefs(this);
        this.imgDrawer = (ImageView) findViewById(R.id.imgDrawer);
        this.more = (ImageView) findViewById(R.id.more);
        this.mPreference = new Preference(this);
        init();
        setListener();
        setDrawer();
        setDefaultCustomData();
    }

    /**
     * Below 23 and from 23 to 28, the code checks whether this package is already the default
     * dialer. If it is, it applies fileName at once; if not, it opens CHANGE_DEFAULT_DIALER with
     * the package name, and the result comes back under SETAS_DEFAULT_DIALER. On 29 and above it
     * starts the role request through the given context, which must be an Activity for the cast to
     * work. Any exception is swallowed, so nothing happens.
     */
    public void openDefaultAppDialog(Context context) {
        try {
            TelecomManager telecomManager;
            // The branches for below 23 and for 23 to 28 hold the same steps, except that the
            // second returns early after applying.
            if (Build.VERSION.SDK_INT < 23) {
                telecomManager = (TelecomManager) getSystemService("telecom");
                if (getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                    if (this.sharedPref.getRandomVideo()) {
                        this.sharedPref.setRandomVideo(false);
                    }
                    this.sharedPref.setCallerScreen(this.fileName);
                    this.differentCallerAdapter.notifyDataSetChanged();
                    Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
                } else {
                    startActivityForResult(new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER").putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", getPackageName()), SETAS_DEFAULT_DIALER);
                }
            } else if (Build.VERSION.SDK_INT >= 29) {
                ((Activity) context).startActivityForResult(((RoleManager) context.getSystemService("role")).createRequestRoleIntent("android.app.role.DIALER"), DEFAULT_APP_REQ);
            } else {
                telecomManager = (TelecomManager) getSystemService("telecom");
                if (getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                    if (this.sharedPref.getRandomVideo()) {
                        this.sharedPref.setRandomVideo(false);
                    }
                    this.sharedPref.setCallerScreen(this.fileName);
                    this.differentCallerAdapter.notifyDataSetChanged();
                    Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivityForResult(new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER").putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", getPackageName()), SETAS_DEFAULT_DIALER);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Every call writes the same file, tempImage.jpg, in a private directory named after app_name
     * plus "tempSave", so each new background replaces the last one. The returned URI is built
     * from the path and recorded in "MyPref", where PhotoCallscreen_PreviewActivity reads type
     * "bg" and bg1. A bitmap that is null or cannot be written returns null and records nothing.
     */
    public Uri saveImageToInternalStorage(Context context, Bitmap bmp) {
        // getDir creates the private directory when it is missing, and mode 0 keeps it private to
        // the app.
        File dir = new ContextWrapper(this).getDir(getResources().getString(com.sdk.ads.R.string.app_name) + "tempSave", 0);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File f = new File(dir, "tempImage.jpg");
        // try-with-resources closes the stream on every path, including when compress or flush
        // throws.
        try (FileOutputStream fos = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Comman.pref and Comman.editor are static fields overwritten on each call. Each putString
        // is committed on its own, and a failure there is ignored while the URI is still returned.
        Comman.pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        Comman.editor = Comman.pref.edit();
        try {
            Comman.editor.putString("bg1", String.valueOf(Uri.parse(f.getAbsolutePath()))).commit();
            Comman.editor.putString("type", "bg").commit();
        } catch (Exception e2) {
        }
        return Uri.parse(f.getAbsolutePath());
    }

    /**
     * Serializes the whole list and overwrites the "custom" key: three Themes become a JSON array
     * of three objects. commit writes synchronously, so an immediate getCustomList sees the new
     * list.
     */
    public void setCustomList(ArrayList<Theme> archiveList) {
        SharedPreferences.Editor prefsEditor = getSharedPreferences("CUSTOM", 0).edit();
        String json = new Gson().toJson(archiveList);
        prefsEditor.putString("custom", json);
        prefsEditor.commit();
    }

    /**
     * If setVideoPath throws, the progress bar is shown (0 is VISIBLE) and start is still called.
     * Once the player is prepared, the bar is hidden (8 is GONE) and playback restarts looping.
     */
    public void setVideoData(VideoView video, final ProgressBar progress, final String videoPath) {
        try {
            video.setVideoPath(videoPath);
        } catch (Exception e) {
            progress.setVisibility(0);
        }
        video.start();
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mediaPlayer) {
                progress.setVisibility(8);
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
            }
        });
        // Returning true marks the error as handled, so VideoView shows no default error dialog
        // and the failure is only logged.
        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
                Log.d("video", "setOnErrorListener ");
                return true;
            }
        });
    }

    /**
     * Needs toolbar to be set, so setupToolbar must run first. Turning the indicator off hides the
     * toolbar's drawer icon.
     */
    public void setupDrawerToggle() {
        this.mDrawerToggle = new ActionBarDrawerToggle(this, this.mDrawerLayout, this.toolbar, R.string.app_name1, R.string.app_name1);
        this.mDrawerToggle.setDrawerIndicatorEnabled(false);
    }

    /**
     * Installs the white toolbar as the action bar and hides its title text while still setting
     * app_name1 as the title value.
     */
    public void setupToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar.setBackgroundColor(getResources().getColor(com.sdk.ads.R.color.white));
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name1));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Opens a dialog holding a WebView. The progress field is rebound to this dialog's bar each
     * time, so the WebViewClient hides the bar of the dialog now showing.
     */
    public void showPrivacy() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_privacy);
        dialog.findViewById(R.id.txtClose).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        this.webview = (WebView) dialog.findViewById(R.id.webView);
        this.progress = (ProgressBar) dialog.findViewById(R.id.progressBar);
        this.webview.setWebViewClient(new WebViewClient());
        this.webview.loadUrl("http://privacy.example/privacypolicy.html");
        // The window attributes are changed in place before show: a 1080 x 2340 screen gives a
        // dialog 972 wide and 1872 high.
        dialog.getWindow().getAttributes().height = (int) (((double) getDeviceMetrics(this).heightPixels) * 0.8d);
        dialog.getWindow().getAttributes().width = (int) (((double) getDeviceMetrics(this).widthPixels) * 0.9d);
        dialog.show();
    }


    /**
     * Keeps every page load inside the same WebView by loading the URL itself and returning true,
     * and hides the dialog's progress bar when a page finishes.
     */
    public class WebViewClient extends android.webkit.WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            CustomThemeActivity.this.progress.setVisibility(8);
        }
    }

    /**
     * Binds themeList to grid tiles. Entries named "ADD" (any case) show the add card, and all
     * others show their image thumbnail with either a done marker or a set button.
     */
    public class OfflineCallerAdapter extends RecyclerView.Adapter<OfflineCallerAdapter.MyViewHolder> {
        public int Pos;
        public Context context;
        public ArrayList<Theme> themeList = new ArrayList();

        /**
         * Looks up every child view once per holder; rlWatch is bound to the llView id.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ConstraintLayout constrainMain, customCrd, cnsWatch;
            public ImageView imgThumb;
            public ProgressBar progress;
            public RelativeLayout rlDone;
            public LinearLayout rlWatch;
            public TextView txtWatch;
            public VideoView vidView;

            public MyViewHolder(View itemView) {
                super(itemView);
                this.imgThumb = (ImageView) itemView.findViewById(R.id.imgThumb);
                this.vidView = (VideoView) itemView.findViewById(R.id.vidView);
                this.cnsWatch = (ConstraintLayout) itemView.findViewById(R.id.cnsWatch);
                this.txtWatch = (TextView) itemView.findViewById(R.id.txtWatch);
                this.progress = (ProgressBar) itemView.findViewById(R.id.progress);
                this.rlDone = (RelativeLayout) itemView.findViewById(R.id.rlDone);
                this.rlWatch = (LinearLayout) itemView.findViewById(R.id.llView);
                this.customCrd = (ConstraintLayout) itemView.findViewById(R.id.customCrd);
                this.constrainMain = (ConstraintLayout) itemView.findViewById(R.id.constrainMain);
            }
        }

        public OfflineCallerAdapter(Context context, ArrayList<Theme> themeList) {
            this.context = context;
            this.themeList = themeList;
        }

        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.download_row, parent, false));
        }

        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            if (this.themeList.get(position).getName().equalsIgnoreCase("ADD")) {
                holder.constrainMain.setVisibility(8);
                holder.customCrd.setVisibility(0);
            } else {
                holder.constrainMain.setVisibility(0);
                holder.customCrd.setVisibility(8);
                // Compares the current caller screen with this tile's path, ignoring case. The
                // matching tile shows rlDone, and every other tile shows rlWatch with the
                // dwn_custom background.
                if (CustomThemeActivity.this.sharedPref.getCallerScreen().equalsIgnoreCase(this.themeList.get(position).getThemeImage())) {
                    holder.rlDone.setVisibility(0);
                    holder.rlWatch.setVisibility(8);
                } else {
                    holder.rlDone.setVisibility(8);
                    holder.rlWatch.setVisibility(0);
                    holder.cnsWatch.setBackground(CustomThemeActivity.this.getResources().getDrawable(com.sdk.ads.R.drawable.dwn_custom));
                }
                // Image tiles always hide the video view. The progress bar stays visible until
                // Glide reports success.
                holder.imgThumb.setVisibility(0);
                holder.vidView.setVisibility(8);
                holder.progress.setVisibility(0);
                Glide.with(this.context).load(this.themeList.get(position).getThemeImage()).listener(new RequestListener<Drawable>() {
                    // On failure the bar stays visible. Returning false in both callbacks lets
                    // Glide finish its normal handling of the target.
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progress.setVisibility(0);
                        return false;
                    }

                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progress.setVisibility(8);
                        return false;
                    }
                }).into(holder.imgThumb);
            }
            // Reads the path at click time from the bound position and stores it in fileName
            // before asking for the dialer role, so the result handlers save the path of the tile
            // that was tapped.
            holder.cnsWatch.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    CustomThemeActivity.this.fileName = OfflineCallerAdapter.this.themeList.get(position).getThemeImage();
                    CustomThemeActivity.this.openDefaultAppDialog(CustomThemeActivity.this);
                }
            });
            // Opens a two-choice picker whose request codes 10 and 20 must match the camera and
            // gallery branches in onActivityResult. Choices are matched by their label text, so
            // the labels and the compared strings must stay identical.
            holder.customCrd.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    final CharSequence[] options = new CharSequence[]{"Take Photo", "Choose from Gallery"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(CustomThemeActivity.this);
                    builder.setTitle("Add Photo!");
                    builder.setItems(options, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            if (options[item].equals("Take Photo")) {
                                CustomThemeActivity.this.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 10);
                                dialog.dismiss();
                            } else if (options[item].equals("Choose from Gallery")) {
                                Intent intent = new Intent("android.intent.action.PICK");
                                intent.setType("image/*");
                                CustomThemeActivity.this.startActivityForResult(intent, 20);
                                dialog.dismiss();
                            }
                        }
                    });
                    builder.show();
                }
            });
        }


        /**
         * Each position is its own view type, so RecyclerView never reuses a holder from another
         * position; onCreateViewHolder ignores viewType and always inflates download_row.
         */
        public int getItemViewType(int position) {
            return position;
        }

        public int getItemCount() {
            return this.themeList.size();
        }

        /**
         * The item id is simply the position index.
         */
        public long getItemId(int position) {
            return (long) position;
        }
    }

}

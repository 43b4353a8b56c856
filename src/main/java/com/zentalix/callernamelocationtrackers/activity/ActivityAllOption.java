/*
 * Home screen of the app. It shows the feature cards, ad slots, a side drawer and four looping
 * video previews built from a theme list fetched from a server, and it walks the user through a
 * chain of setup steps. The chain starts in onContentViewSet with openDefaultAppDialog. Its dialer
 * request comes back through onActivityResult, which calls checkPermission. The permission result
 * then leads to setDownloadVideos and to the overlay settings screen, whose result returns under
 * code 2000. The theme lists are filled by loadVideoFromServer and read again by onResume,
 * setVideos and setDownloadVideos. Static lists in ButtonPositionHolder carry the chosen videos to
 * the viewer screen.
 */
package com.zentalix.callernamelocationtrackers.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zentalix.callernamelocationtrackers.AppController;
import com.zentalix.callernamelocationtrackers.CallerScreen.HomeBannerActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.NewDiffernetCallerActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.NewImageShowActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.SharedPref;
import com.zentalix.callernamelocationtrackers.CallerScreen.Theme;
import com.zentalix.callernamelocationtrackers.CallerScreen.Utils.Preference;
import com.zentalix.callernamelocationtrackers.CallerScreen.Utils.onRefreshListener;
import com.zentalix.callernamelocationtrackers.livelocation.DashboardActivity;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.SdkAllAdsClass;
import com.sdk.ads.adsCode.AllAdsKeyPlace;
import com.sdk.ads.adsCode.AllCommonAds;
import com.sdk.ads.adsCode.AllOnlySDKAds;
import com.sdk.ads.backPressed.onBackAdsClose;
import com.sdk.ads.sdkData.AllHotlink;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ButtonPositionHolder;
import unnamed.BaseActivity;
import com.downloader.OnDownloadListener;
import com.downloader.OnCancelListener;
import com.downloader.Error;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import unnamed.DrawerItem;
import unnamed.DrawerListAdapter;
import androidx.appcompat.app.ActionBarDrawerToggle;
import unnamed.ExtraAppAdapter;
import unnamed.AppPrefs;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import unnamed.RequestQueueProvider;
import com.downloader.OnStartOrResumeListener;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import unnamed.VideoListAdapter;
import com.thekhaeng.pushdownanim.PushDownAnim;

/**
 * Also acts as the onRefreshListener. In onRefresh it either shows the disclaimer for notification
 * and overlay access or asks again for the dialer role.
 */
public class ActivityAllOption extends BaseActivity implements onRefreshListener {

    /**
     * Request code for the batch of ten runtime permissions asked for in checkPermission;
     * onRequestPermissionsResult matches it.
     */
    private static final int MY_PERMISSIONS_REQUEST_CODE = 123;
    public VideoListAdapter callerVideoAdapter;
    public String PACKAGE_ACITIVITY, PACKAGE_NAME;
    public SharedPref sharedPref;
    public LinearLayout more;
    public Toolbar toolbar;
    public ConstraintLayout mobiletools;
    public ConstraintLayout numberlocator;
    public RecyclerView videoRL, extraApp;
    public ProgressBar progressBar;
    public Preference mPreference;
    /**
     * Request code for the dialer role request on API 29 and up. Its result makes onActivityResult
     * run checkPermission.
     */
    public static final int DEFAULT_APP_REQ = 320;
    public ImageView imgDrawer;
    public ConstraintLayout rl_locationinfo;
    public ConstraintLayout rl_personalized;
    public RelativeLayout rl_family;
    public CardView mainCard;
    public CardView mainCard1;
    public CardView mainCard2;
    public CardView mainCard3;
    public VideoView video, video1, video2, video3;
    public LinearLayout mainCardone;
    public ProgressBar progress;
    public ProgressBar progress1;
    public ProgressBar progress2;
    public ProgressBar progress3;
    public WebView webview;
    public AppPrefs appPrefs;
    public ActionBarDrawerToggle mDrawerToggle;
    /**
     * Themes in display order. Each resume after the first shuffles this list in place, and card i
     * plays the theme at index i.
     */
    public ArrayList<Theme> themeArrayList = new ArrayList<>();
    private Activity mActivity;
    private Context mContext;
    private ListView mDrawerList;
    private DrawerLayout mDrawerLayout;
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;
    private String[] mNavigationDrawerItemTitles;
    /**
     * Request code for the change-default-dialer screen used below API 29. Its result also leads
     * to checkPermission.
     */
    private static final int SETAS_DEFAULT_DIALER = 197;

    /**
     * The same themes as themeArrayList but in server response order. Only the download step and
     * its non-empty checks read it.
     */
    public ArrayList<Theme> basicArrayList = new ArrayList<>();
    public LinearLayout imgMore,llVideo;
    public LinearLayout llMore;
    public ImageView imgArrow;
    public ImageView imgGift;
    public LottieAnimationView bubbleView,bubbleView1,bubbleView2,bubbleView3;
    public TextView allow;
    /**
     * Both stay null until disclaimDialogBox has run; onActivityResult guards tick2 for that
     * reason.
     */
    public ImageView tick1, tick2;
    /**
     * Folder that setDownloadVideos builds under the public Downloads directory and passes to the
     * downloader.
     */
    public String rootDir;
    /**
     * Index of the theme whose download setDownloadVideos last started.
     */
    public int position;
    public CardView mainCard4;


    /**
     * Opens DashboardActivity with no flags, so it is stacked on top of this screen.
     */
    private void LocationInfo() {
        Intent intent = new Intent(ActivityAllOption.this, DashboardActivity.class);
        startActivity(intent);
    }

    private void PersonaLized() {
        Intent intent = new Intent(ActivityAllOption.this, HomeBannerActivity.class);
        startActivity(intent);
    }


    /**
     * Shares plain text made of the store listing address for the app's package, through the
     * system chooser so the user picks the target app.
     */
    private void ShareApp() {

        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_SUBJECT, this.getString(com.sdk.ads.R.string.app_name));

        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + "com.zentalix.callernamelocationtrackerss");

        startActivity(Intent.createChooser(intent, "choose one"));

    }

    /**
     * Uses the market scheme. When no installed app can handle it, startActivity throws
     * ActivityNotFoundException and the user gets a toast instead.
     */
    private void RateApp() {
        String packageName = "com.zentalix.callernamelocationtrackerss";
        String marketUrl = "market://details?id=" + packageName;
        Uri uriUrl = Uri.parse(marketUrl);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW,
                uriUrl);
        try {
            startActivity(launchBrowser);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "unable to find app", Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * One listener is shared by the five push-animated cards and dispatches on the clicked view's
     * id. Ids that match no branch, including rl_family, do nothing.
     */
    private View.OnClickListener getClickListener() {

        return view -> {
            if (view.getId() == R.id.numberlocator) {
                NumberLocatorMain();
            } else if (view.getId() == R.id.mobiletools) {
                MobileTools();
            } else if (view.getId() == R.id.rl_family) {
                // the family card has no action
            } else if (view.getId() == R.id.rl_personalized) {
                PersonaLized();
            } else if (view.getId() == R.id.rl_locationinfo) {
                LocationInfo();
            }
        };
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an instance of the target already in the task and removes the
     * activities above it instead of stacking a copy.
     */
    public void MobileTools() {
        Intent intent = new Intent(ActivityAllOption.this, ActivityInsideMobileTools.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void NumberLocatorMain() {
        Intent intent = new Intent(ActivityAllOption.this, ActivityInsideNumberLocator.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Layout inflated for this screen. Every findViewById in this class expects its ids.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_all_option_acitivty;
    }

    /**
     * Setup of the whole screen. It uses findViewById throughout, so the layout from getLayoutId
     * must already be in place. The order matters: imgDrawer must be found before setDrawer, which
     * gives it a listener. setDrawer also creates the drawer toggle that onPostCreate syncs.
     */
    @Override
    public void onContentViewSet() {

        // AppPrefs supplies the video list address that loadVideoFromServer requests.
        appPrefs = new AppPrefs(this);
        AllAdsKeyPlace.LoadInterstitialAds(ActivityAllOption.this);
        AllCommonAds.NativeBanner(ActivityAllOption.this, (FrameLayout) findViewById(R.id.adsContainer), (RelativeLayout) findViewById(R.id.rlBanner));
        AllCommonAds.ProductNativeAd(ActivityAllOption.this, (ViewGroup) findViewById(R.id.adsContainer1));

        mContext = this;

        mActivity = this;

        sharedPref = new SharedPref(this);

        llVideo = findViewById(R.id.llVideo);
        bubbleView = findViewById(R.id.bubbleView);
        bubbleView1 = findViewById(R.id.bubbleView1);
        bubbleView2 = findViewById(R.id.bubbleView2);
        bubbleView3 = findViewById(R.id.bubbleView3);

        // The four bubbles start one second apart through nested delayed posts: the first at 0 ms,
        // then at 1000, 2000 and 3000 ms. Each one loops once started.
        bubbleView.loop(true);
        bubbleView.playAnimation();

        // A plain Handler is created on the main thread here, so the delayed runnables touch the
        // views on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bubbleView1.loop(true);
                bubbleView1.playAnimation();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bubbleView2.loop(true);
                        bubbleView2.playAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bubbleView3.loop(true);
                                bubbleView3.playAnimation();
                            }
                        }, 1000);
                    }
                }, 1000);
            }
        }, 1000);

        // If the starting intent sets this extra to true, the dialer prompt waits until the
        // interstitial closes. If the ad reports no data, onNoDataFound does nothing and the
        // prompt is not opened from here.
        boolean showAdFirst = getIntent().getBooleanExtra("my_boolean_key", false);
        if (showAdFirst) {
            AllAdsKeyPlace.ShowInterstitialWithCallBack(ActivityAllOption.this, new onBackAdsClose() {
                @Override
                public void onAdsClose() {
                    openDefaultAppDialog(ActivityAllOption.this);
                }

                @Override
                public void onNoDataFound() {

                }
            });
        } else {
            // Without the extra the dialer prompt opens at once. This starts the setup chain that
            // continues in onActivityResult.
            openDefaultAppDialog(this);
        }

        imgDrawer = findViewById(R.id.imgDrawer);

        setDrawer();

        numberlocator = findViewById(R.id.numberlocator);

        mobiletools = findViewById(R.id.mobiletools);

        extraApp = findViewById(R.id.extraApp);

        llMore = findViewById(R.id.llMore);
        imgArrow = findViewById(R.id.imgArrow);
        imgGift = findViewById(R.id.imgGift);

        // The arrow bounces sideways and the gift icon vibrates. Both start as soon as the views
        // are found.
        Animation anim = AnimationUtils.loadAnimation(ActivityAllOption.this, R.anim.horizontal_bounce);
        imgArrow.startAnimation(anim);

        Animation anim1 = AnimationUtils.loadAnimation(ActivityAllOption.this, R.anim.vibration);
        imgGift.startAnimation(anim1);

        // Three columns, so for example seven hotlinks fill three rows: 3, 3 and 1.
        extraApp.setLayoutManager(new GridLayoutManager(this, 3));

        // The extra apps grid, its heading and the extra native ad in adsContainer2 appear only
        // when the shared hotlink list has items. Otherwise the grid and heading are hidden.
        if (ButtonPositionHolder.hotlinks != null && !ButtonPositionHolder.hotlinks.isEmpty()) {
            ExtraAppAdapter extraAppAdapter = new ExtraAppAdapter(this, ButtonPositionHolder.hotlinks, true);
            extraApp.setAdapter(extraAppAdapter);
            extraApp.setVisibility(View.VISIBLE);
            AllOnlySDKAds.OnlySdkProductNativeAds(ActivityAllOption.this, (ViewGroup) findViewById(R.id.adsContainer2));
            llMore.setVisibility(View.VISIBLE);
        } else {
            extraApp.setVisibility(View.GONE);
            llMore.setVisibility(View.GONE);
        }


        rl_family = findViewById(R.id.rl_family);
        rl_personalized = findViewById(R.id.rl_personalized);
        rl_locationinfo = findViewById(R.id.rl_locationinfo);

        more = findViewById(R.id.more);

        mainCard = findViewById(R.id.mainCard);
        mainCard1 = findViewById(R.id.mainCard1);
        mainCard2 = findViewById(R.id.mainCard2);
        mainCard3 = findViewById(R.id.mainCard3);

        mainCardone = findViewById(R.id.mainCardone);

        video = findViewById(R.id.video);
        video1 = findViewById(R.id.video1);
        video2 = findViewById(R.id.video2);
        video3 = findViewById(R.id.video3);

        progress = findViewById(R.id.progress);
        progress1 = findViewById(R.id.progress1);
        progress2 = findViewById(R.id.progress2);
        progress3 = findViewById(R.id.progress3);

        // Each card shrinks by a fixed 8 dp when pressed, over 50 ms, and grows back over 125 ms.
        // The click itself goes to getClickListener.
        PushDownAnim.setPushDownAnimTo(numberlocator, mobiletools, rl_family, rl_personalized, rl_locationinfo)
                .setScale(PushDownAnim.MODE_STATIC_DP, 8f).setDurationPush(50).setDurationRelease(125)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR).setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(getClickListener());

        // The more button opens the ad SDK's own dialog with a blurred banner drawable.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SdkAllAdsClass dp = new SdkAllAdsClass();
                dp.DialogAddView(ActivityAllOption.this, R.drawable.blur_banner);
            }
        });

    }

    /**
     * Builds the navigation drawer. It uses imgDrawer, so that view must be looked up first.
     */
    private void setDrawer() {

        mTitle = mDrawerTitle = getTitle();
        mNavigationDrawerItemTitles = getResources().getStringArray(R.array.navigation_drawer_items_array);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);


        setupToolbar();


        // Array index equals the list position that selectItem switches on. Adding, removing or
        // reordering an entry means changing both places.
        DrawerItem[] drawerItem = new DrawerItem[8];

        // Entry 0 has icon 0 and acts as a header; selectItem has no case for it.
        drawerItem[0] = new DrawerItem(0, "Caller Info");
        drawerItem[1] = new DrawerItem(R.drawable.personallogo, "Personalize Caller Screen");
        drawerItem[2] = new DrawerItem(R.drawable.colorfullogo, "Location Info");
        drawerItem[3] = new DrawerItem(R.drawable.numloclogo, "Number Locator");

        drawerItem[4] = new DrawerItem(R.drawable.drawer_share, "Share App");
        drawerItem[5] = new DrawerItem(R.drawable.drawer_rate, "Rate App");
        drawerItem[6] = new DrawerItem(R.drawable.drawer_moreapp, "More App(AD)");
        drawerItem[7] = new DrawerItem(R.drawable.ic_privacy_policy, "Privacy Policy");

        // The home-as-up arrow is off and the drawer indicator is disabled in setupDrawerToggle,
        // so the drawer is opened only by imgDrawer or by swiping.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);

        DrawerListAdapter adapter = new DrawerListAdapter(this, R.layout.list_view_item_row, drawerItem);
        mDrawerList.setAdapter(adapter);
        // The listener class has a private constructor and so can only be created inside this
        // activity.
        mDrawerList.setOnItemClickListener(new ActivityAllOption.DrawerItemClickListener());
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        setupDrawerToggle();
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // Toggles the start-side drawer: closes it when open, opens it when closed.
        imgDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    /**
     * Sets the transparent toolbar as the action bar. Code later in this class relies on
     * getSupportActionBar() returning it.
     */
    public void setupToolbar() {

        toolbar = findViewById(R.id.toolbar);
        // The title is stored but not drawn, since title display is turned off two lines below.
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name1));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Needs both toolbar and mDrawerLayout assigned, which setDrawer does before calling this.
     */
    public void setupDrawerToggle() {

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name1, R.string.app_name1);
        // With the indicator disabled the toolbar shows no hamburger icon, which is why imgDrawer
        // is wired up by hand.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
    }

    /**
     * mDrawerToggle is created in setDrawer, which must have run from onContentViewSet before
     * this is called.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDrawerToggle.syncState();
    }

    /**
     * The drawer toggle gets the first chance at the item. Anything it does not consume falls
     * through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mDrawerToggle.onOptionsItemSelected(item))
            return true;

        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps mTitle in sync and pushes it to the action bar, where title display has been turned
     * off in setupToolbar.
     */
    @Override
    public void setTitle(CharSequence title) {

        mTitle = title;
        getSupportActionBar().setTitle(mTitle);

    }


    /**
     * Binds the first four themes to the four preview players and rebinds every card's click
     * listener to the list passed in. Each call replaces the listeners set by the call before.
     */
    private void setVideos(ArrayList<Theme> basicArrayList) {

        // With fewer than four themes, get throws IndexOutOfBoundsException. Players already bound
        // stay bound, and all four spinners are shown. On an empty list, as on the first resume,
        // no player gets a path at all.
        try {
            setVideoData(video, progress, basicArrayList.get(0).getSortVideoUrl());
            setVideoData(video1, progress1, basicArrayList.get(1).getSortVideoUrl());
            setVideoData(video2, progress2, basicArrayList.get(2).getSortVideoUrl());
            setVideoData(video3, progress3, basicArrayList.get(3).getSortVideoUrl());
        } catch (Exception e) {
            progress.setVisibility(View.VISIBLE);
            progress1.setVisibility(View.VISIBLE);
            progress2.setVisibility(View.VISIBLE);
            progress3.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }


        // The listener captures the list parameter and checks it when clicked, not at bind time.
        // The same list object filled later by the server reply is therefore seen as non-empty.
        mainCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (basicArrayList.size() != 0) {
                    // The whole list is copied into the shared static holder and videoIndex is set
                    // to this card's index (0 to 3). The viewer therefore starts on the same theme
                    // the card previews.
                    ButtonPositionHolder.videoList.clear();
                    ButtonPositionHolder.videoList.addAll(basicArrayList);
                    ButtonPositionHolder.videoIndex = 0;
                    Intent intent = new Intent(ActivityAllOption.this, NewImageShowActivity.class);
                    intent.putExtra("type", ".mp4");
                    startActivity(intent);
                } else {
                    Toast.makeText(ActivityAllOption.this, "Please Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        mainCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (basicArrayList.size() != 0) {
                    ButtonPositionHolder.videoList.clear();
                    ButtonPositionHolder.videoList.addAll(basicArrayList);
                    ButtonPositionHolder.videoIndex = 1;
                    Intent intent = new Intent(ActivityAllOption.this, NewImageShowActivity.class);
                    intent.putExtra("type", ".mp4");
                    startActivity(intent);
                } else {
                    Toast.makeText(ActivityAllOption.this, "Please Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mainCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (basicArrayList.size() != 0) {
                    ButtonPositionHolder.videoList.clear();
                    ButtonPositionHolder.videoList.addAll(basicArrayList);
                    ButtonPositionHolder.videoIndex = 2;
                    Intent intent = new Intent(ActivityAllOption.this, NewImageShowActivity.class);
                    intent.putExtra("type", ".mp4");
                    startActivity(intent);
                } else {
                    Toast.makeText(ActivityAllOption.this, "Please Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mainCard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (basicArrayList.size() != 0) {
                    ButtonPositionHolder.videoList.clear();
                    ButtonPositionHolder.videoList.addAll(basicArrayList);
                    ButtonPositionHolder.videoIndex = 3;
                    Intent intent = new Intent(ActivityAllOption.this, NewImageShowActivity.class);
                    intent.putExtra("type", ".mp4");
                    startActivity(intent);
                } else {
                    Toast.makeText(ActivityAllOption.this, "Please Check Your Internet Connection!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The single-card row opens NewDiffernetCallerActivity whether or not any themes have
        // loaded.
        mainCardone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityAllOption.this, NewDiffernetCallerActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Fills a fresh DisplayMetrics from the default display of the given context's window service.
     * showPrivacy sizes its dialog from it.
     */
    public static DisplayMetrics getDeviceMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Runs on every return to the screen. The first time, with no themes yet, it binds an empty
     * list (spinners shown) and requests the list. Later resumes shuffle the loaded themes and
     * rebind, so previews and cards change order.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The field is replaced by a new list before the request goes out. The reply fills
        // whatever list the field holds when it arrives.
        if (themeArrayList.size() == 0) {
            themeArrayList = new ArrayList<>();
            setVideos(themeArrayList);
            loadVideoFromServer();
        } else {
            Collections.shuffle(themeArrayList);
            setVideos(themeArrayList);
        }


        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum of the ten checks is 0
        // only when every one is granted. For example, two denials give -2.
        int permissionSum = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CONTACTS) +
                ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CONTACTS) + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) +
                ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) +
                ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.MODIFY_AUDIO_SETTINGS) +
                ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The empty branch means nothing happens here while any permission is missing.
        // checkPermission asks for them elsewhere.
        if (permissionSum != PackageManager.PERMISSION_GRANTED) {

        } else {
            // With all permissions held and themes loaded, the download step runs again on each
            // resume. setDownloadVideos skips files that already exist.
            if (basicArrayList.size() != 0) {
                Log.e("Download","Yes");
                setDownloadVideos(basicArrayList);
            }
        }

    }


    /**
     * Positions follow the drawerItem array built in setDrawer. Position 0 and anything outside 1
     * to 7 return early, leaving the drawer open.
     */
    private void selectItem(int position) {
        Intent intent;
        switch (position) {
            case 1:
                PersonaLized();
                break;
            case 2:
                LocationInfo();
                break;
            // Opens NewNumLocatorActivity, a different screen from the one the number locator card
            // opens through NumberLocatorMain.
            case 3:
                intent = new Intent(ActivityAllOption.this, NewNumLocatorActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case 4:
                ShareApp();
                break;
            case 5:
                RateApp();
                break;
            case 6:
                intent = new Intent(ActivityAllOption.this, ActivityMore.class);
                startActivity(intent);

                break;
            case 7:
                showPrivacy();
                break;
            default:
                return;
        }
        // Reached only after a handled position. The drawer closes with animation while the chosen
        // screen, chooser or dialog opens.
        mDrawerLayout.closeDrawer(GravityCompat.START, true);
    }

    /**
     * Each reply replaces the themes of an earlier one, so a second request sent by a resume
     * before the first reply adds no duplicates. A JSON error midway keeps the themes parsed so
     * far, but skips copying them to basicArrayList and skips refreshing the cards.
     */
    private void loadVideoFromServer() {

        // POST to the address from AppPrefs. The error listener only logs, so both lists keep
        // their earlier contents and the cards keep their earlier binding.
        StringRequest request = new StringRequest(Request.Method.POST, appPrefs.getVideoUrl(), response -> {
            try {
                JSONObject object = new JSONObject(response);
                JSONArray liveWallpapers = object.getJSONArray("Live_Wallpaper");
                // Both lists are cleared only after the top-level object and its array have
                // parsed. A malformed reply therefore fails before any theme is lost.
                themeArrayList.clear();
                basicArrayList.clear();

                for (int j = 0; j < liveWallpapers.length(); j++) {
                    Theme theme = new Theme();
                    JSONObject jsonObject = liveWallpapers.getJSONObject(j);

                    // Paths are joined without inserting a separator after video_baseurl, so that
                    // value must end with one. For example, base "B/", folder "f" and thumbnail
                    // "t.jpg" give "B/f/thumbnail/t.jpg".
                    String thumbnail = object.getString("video_baseurl") + jsonObject.getString("folder_name") + "/thumbnail/" + jsonObject.getString("thumbnail");
                    theme.setThumbnail(thumbnail);
                    String wallpaper = object.getString("video_baseurl") + jsonObject.getString("folder_name") + "/themeImage/" + jsonObject.getString("themeImage");
                    theme.setThemeImage(wallpaper);
                    theme.setName(jsonObject.getString("name"));
                    theme.setContentType(jsonObject.getString("contentType"));

                    // The preview video path is base plus folder plus "/" plus video_url.
                    // setVideos hands it to a player.
                    theme.setSortVideoUrl(object.getString("video_baseurl") + jsonObject.getString("folder_name") + "/" + jsonObject.getString("video_url"));

                    themeArrayList.add(theme);
                }
                // Copied before shuffling, so basicArrayList holds themes in response order.
                basicArrayList.addAll(themeArrayList);
                // Shuffled after the copy, so the display order differs from basicArrayList while
                // both hold the same themes.
                Collections.shuffle(themeArrayList);
                setVideos(themeArrayList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> Log.e("errorrrrrrr", "loadVideoFromServer: " + error.getMessage()));

        // Nothing is sent until the request is added to the queue returned by
        // RequestQueueProvider. The listeners then run when the reply or error arrives.
        RequestQueueProvider.getInstance(this).add(request);

    }

    /**
     * super is not called, so back never closes this screen directly. It always goes through
     * showDialog.
     */
    @Override
    public void onBackPressed() {
        showDialog();
    }

    /**
     * Chooses the exit path. If the shared hotlink list has items, ExitActivity opens. Otherwise a
     * full-screen confirm dialog with a native ad is shown.
     */
    public void showDialog() {
        ArrayList<AllHotlink> allHotlinks = ButtonPositionHolder.allHotlinks;
        if (allHotlinks != null && !allHotlinks.isEmpty()) {
            startActivity(new Intent(ActivityAllOption.this, ExitActivity.class));
        } else {
            final Dialog dialog = new Dialog(ActivityAllOption.this, R.style.fulldialog);
            dialog.setContentView(R.layout.skip_dialog);
            // Not cancelable, so neither back nor an outside tap closes it. Only close_dialog and
            // the no button dismiss it.
            dialog.setCancelable(false);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            AllCommonAds.NativeAd(ActivityAllOption.this, (FrameLayout) dialog.findViewById(R.id.adsContainer), (RelativeLayout) dialog.findViewById(R.id.rlBanner));

            ConstraintLayout no = (ConstraintLayout) dialog.findViewById(R.id.txt_no);
            ConstraintLayout yes = (ConstraintLayout) dialog.findViewById(R.id.txt_yes);
            ConstraintLayout rate = (ConstraintLayout) dialog.findViewById(R.id.txt_rate);

            // Yes opens ActivityThankYou and does not dismiss this dialog itself.
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ActivityAllOption.this, ActivityThankYou.class);
                    startActivity(intent);
                }
            });

            dialog.findViewById(R.id.close_dialog).setOnClickListener(view -> dialog.dismiss());

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The rate option in the shared layout is hidden in this dialog.
            rate.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the privacy policy page in a WebView inside a dialog. Its close text dismisses the
     * dialog.
     */
    public void showPrivacy() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_privacy);

        dialog.findViewById(R.id.txtClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // webview and progressBar are fields reassigned for each privacy dialog.
        // PrivacyWebViewClient hides whichever progressBar was assigned last.
        webview = dialog.findViewById(R.id.webView);
        progressBar = dialog.findViewById(R.id.progressBar);
        webview.setWebViewClient(new ActivityAllOption.PrivacyWebViewClient());

        webview.loadUrl("http://app-policy.example/privacypolicy.html");

        // The window is sized to 80% of display height and 90% of width before show(). On a 2000
        // by 1080 pixel display that is 1600 by 972, with the casts truncating any fraction.
        dialog.getWindow().getAttributes().height = (int) (ActivityAllOption.getDeviceMetrics(this).heightPixels * 0.80);
        dialog.getWindow().getAttributes().width = (int) (ActivityAllOption.getDeviceMetrics(this).widthPixels * 0.90);

        dialog.show();
    }

    /**
     * The allow button starts disabled and is enabled after the notification-listener or the
     * overlay result, once both are held. The two text rows open the settings screens only when
     * access is not already granted.
     */
    public void disclaimDialogBox() {
        // Builds the disclaimer dialog that gathers notification-listener access (first row) and
        // overlay access (second row) before the dialer step. tick1, tick2 and allow are kept in
        // fields so onActivityResult can update them.
        sharedPref = new SharedPref(ActivityAllOption.this);

        final Dialog dialog = new Dialog(ActivityAllOption.this, R.style.fulldialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.callerscreen_disclaimer_d);

        allow = dialog.findViewById(R.id.allow);
        TextView open1 = dialog.findViewById(R.id.textView1);

        // The button starts disabled. Only onActivityResult enables it, and only once both
        // accesses are granted.
        allow.setEnabled(false);

        tick1 = dialog.findViewById(R.id.tick1);
        tick2 = dialog.findViewById(R.id.tick2);

        // Requests code 1000, so the return from the settings screen is handled in
        // onActivityResult.
        open1.setOnClickListener(view -> {
            if (!NotificationManagerCompat.getEnabledListenerPackages(getApplicationContext()).contains("com.zentalix.callernamelocationtrackerss")) {
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                startActivityForResult(intent, 1000);
            }
        });
        TextView open2 = dialog.findViewById(R.id.textView2);
        open2.setOnClickListener(view -> {

            // canDrawOverlays and the overlay settings screen exist only from API 23. Below that
            // the second row does nothing. The screen is opened with code 2000.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(ActivityAllOption.this)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.fromParts("package", "com.zentalix.callernamelocationtrackerss", null));
                    startActivityForResult(intent, 2000);
                }
            }

        });

        // Closes the dialog, then moves on to the dialer step. On API 29 and up the role decides:
        // not held reopens the role request, held leads to the autostart check. Below 29 it
        // compares the default dialer package.
        allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                TelecomManager telecomManager = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    RoleManager roleManager = (RoleManager) ActivityAllOption.this.getSystemService(ROLE_SERVICE);
                    if (!roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                        openDefaultAppDialog(ActivityAllOption.this);
                    } else {
                        // The stored flag is set before deviceCheck runs, so the autostart prompt
                        // is reached through this path only while the flag is still false.
                        if (!sharedPref.getAutoStart()) {
                            sharedPref.setAutoStart(true);
                            deviceCheck();
                        }
                    }

                } else {

                    // TelecomManager is fetched from API 21. The default dialer is read only from
                    // API 23, where getDefaultDialerPackage exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        telecomManager = (TelecomManager) ActivityAllOption.this.getSystemService(Context.TELECOM_SERVICE);
                    }
                    boolean isAlreadyDefaultDialer = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        isAlreadyDefaultDialer = ActivityAllOption.this.getPackageName().equals(telecomManager.getDefaultDialerPackage());
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!isAlreadyDefaultDialer) {
                            final Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                                    .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, ActivityAllOption.this.getPackageName());
                            ActivityAllOption.this.startActivity(intent);
                        }
                    }
                }

            }
        });

        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1000 comes from the notification-listener settings screen opened in
        // disclaimDialogBox. The allow button is enabled here when the overlay permission is also
        // held, and under code 2000 when this access is.
        if (requestCode == 1000) {
            if (NotificationManagerCompat.getEnabledListenerPackages(getApplicationContext()).contains("com.zentalix.callernamelocationtrackerss")) {
                Log.e("true", "Yes");

                tick1.setImageResource(R.drawable.permission_accept);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.canDrawOverlays(ActivityAllOption.this)) {
                        allow.setEnabled(true);
                        allow.setBackgroundResource(R.drawable.blackbutton);
                    }
                }

            }
        }
        // Code 2000 comes from the overlay settings screen, opened both from the disclaimer and
        // after all runtime permissions are granted; only the disclaimer has a tick2 to update.
        if (requestCode == 2000) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(ActivityAllOption.this) && tick2 != null) {
                    tick2.setImageResource(R.drawable.permission_accept);
                    if (NotificationManagerCompat.getEnabledListenerPackages(getApplicationContext()).contains("com.zentalix.callernamelocationtrackerss")) {
                        allow.setEnabled(true);
                        allow.setBackgroundResource(R.drawable.blackbutton);
                    }
                }
            }
        }
        // On API 29 and up both outcomes of the role request call checkPermission, so the
        // permission request follows whether the user accepted the role or not.
        if (requestCode == DEFAULT_APP_REQ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                RoleManager roleManager = (RoleManager) ActivityAllOption.this.getSystemService(ROLE_SERVICE);
                if (!roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        checkPermission();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        checkPermission();
                    }
                }
            }
        }

        // The change-default-dialer screen used below API 29 returns here, and checkPermission
        // follows whatever the user chose.
        if (requestCode == SETAS_DEFAULT_DIALER) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkPermission();
            }
        }


    }

    /**
     * Asks for the ten runtime permissions unless all are already granted; if all are granted it
     * does nothing. The request returns through onRequestPermissionsResult with
     * MY_PERMISSIONS_REQUEST_CODE.
     */
    public void checkPermission() {

        // The same sum test as in onResume: 0 means all ten are granted, and any denial makes it
        // negative.
        int permissionSum = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CONTACTS) +
                ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CONTACTS) + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) +
                ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) +
                ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE) + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.MODIFY_AUDIO_SETTINGS) +
                ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                + ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permissionSum != PackageManager.PERMISSION_GRANTED) {

            // If the system advises a rationale for any of the ten, an explanation dialog comes
            // first and its OK button sends the request. Otherwise the request goes out at once.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_CONTACTS) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_CONTACTS) || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CALL_PHONE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.READ_PHONE_STATE) || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.MODIFY_AUDIO_SETTINGS) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
                dialog.setMessage("Camera, Read Contacts and Write External" +
                        " Storage permissions are required to do the task.");
                dialog.setTitle("Please grant those permissions");
                dialog.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                                                Manifest.permission.READ_PHONE_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                        MY_PERMISSIONS_REQUEST_CODE);
                            }
                        });
                // Cancel has no listener, so it just closes the explanation dialog and nothing is
                // requested.
                dialog.setNeutralButton("Cancel", null);
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();

            } else {
                // Same array and order as in the dialog branch. onRequestPermissionsResult reads
                // its results by index 0 to 9.
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                                Manifest.permission.READ_PHONE_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        MY_PERMISSIONS_REQUEST_CODE);
            }
        }

    }

    /**
     * Offers to open a maker-specific autostart settings screen chosen from the device maker or
     * brand, unless the user has ticked skip before. Devices that match no branch get no dialog.
     */
    public void deviceCheck() {

        mPreference = new Preference(this);

        String manufacturer = Build.MANUFACTURER;
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View dialogLayout = layoutInflater.inflate(R.layout.callerscreen_checkbox, null);

        // "checked" means skip. Any other stored value, including the default, lets the dialog
        // show.
        String skip = mPreference.getString("skipMessage", "NOT checked");

        final Dialog dialog = new Dialog(this, R.style.Transparent);
        dialog.setContentView(dialogLayout);
        TextView txtAllow = dialogLayout.findViewById(R.id.tvallow);
        TextView txtMessage = dialogLayout.findViewById(R.id.tvptext);

        txtMessage.setText("Your device requires additional AUTO START permission to work efficiently.");

        final CheckBox checkBox = dialogLayout.findViewById(R.id.skip);

        // The listener reads PACKAGE_NAME and PACKAGE_ACITIVITY when clicked, after the branches
        // below have assigned them, not when it is set.
        txtAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // A ticked box stores "checked" so later calls skip the dialog; otherwise the
                    // earlier value is written back.
                    mPreference.setString("skipMessage", checkBox.isChecked() ? "checked" : skip);

                    Intent intent = new Intent();
                    // If the named component is not installed, startActivity throws, the empty
                    // catch swallows it, and the toast after it is not shown.
                    intent.setComponent(new ComponentName(PACKAGE_NAME, PACKAGE_ACITIVITY));
                    startActivity(intent);

                    Toast.makeText(getApplicationContext(), "Turn on autostart for this app from the list", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        });

        // The first branch tests Build.MANUFACTURER and the rest test Build.BRAND, each ignoring
        // case. Only the first match sets the target screen.
        if (manufacturer.equalsIgnoreCase("Xiaomi")) {
            PACKAGE_NAME = "com.miui.securitycenter";
            PACKAGE_ACITIVITY = "com.miui.permcenter.autostart.AutoStartManagementActivity";
            if (skip.equals("checked")) {

            } else {
                dialog.show();
            }
        } else if (Build.BRAND.equalsIgnoreCase("Letv")) {
            PACKAGE_NAME = "com.letv.android.letvsafe";
            PACKAGE_ACITIVITY = "com.letv.android.letvsafe.AutobootManageActivity";
            if (skip.equals("checked")) {

            } else {
                dialog.show();
            }
        } else if (Build.BRAND.equalsIgnoreCase("Honor")) {
            PACKAGE_NAME = "com.huawei.systemmanager";
            PACKAGE_ACITIVITY = "com.huawei.systemmanager.optimize.process.ProtectActivity";
            if (skip.equals("checked")) {

            } else {
                dialog.show();
            }
        } else if (Build.BRAND.equalsIgnoreCase("vivo")) {
            PACKAGE_NAME = "com.vivo.permissionmanager";
            PACKAGE_ACITIVITY = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity";
            if (skip.equals("checked")) {

            } else {
                dialog.show();
            }
        } else if (Build.BRAND.equalsIgnoreCase("oppo")) {
            PACKAGE_NAME = "com.coloros.safecenter";
            PACKAGE_ACITIVITY = "com.coloros.safecenter.permission.startup.StartupAppListActivity";
            if (skip.equals("checked")) {

            } else {
                dialog.show();
            }
        } else if (Build.BRAND.equalsIgnoreCase("oneplus")) {
            // This branch sets the target screen but has no dialog.show(), so on these devices no
            // prompt appears.
            PACKAGE_NAME = "com.oneplus.security";
            PACKAGE_ACITIVITY = "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity";
        } else {

        }
    }

    /**
     * Starts a download into the My_Video folder for the first theme named "Falling Stars" whose
     * file is not there yet. It stops after starting one, and if the file already exists nothing
     * is downloaded.
     */
    public void setDownloadVideos(ArrayList<Theme> list){

         // The folder path is built from the public Downloads directory plus "My_Video". mkdir
         // creates only that last level.
         rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "My_Video";

        File file = new File(rootDir);
        if (!file.exists()) {
            file.mkdir();
        }

        // The loop bound comes from basicArrayList while names are read from list. Both callers in
        // this class pass basicArrayList itself, so the two agree.
        for (int i=0; i<basicArrayList.size(); i++) {
            String fileName = list.get(i).getName() + ".mp4";
            // The file name is the theme name plus ".mp4", compared ignoring case. For example, a
            // theme named "falling stars" also matches.
            if (fileName.equalsIgnoreCase("Falling Stars.mp4")){
                File file1 = new File(file, fileName);
                if (!file1.exists()) {
                    // position records the index whose download was started. videoDownload returns
                    // the downloader's request id, which is kept only in a local variable.
                    position = i;
                    int myDownloadId = videoDownload(basicArrayList.get(i).getThemeImage(), rootDir, fileName);
                    break;
                }
            }
        }
    }

    /**
     * Handles the permission results. Code 1 only toasts on denial. MY_PERMISSIONS_REQUEST_CODE
     * continues the setup chain when all ten are granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                Toast.makeText(AppController.getInstance(), "Permission is denied !", Toast.LENGTH_SHORT).show();

            }

        }
        if (requestCode == MY_PERMISSIONS_REQUEST_CODE) {
            // Sums the ten results in the order requested in checkPermission. As with the checks,
            // the sum is 0 only when every permission is granted.
            if (grantResults.length > 0 && (grantResults[0] + grantResults[1] + grantResults[2] + grantResults[3] + grantResults[4] + grantResults[5] + grantResults[6] + grantResults[7] + grantResults[8] + grantResults[9] == PackageManager.PERMISSION_GRANTED)) {
                // permission was granted
              if (basicArrayList.size() != 0) {
                  Log.e("Download","Yes");
                  setDownloadVideos(basicArrayList);
              }

                // After the grant, the overlay settings screen opens if overlay access is missing.
                // Its result comes back under code 2000, where tick2 may still be null.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !(Settings.canDrawOverlays(ActivityAllOption.this))){
                    Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    myIntent.setData(Uri.fromParts("package", "com.zentalix.callernamelocationtrackerss", null));
                    this.startActivityForResult(myIntent, 2000);
                }
            }
        }

    }

    /**
     * Starts the default-dialer step and calls checkPermission directly when the app is already
     * the dialer before API 29. Any exception is printed and swallowed, so a failure ends the
     * chain here.
     */
    public void openDefaultAppDialog(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // On API 29 and up the role request always goes out, even if the role is held. The
                // result arrives as DEFAULT_APP_REQ.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    RoleManager roleManager = (RoleManager) context.getSystemService(Context.ROLE_SERVICE);
                    Intent roleRequestIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                    ((Activity) context).startActivityForResult(roleRequestIntent, DEFAULT_APP_REQ);
                } else {
                    // Between API 23 and 28 the dialer is compared by package name. Only when this
                    // app is not the dialer does the change screen open, with
                    // SETAS_DEFAULT_DIALER.
                    TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
                    boolean isAlreadyDefaultDialer = this.getPackageName().equals(telecomManager.getDefaultDialerPackage());
                    if (!isAlreadyDefaultDialer) {
                        startActivityForResult(
                                new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                                        .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName()),
                                SETAS_DEFAULT_DIALER);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            checkPermission();
                        }
                    }
                }
            } else {
                // The same comparison on the pre-API 23 path, inside the try, so a throw there is
                // caught below.
                TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
                boolean isAlreadyDefaultDialer = this.getPackageName().equals(telecomManager.getDefaultDialerPackage());
                if (!isAlreadyDefaultDialer) {
                    startActivityForResult(
                            new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                                    .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName()),
                            SETAS_DEFAULT_DIALER);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        checkPermission();
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the disclaimer only when both notification-listener access and overlay access are
     * missing. If either is held, it checks the dialer instead and asks again when this app is not
     * the default.
     */
    @Override
    public void onRefresh() {
        if (!NotificationManagerCompat.getEnabledListenerPackages(getApplicationContext()).contains("com.zentalix.callernamelocationtrackerss") && !Settings.canDrawOverlays(this)) {
            disclaimDialogBox();
        } else {
            TelecomManager telecomManager = null;
            // On API 29 and up, a missing role reopens the role request through
            // openDefaultAppDialog. A held role only logs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                RoleManager roleManager = (RoleManager) ActivityAllOption.this.getSystemService(ROLE_SERVICE);
                if (!roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                    Log.e("@@T", "AAIVO");
                    openDefaultAppDialog(this);
                } else {
                    Log.e("@@F", "AAIVO");
                }
            } else {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    telecomManager = (TelecomManager) ActivityAllOption.this.getSystemService(Context.TELECOM_SERVICE);
                }
                // Between API 23 and 28 the change-default-dialer screen opens directly with
                // SETAS_DEFAULT_DIALER, so its result leads on to checkPermission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (!getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                        Log.e("@@JT", "AAIVO");
                        startActivityForResult(new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, this.getPackageName()), SETAS_DEFAULT_DIALER);
                    } else {
                        Log.e("@@JF", "AAIVO");
                    }
                }
            }

        }
    }

    /**
     * Keeps every link the privacy page follows inside the dialog's WebView and hides the spinner
     * when a page finishes.
     */
    public class PrivacyWebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the address in the same view and returns true, so no external browser is
            // launched for links.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Uses the outer progressBar field, which showPrivacy sets to the spinner of the
            // current dialog.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

    /**
     * Forwards the tapped list position to selectItem, so positions match the drawerItem array.
     */
    public class DrawerItemClickListener implements android.widget.AdapterView.OnItemClickListener {

        private DrawerItemClickListener() {
        }

        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            selectItem(position);
        }
    }

    /**
     * Starts an asynchronous download of url to path/fileName and returns the id that PRDownloader
     * assigns. None of the listeners act on start, pause, cancel, progress, completion or error.
     */
    public int videoDownload(String url, String path, String fileName){
        return PRDownloader.download(url, path, fileName)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                    }

                    @Override
                    public void onError(Error error) {
                    }
                });
    }

    /**
     * Points a preview player at url and shows the video only once its first frame renders. Until
     * then the spinner stays and the player may stay hidden.
     */
    public void setVideoData(VideoView videoView, ProgressBar progressBar, String url) {
        try {
            // If setVideoPath throws, the spinner is shown and start() still runs below.
            videoView.setVideoPath(url);
        } catch (Exception e) {
            progressBar.setVisibility(View.VISIBLE);
        }

        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The info listener is set only after preparation, so the first-frame event is
                // caught on the prepared player.
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {

                        // Only the first-frame event is consumed. Returning true for it and false
                        // for others leaves other info events unhandled.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            videoView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            return true;
                        }
                        return false;
                    }
                });
                mp.start();
                // Looping is set after start, so the clip replays without end while the preview is
                // on screen.
                mp.setLooping(true);
            }
        });

        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own. The failure is only logged and the spinner stays.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.d("video", "setOnErrorListener ");
                return true;
            }
        });
    }


}

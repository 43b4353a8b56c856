/*
 * Shows a swipeable carousel of caller-screen video themes taken from
 * ButtonPositionHolder.videoList, opening at videoIndex. Each page loops the theme's mp4 if it
 * already sits in Downloads/My_Video; otherwise it shows the theme's thumbnail. The blurred
 * background follows the current page. The rlSet label decides what a tap does: "Download" fetches
 * the file through PRDownloader with a circular progress overlay, while "Set Screen" asks to
 * become the default dialer and then stores the file path as the caller screen in SharedPref.
 * onCreate must call init before setListener and setDefault, because both use the views that init
 * finds.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.zentalix.callernamelocationtrackerss.R;
import com.sdk.ads.adsCode.AllAdsKeyPlace;

import java.io.File;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.BlurDrawables;
import unnamed.ButtonPositionHolder;
import unnamed.ZoomPageTransformer;

public class NewVideoShowActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the RoleManager dialer request on Android 10 and up. SETAS_DEFAULT_DIALER
     * tags the TelecomManager prompt used on older versions.
     */
    public static final int DEFAULT_APP_REQ = 320;
    private static final int SETAS_DEFAULT_DIALER = 197;
    public CircularProgressIndicator circularProgress;
    /**
     * Absolute path of the selected theme's mp4, written on each rlSet tap. onActivityResult
     * stores whatever this holds when the prompt returns.
     */
    public String fileName;
    public ImageView imgBack;
    public ImageView immgBg;
    public int progree = 0;
    public ConstraintLayout progressllayout;
    public RelativeLayout rlBlur;
    public RelativeLayout rlSet;
    /**
     * Index of the page on screen, updated by onPageSelected. onClick and onDownloadComplete read
     * it to choose the theme.
     */
    public int selectposition;
    public SharedPref sharedPref;
    public TextView txtSet;
    private ViewPager mViewPager;

    private void setDefault() {
        // Keeps up to three pages on each side of the current one instantiated, so nearby pages
        // keep their loaded video or thumbnail while swiping.
        this.mViewPager.setOffscreenPageLimit(3);
        this.mViewPager.setAdapter(new MyPagerAdapter(ButtonPositionHolder.videoList, this));
        this.mViewPager.setPageMargin(40);
        // videoIndex must be a valid index into videoList, or get throws IndexOutOfBoundsException
        // here.
        this.mViewPager.setCurrentItem(ButtonPositionHolder.videoIndex);
        setDownloadText(ButtonPositionHolder.videoIndex);
        this.selectposition = ButtonPositionHolder.videoIndex;
        // The listener is added only after setCurrentItem, so the starting page's background and
        // label are set here by hand.
        Glide.with(this).load(ButtonPositionHolder.videoList.get(ButtonPositionHolder.videoIndex).getThumbnail()).apply(RequestOptions.centerCropTransform()).into(this.immgBg);
        this.mViewPager.setPageTransformer(true, new ZoomPageTransformer());
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                NewVideoShowActivity.this.selectposition = i;
                Glide.with(NewVideoShowActivity.this).load(ButtonPositionHolder.videoList.get(i).getThumbnail()).apply(RequestOptions.centerCropTransform()).into(NewVideoShowActivity.this.immgBg);
                NewVideoShowActivity.this.setDownloadText(i);
            }
        });
    }

    private void setListener() {
        this.rlSet.setOnClickListener(this);
        this.imgBack.setOnClickListener(this);
    }

    /**
     * url is getThemeImage's value, dirPath the target folder and videoFileName the file name. The
     * downloader is set up again on every call before the request is queued.
     */
    public void startVideoDownload(String url, String dirPath, String videoFileName) {
        // The downloader is configured to keep download state in a database. videoDownload queues
        // the request and returns its id, which is then passed to resume.
        PRDownloader.initialize(this, PRDownloaderConfig.newBuilder().setDatabaseEnabled(true).build());
        PRDownloader.resume(videoDownload(url, dirPath, videoFileName));
        this.progree = 0;
    }

    public void init() {
        this.sharedPref = new SharedPref(this);
        this.immgBg = (ImageView) findViewById(R.id.immgBg);
        this.txtSet = (TextView) findViewById(R.id.txtSet);
        this.rlSet = (RelativeLayout) findViewById(R.id.rlSet);
        this.imgBack = (ImageView) findViewById(R.id.imgBack);
        this.mViewPager = findViewById(R.id.cardViewPager);
        this.progressllayout = (ConstraintLayout) findViewById(R.id.progressllayout);
        this.circularProgress = (CircularProgressIndicator) findViewById(R.id.circularProgress);
        this.rlBlur = (RelativeLayout) findViewById(R.id.rlBlur);
        // The blur background is built once, at setup.
        this.rlBlur.setBackground(BlurDrawables.createBlurBackground(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android 10+: the dialer role was requested through RoleManager
        if (requestCode == DEFAULT_APP_REQ && Build.VERSION.SDK_INT >= 29) {
            // resultCode is not checked on this path. The path is stored only if the app actually
            // holds the dialer role after the prompt, and the random-video flag is switched off
            // first.
            if (((RoleManager) getSystemService("role")).isRoleHeld("android.app.role.DIALER")) {
                if (this.sharedPref.getRandomVideo()) {
                    this.sharedPref.setRandomVideo(false);
                }
                this.sharedPref.setCallerScreen(this.fileName);
                Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
            }
        }
        // On the older path, the path is stored only when the user accepted the
        // change-default-dialer prompt.
        if (requestCode == SETAS_DEFAULT_DIALER && resultCode == RESULT_OK) {
            if (this.sharedPref.getRandomVideo()) {
                this.sharedPref.setRandomVideo(false);
            }
            if (this.sharedPref.getRandomVideo()) {
                this.sharedPref.setRandomVideo(false);
            }
            this.sharedPref.setCallerScreen(this.fileName);
            Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Closing goes through AllAdsKeyPlace.CloseActivityWithAds instead of finish, the same as
        // the imgBack tap.
        AllAdsKeyPlace.CloseActivityWithAds(this, "True");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.imgBack) {
            if (id == R.id.rlSet) {
                // mkdir creates only the last folder, inside the public Downloads directory.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "My_Video");
                if (!file.exists()) {
                    file.mkdir();
                }
                // The file name is the theme name plus ".mp4"; for example, a theme named Neon
                // gives Downloads/My_Video/Neon.mp4. setDownloadText and instantiateItem build the
                // same name, so the label, the preview and the download all point at one file.
                String videoFileName = ButtonPositionHolder.videoList.get(this.selectposition).getName() + ".mp4";
                this.fileName = new File(file, videoFileName).getAbsolutePath();
                // setDownloadText writes only these two strings, so the label is matched against
                // them exactly. Any other text makes the tap do nothing.
                if (this.txtSet.getText().equals("Set Screen")) {
                    openDefaultAppDialog(this);
                } else if (this.txtSet.getText().equals("Download")) {
                    this.progressllayout.setVisibility(View.VISIBLE);
                    // The theme's getThemeImage value is used as the download URL, and the file is
                    // saved under the name built above.
                    startVideoDownload(ButtonPositionHolder.videoList.get(this.selectposition).getThemeImage(), file.getAbsolutePath(), videoFileName);
                }
            }
        } else {
            AllAdsKeyPlace.CloseActivityWithAds(this, "True");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_video_show);
        init();
        setListener();
        setDefault();
    }

    /**
     * Uses one of three API ranges. Below 23 and from 23 to 28, if the app is already the default
     * dialer, the path is stored at once with no prompt; otherwise the TelecomManager prompt opens
     * and onActivityResult finishes the job. On 29 and up, the role request always opens.
     */
    public void openDefaultAppDialog(Context context) {
        try {
            if (Build.VERSION.SDK_INT < 23) {
                TelecomManager telecomManager = (TelecomManager) getSystemService("telecom");
                if (!getPackageName().equals(telecomManager.getDefaultDialerPackage())) {
                    startActivityForResult(new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER").putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", getPackageName()), SETAS_DEFAULT_DIALER);
                } else {
                    if (this.sharedPref.getRandomVideo()) {
                        this.sharedPref.setRandomVideo(false);
                    }
                    this.sharedPref.setCallerScreen(this.fileName);
                    Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
                }
            } else if (Build.VERSION.SDK_INT >= 29) {
                ((Activity) context).startActivityForResult(((RoleManager) context.getSystemService("role")).createRequestRoleIntent("android.app.role.DIALER"), DEFAULT_APP_REQ);
            } else {
                TelecomManager telecomManager2 = (TelecomManager) getSystemService("telecom");
                if (!getPackageName().equals(telecomManager2.getDefaultDialerPackage())) {
                    startActivityForResult(new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER").putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", getPackageName()), SETAS_DEFAULT_DIALER);
                    return;
                }
                if (this.sharedPref.getRandomVideo()) {
                    this.sharedPref.setRandomVideo(false);
                }
                this.sharedPref.setCallerScreen(this.fileName);
                Toast.makeText(this, "Successfull Set Caller", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * The label reflects whether theme i's mp4 exists: "Set Screen" if it does, "Download" if not.
     * It is recomputed on page change and after a finished download.
     */
    public void setDownloadText(int i) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "My_Video");
        if (!file.exists()) {
            file.mkdir();
        }
        if (new File(file, ButtonPositionHolder.videoList.get(i).getName() + ".mp4").exists()) {
            this.txtSet.setText("Set Screen");
        } else {
            this.txtSet.setText("Download");
        }
    }

    /**
     * Starts playback of a local file. Once the player is prepared it loops, and the spinner gives
     * way to the video only when the first frame renders.
     */
    public void setVideoData(final VideoView videoView, final ProgressBar progressBar, String str) {
        try {
            videoView.setVideoPath(str);
        } catch (Exception unused) {
            // If setVideoPath throws, the spinner is simply left visible.
            progressBar.setVisibility(View.VISIBLE);
        }
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                        // 3: first video frame rendered
                        if (what != MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            return false;
                        }
                        videoView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        return true;
                    }
                });
                mediaPlayer.start();
                // Looping keeps the preview repeating for as long as the page exists.
                mediaPlayer.setLooping(true);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
                Log.d("video", "setOnErrorListener ");
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                return true;
            }
        });
    }

    /**
     * Builds the download request, attaches listeners, starts it and returns its download id. The
     * start, pause and cancel listeners do nothing. Only progress, completion and error touch the
     * UI.
     */
    public int videoDownload(String url, String dirPath, String videoFileName) {
        return PRDownloader.download(url, dirPath, videoFileName).build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
            }
        }).setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {
            }
        }).setOnCancelListener(new OnCancelListener() {
            public void onCancel() {
            }
        }).setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress downloadProgress) {
                // The percentage is taken in long arithmetic, multiplying before dividing. For
                // example, 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25.
                // Dividing first would stay at 0 until the download ends.
                NewVideoShowActivity.this.circularProgress.setCurrentProgress((downloadProgress.currentBytes * 100L) / downloadProgress.totalBytes);
            }
        }).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                Toast.makeText(NewVideoShowActivity.this, "Download Successful", Toast.LENGTH_SHORT).show();
                NewVideoShowActivity.this.progressllayout.setVisibility(View.GONE);
                // The label is set again for the theme shown now, which may not be the one just
                // downloaded. Once its file is there, the next tap on rlSet opens the dialer
                // request instead of downloading again.
                NewVideoShowActivity.this.setDownloadText(NewVideoShowActivity.this.selectposition);
            }

            @Override
            public void onError(Error downloadException) {
                // The label is left as it was, so it still reads "Download" and the next tap
                // starts a new download.
                Toast.makeText(NewVideoShowActivity.this, R.string.themes_download_failed, Toast.LENGTH_SHORT).show();
                NewVideoShowActivity.this.progressllayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * setDefault passes ButtonPositionHolder.videoList as the list, so mData and videoList at one position
     * name the same theme.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private List<Theme> mData;
        private Context mContext;

        public MyPagerAdapter(List<Theme> list, Context context) {
            this.mData = list;
            this.mContext = context;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object returned by instantiateItem is the page view itself, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return this.mData.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated fresh. The view serves as the page key, which is why
            // isViewFromObject compares by identity.
            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.cardviewpager_video_item, container, false);
            ImageView imageView = itemView.findViewById(R.id.img_card_item);
            VideoView videoView = itemView.findViewById(R.id.item_video);
            ProgressBar progressBar = itemView.findViewById(R.id.progress);
            ConstraintLayout constraintLayout = itemView.findViewById(R.id.progressllayout);
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "My_Video");
            if (!file.exists()) {
                file.mkdir();
            }
            // The file name comes from videoList and the thumbnail from mData. This works because
            // setDefault passes the same list.
            File file2 = new File(file, ButtonPositionHolder.videoList.get(position).getName() + ".mp4");
            // Downloaded themes play as video, others show their thumbnail
            if (file2.exists()) {
                videoView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                NewVideoShowActivity.this.setVideoData(videoView, progressBar, file2.getAbsolutePath());
            } else {
                videoView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                Glide.with(this.mContext).load(this.mData.get(position).getThumbnail()).into(imageView);
            }
            // The view is attached here and returned as the key that destroyItem later removes.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}

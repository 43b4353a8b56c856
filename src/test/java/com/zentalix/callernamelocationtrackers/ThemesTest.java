/*
 * Checks the caller-screen theme screens. A fresh server from HomeTest runs for each test.
 * Activities are driven by clicks or by results handed back with receiveResult, and the outcomes
 * are read from started intents, toasts, views and shared preferences. Screens that load over the
 * network are polled with await, which idles the main looper between short real sleeps. The
 * viewers read the static ButtonPositionHolder list and index, so tests fill those before building
 * them. Setting a caller screen goes through a dialer-role request that grantDialerRole answers.
 */
package com.zentalix.callernamelocationtrackers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.telecom.TelecomManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.callernamelocationtrackers.CallerScreen.CustomThemeActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.DownloadedCallerActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.HomeBannerActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.NewDiffernetCallerActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.NewImageShowActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.NewVideoShowActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.OfflinePreviewActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.PhotoCallscreen_HomeActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.PhotoPhoneDialer_HomeActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.SharedPref;
import com.zentalix.callernamelocationtrackers.CallerScreen.Theme;
import com.zentalix.callernamelocationtrackers.CallerScreen.Utils.Preference;
import com.zentalix.callernamelocationtrackers.activity.ActivityMore;
import com.zentalix.callernamelocationtrackers.activity.DashboardPreviewActivity;
import com.zentalix.callernamelocationtrackers.activity.NewNumLocatorActivity;
import com.zentalix.callernamelocationtrackers.activity.OnlineAbstractActivity;
import com.zentalix.callernamelocationtrackers.activity.OnlineLiveWallpaperActivity;
import com.zentalix.callernamelocationtrackers.activity.OnlineThemeActivity;
import com.zentalix.callernamelocationtrackers.livelocation.DashboardActivity;
import com.zentalix.callernamelocationtrackerss.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.AppPrefs;
import unnamed.ButtonPositionHolder;

/** The caller-screen theme jobs, against the stub server's theme JSON and media. */
@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = HomeTest.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 400 times at 25 ms, about 10 s of wall time, running posted main-looper work
     * each round so callbacks from network threads land. The final check fails the test if the
     * condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls see successive
     * starts. With nothing started this gives "null", and for an implicit intent its text, so a
     * failed assertEquals shows what was started.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName();
    }

    /**
     * Downloaded videos sit under Downloads/My_Video in public external storage, named by theme
     * name plus .mp4.
     */
    private static File myVideo(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "My_Video/" + name);
    }

    /**
     * Expects the pending request to use code 320. It marks the dialer role as held on the shadow
     * RoleManager and only then returns RESULT_OK, so the activity finds the role granted when the
     * result arrives.
     */
    private static void grantDialerRole(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(320, request.requestCode);
        shadowOf(activity.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_DIALER);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void homeBannerTilesOpenTheTwoHubs() {
        // hotlinks is static. One promo gives the extra-apps list exactly one row and makes the
        // More section show; it is cleared again so later screens don't see it.
        ButtonPositionHolder.hotlinks.clear();
        ButtonPositionHolder.hotlinks.add(HomeTest.promo("Photo Dialer", "com.example.photodialer"));
        HomeBannerActivity activity = Robolectric.buildActivity(HomeBannerActivity.class).setup().get();
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.extraApp)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llMore).getVisibility());
        ButtonPositionHolder.hotlinks.clear();
        activity.findViewById(R.id.photophonedailer).performClick();
        assertEquals(PhotoPhoneDialer_HomeActivity.class.getName(), next(activity));
        activity.findViewById(R.id.photocallmaker).performClick();
        assertEquals(PhotoCallscreen_HomeActivity.class.getName(), next(activity));
    }

    @Test
    public void hubLoadsTheJsonAndItsCardsOpenTheLists() throws Exception {
        NewDiffernetCallerActivity activity = Robolectric.buildActivity(NewDiffernetCallerActivity.class).setup().get();
        // The server's theme JSON yields 2 caller themes, 4 live wallpapers and 3 wallpapers. The
        // other two lists are checked only after the callers have arrived.
        await(() -> activity.callerArrayList.size() == 2);
        assertEquals(4, activity.liveArrayList.size());
        assertEquals(3, activity.wallArrayList.size());
        // next takes one intent per click, so clicks and asserts must stay paired in this order.
        activity.findViewById(R.id.mainCard).performClick();
        assertEquals(OnlineLiveWallpaperActivity.class.getName(), next(activity));
        activity.findViewById(R.id.wallPaperMore).performClick();
        assertEquals(OnlineAbstractActivity.class.getName(), next(activity));
        activity.findViewById(R.id.mainCard2).performClick();
        assertEquals(OnlineAbstractActivity.class.getName(), next(activity));
        activity.findViewById(R.id.callerMore).performClick();
        assertEquals(OnlineThemeActivity.class.getName(), next(activity));
        activity.findViewById(R.id.imggDownload).performClick();
        assertEquals(DownloadedCallerActivity.class.getName(), next(activity));
    }

    @Test
    public void hubKeepsParsingPastAnEmptySection() throws Exception {
        // Writes JSON under cache/server at the path the server serves themes from: an empty
        // Live_Wallpaper array, then one Caller_Images entry.
        File data = new File(RuntimeEnvironment.getApplication().getCacheDir(), "server");
        File json = new File(data, AppPrefs.THEME_JSON_PATH);
        json.getParentFile().mkdirs();
        Files.write(json.toPath(), ("{\"video_baseurl\":\"\",\"img_baseurl\":\"\",\"theme_category_cnt\":0,\"theme_category_url\":\"\",\"Live_Wallpaper\":[],"
                + "\"Caller_Images\":[{\"folder_name\":\"o\",\"thumbnail\":\"o.webp\",\"themeImage\":\"o.webp\",\"name\":\"Ocean\",\"contentType\":\"image\"}]}").getBytes());
        // The property is set before the restart and cleared right after, so only this server uses
        // the custom data and later ones get the default.
        server.stop();
        System.setProperty("stub.server.data", data.getPath());
        server = HomeTest.startServer();
        System.clearProperty("stub.server.data");
        NewDiffernetCallerActivity activity = Robolectric.buildActivity(NewDiffernetCallerActivity.class).setup().get();
        // One caller theme shows that parsing went on past the empty array.
        await(() -> activity.callerArrayList.size() == 1);
    }

    @Test
    public void hubDrawerRowsOpenTheirTargets() {
        NewDiffernetCallerActivity activity = Robolectric.buildActivity(NewDiffernetCallerActivity.class).setup().get();
        ListView rows = activity.findViewById(R.id.left_drawer);
        Class<?>[] targets = {HomeBannerActivity.class, DashboardActivity.class, NewNumLocatorActivity.class};
        // Rows 1 to 3 start the classes in targets, in order. The row number is passed as both
        // position and id; row 0 is never clicked.
        for (int row = 1; row <= 3; row++) {
            rows.performItemClick(null, row, row);
            assertEquals(targets[row - 1].getName(), next(activity));
        }
        // Row 4 shares through a chooser, row 5 opens a market URI, row 6 starts ActivityMore, and
        // row 7 opens a dialog whose WebView loads the privacy page.
        rows.performItemClick(null, 4, 4);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        rows.performItemClick(null, 5, 5);
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        rows.performItemClick(null, 6, 6);
        assertEquals(ActivityMore.class.getName(), next(activity));
        rows.performItemClick(null, 7, 7);
        assertEquals("http://policy-host.example/privacypolicy.html",
                shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void cameraPhotoIsSavedAndAddedThenTheCustomCardOpensTheGrid() throws Exception {
        NewDiffernetCallerActivity activity = Robolectric.buildActivity(NewDiffernetCallerActivity.class).setup().get();
        // With only the ADD entry in the custom list, this card opens a choice dialog; item 0 is
        // the camera.
        activity.findViewById(R.id.mainCard3).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        items.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result carries its picture as the bitmap extra named data; 8 by 8 pixels is
        // enough.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // ADD plus the new photo makes 2, and the photo's file must have been written.
        assertEquals(2, activity.getCustomList().size());
        assertTrue(new File(activity.getCustomList().get(1).getThemeImage()).exists());
        // Now that a photo is in the list, the same card opens the grid instead of the dialog.
        activity.findViewById(R.id.mainCard3).performClick();
        assertEquals(CustomThemeActivity.class.getName(), next(activity));
    }

    @Test
    public void galleryPickIsAddedAndBecomesThePhotoCallScreenBackground() throws Exception {
        NewDiffernetCallerActivity activity = Robolectric.buildActivity(NewDiffernetCallerActivity.class).setup().get();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The activity turns the picked content URI into a file path by querying the DATA column,
        // so a RoboCursor registered for that URI returns the PNG's path.
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{picked.getAbsolutePath()}});
        android.net.Uri uri = android.net.Uri.parse("content://gallery.test/images/7");
        shadowOf(activity.getContentResolver()).setCursor(uri, cursor);
        Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
        // Request code 20 is the gallery pick; the result carries only the URI.
        activity.startActivityForResult(pick, 20);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(picked.getAbsolutePath(), activity.getCustomList().get(1).getThemeImage());
        // Comman.editor is assigned now, so the photo call screen's "MyPref" says "bg".
        assertEquals("bg", activity.getSharedPreferences("MyPref", 0).getString("type", ""));
    }

    @Test
    public void undecodableGalleryPickDoesNotBecomeTheBackground() throws Exception {
        // Three bytes in no image format, used for both a failing and a passing decode.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // Both the hub and the custom grid run the same checks, each starting from empty
        // preferences.
        for (Activity activity : new Activity[]{Robolectric.buildActivity(NewDiffernetCallerActivity.class).setup().get(),
                Robolectric.buildActivity(CustomThemeActivity.class).setup().get()}) {
            // With invalid data not allowed, decoding these bytes gives no bitmap. The pick must
            // then leave no background path and no bg type.
            ShadowBitmapFactory.setAllowInvalidImageData(false);
            galleryPick(activity, picked);
            assertEquals("", new Preference(activity).getString("bgThemePath", ""));
            assertEquals("", activity.getSharedPreferences("MyPref", 0).getString("type", ""));
            // After a good pick, a broken one keeps the list and the background file as they are.
            ShadowBitmapFactory.setAllowInvalidImageData(true);
            galleryPick(activity, picked);
            String background = new Preference(activity).getString("bgThemePath", "");
            long length = new File(background).length();
            String list = activity.getSharedPreferences("CUSTOM", 0).getString("custom", "");
            // Refused again, so this pick must change neither the background file nor the list.
            ShadowBitmapFactory.setAllowInvalidImageData(false);
            galleryPick(activity, picked);
            assertEquals(background, new Preference(activity).getString("bgThemePath", ""));
            assertTrue(length > 0 && length == new File(background).length());
            assertEquals(list, activity.getSharedPreferences("CUSTOM", 0).getString("custom", ""));
            // Cleared so the second activity starts from the same empty state as the first.
            for (String name : new String[]{"CUSTOM", "MyPref", "Preference"}) {
                activity.getSharedPreferences(name, 0).edit().clear().commit();
            }
        }
    }

    /**
     * Sends a pick through the activity's full result path: a cursor maps the URI to the file,
     * then request 20 is answered with that URI.
     */
    private static void galleryPick(Activity activity, File picked) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        cursor.setResults(new Object[][]{{picked.getAbsolutePath()}});
        Uri uri = Uri.parse("content://gallery.test/images/8");
        shadowOf(activity.getContentResolver()).setCursor(uri, cursor);
        Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
        activity.startActivityForResult(pick, 20);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void listsShowTheirSectionAndOpenTheViewers() throws Exception {
        OnlineThemeActivity images = Robolectric.buildActivity(OnlineThemeActivity.class).setup().get();
        RecyclerView imageList = images.findViewById(R.id.recyclerView);
        // Rows exist as children only after the adapter has bound and laid them out. Clicking the
        // second row stores index 1 and the list in the static holder for the viewer.
        await(() -> imageList.getAdapter() != null && imageList.getChildCount() == 2);
        imageList.getChildAt(1).performClick();
        assertEquals(NewImageShowActivity.class.getName(), next(images));
        assertEquals(1, ButtonPositionHolder.videoIndex);
        assertEquals("Sunset", ButtonPositionHolder.videoList.get(1).getName());

        OnlineLiveWallpaperActivity videos = Robolectric.buildActivity(OnlineLiveWallpaperActivity.class).setup().get();
        RecyclerView videoList = videos.findViewById(R.id.recyclerView);
        // Counts adapter items rather than laid-out children.
        await(() -> videoList.getAdapter() != null && videoList.getAdapter().getItemCount() == 4);
        videoList.getChildAt(0).performClick();
        assertEquals(NewVideoShowActivity.class.getName(), next(videos));
    }

    @Test
    public void videoDownloadsWithProgressThenIsSetAsCallerScreen() throws Exception {
        OnlineLiveWallpaperActivity list = Robolectric.buildActivity(OnlineLiveWallpaperActivity.class).setup().get();
        // openTheme(1) puts this list and index 1 into the static holder, which the viewer below
        // reads; there it is the Rain video.
        await(() -> list.themeList.size() == 4);
        list.openTheme(1);
        // Removed first so the viewer starts in its Download state; a file left by another run
        // would show Set Screen.
        myVideo("Rain.mp4").delete();
        NewVideoShowActivity activity = Robolectric.buildActivity(NewVideoShowActivity.class).setup().get();
        TextView label = activity.findViewById(R.id.txtSet);
        assertEquals("Download", label.getText().toString());
        // The first click downloads with progress shown, and the label turns to Set Screen once
        // the file is written.
        activity.findViewById(R.id.rlSet).performClick();
        assertEquals(View.VISIBLE, activity.progressllayout.getVisibility());
        await(() -> "Set Screen".contentEquals(label.getText()));
        assertTrue(myVideo("Rain.mp4").length() > 0);
        assertEquals(View.GONE, activity.progressllayout.getVisibility());
        // The second click sets the caller screen, which first asks for the dialer role.
        activity.findViewById(R.id.rlSet).performClick();
        grantDialerRole(activity);
        assertEquals(myVideo("Rain.mp4").getAbsolutePath(), new SharedPref(activity).getCallerScreen());
        assertEquals("Successfull Set Caller", ShadowToast.getTextOfLatestToast());
        // Reopened, the downloaded theme keeps its label though its neighbours are not downloaded.
        NewVideoShowActivity again = Robolectric.buildActivity(NewVideoShowActivity.class).setup().get();
        assertEquals("Set Screen", ((TextView) again.findViewById(R.id.txtSet)).getText().toString());
    }

    @Test
    public void decliningTheDialerChangeKeepsTheCallerScreen() {
        // The current screen and the candidate fileName differ, so a wrong store would show.
        new SharedPref(RuntimeEnvironment.getApplication()).setCallerScreen("/p/a.png");
        Theme rain = new Theme();
        rain.setName("Rain");
        // The viewers read the static list at the static index when they are built, so one theme
        // is put there first.
        ButtonPositionHolder.videoList.clear();
        ButtonPositionHolder.videoList.add(rain);
        ButtonPositionHolder.videoIndex = 0;
        CustomThemeActivity grid = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        grid.fileName = "/p/b.png";
        NewVideoShowActivity viewer = Robolectric.buildActivity(NewVideoShowActivity.class).setup().get();
        viewer.fileName = "/p/b.png";
        NewImageShowActivity images = Robolectric.buildActivity(NewImageShowActivity.class).setup().get();
        images.fileName = "/p/b.png";
        // Each activity gets request 197, the change-default-dialer request, back as cancelled.
        // None may store its fileName or show a toast.
        for (Activity activity : new Activity[]{grid, viewer, images}) {
            Intent change = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
            activity.startActivityForResult(change, 197);
            shadowOf(activity).receiveResult(change, Activity.RESULT_CANCELED, null);
            assertEquals("/p/a.png", new SharedPref(activity).getCallerScreen());
        }
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void failedDownloadSaysSoAndClearsTheProgress() throws Exception {
        Theme missing = new Theme();
        missing.setName("Missing");
        // The server has no file at this path, so the download fails.
        missing.setThemeImage(server.baseUrl() + "themes/video/none.mp4");
        ButtonPositionHolder.videoList.clear();
        ButtonPositionHolder.videoList.add(missing);
        ButtonPositionHolder.videoIndex = 0;
        NewVideoShowActivity activity = Robolectric.buildActivity(NewVideoShowActivity.class).setup().get();
        activity.findViewById(R.id.rlSet).performClick();
        // Hidden progress marks the end of the attempt. The failure toast must show and no partial
        // file may remain.
        await(() -> activity.progressllayout.getVisibility() == View.GONE);
        assertEquals(activity.getString(R.string.themes_download_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(!myVideo("Missing.mp4").exists());
    }

    @Test
    public void imageViewerSetsTheShownImage() {
        Theme photo = new Theme();
        photo.setName("Image");
        photo.setThemeImage("/sdcard/Pictures/a.jpg");
        ButtonPositionHolder.videoList.clear();
        ButtonPositionHolder.videoList.add(photo);
        ButtonPositionHolder.videoIndex = 0;
        // With type custom the viewer uses the theme's local image path, which becomes the caller
        // screen once the role is granted.
        NewImageShowActivity activity = Robolectric.buildActivity(NewImageShowActivity.class,
                new Intent().putExtra("type", "custom")).setup().get();
        activity.findViewById(R.id.rlSet).performClick();
        grantDialerRole(activity);
        assertEquals("/sdcard/Pictures/a.jpg", new SharedPref(activity).getCallerScreen());
    }

    @Test
    public void imageViewerPlaysTheClipOfAHomeCard() {
        Theme clip = new Theme();
        clip.setName("Rain");
        clip.setSortVideoUrl(server.baseUrl() + "themes/video/rain/clip.mp4");
        ButtonPositionHolder.videoList.clear();
        ButtonPositionHolder.videoList.add(clip);
        ButtonPositionHolder.videoIndex = 0;
        // With type .mp4 the viewer plays the theme's short clip URL in its VideoView and hides
        // the image card.
        NewImageShowActivity activity = Robolectric.buildActivity(NewImageShowActivity.class,
                new Intent().putExtra("type", ".mp4")).setup().get();
        android.widget.VideoView video = activity.findViewById(R.id.item_video);
        assertEquals(clip.getSortVideoUrl(), shadowOf(video).getVideoPath());
        assertEquals(View.GONE, activity.findViewById(R.id.img_card_item).getVisibility());
    }

    @Test
    public void customGridMarksTheCurrentScreenAndSetsAnother() {
        Context context = RuntimeEnvironment.getApplication();
        // Stored oldest first with ADD at the start, and a is made the current caller screen.
        context.getSharedPreferences("CUSTOM", 0).edit().putString("custom",
                "[{\"name\":\"ADD\"},{\"name\":\"Image\",\"themeImage\":\"/p/a.png\"},{\"name\":\"Image\",\"themeImage\":\"/p/b.png\"}]").commit();
        new SharedPref(context).setCallerScreen("/p/a.png");
        CustomThemeActivity activity = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.differentCallerRecyclerview);
        // Newest first: b, a, ADD.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.rlDone).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.rlDone).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.customCrd).getVisibility());
        // cnsWatch on b asks for the dialer role and, once it is granted, stores b.
        grid.getChildAt(0).findViewById(R.id.cnsWatch).performClick();
        grantDialerRole(activity);
        assertEquals("/p/b.png", new SharedPref(activity).getCallerScreen());
    }

    @Test
    public void customGridKeepsTheFirstCameraPhoto() {
        // The app's picture folder must not exist yet, so this covers the first save, which has to
        // create it.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(com.sdk.ads.R.string.app_name));
        assertTrue(!dir.exists());
        CustomThemeActivity activity = Robolectric.buildActivity(CustomThemeActivity.class).setup().get();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 10 is the camera request, with the photo as the data bitmap extra.
        activity.startActivityForResult(camera, 10);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // The list then holds just that photo, and its file exists.
        assertEquals(1, activity.getCustomList().size());
        assertTrue(new File(activity.getCustomList().get(0).getThemeImage()).exists());
    }

    @Test
    public void downloadsListOpensThePreviewWhichFlipsTheCallerScreenSettings() throws Exception {
        // One 1-byte video and a custom list of ADD plus one image give the downloads list its 2
        // items, so ADD is not listed.
        myVideo("").mkdirs();
        try (FileOutputStream out = new FileOutputStream(myVideo("Fire.mp4"))) {
            out.write(1);
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("CUSTOM", 0).edit()
                .putString("custom", "[{\"name\":\"ADD\"},{\"name\":\"Image\",\"themeImage\":\"/p/a.png\"}]").commit();
        DownloadedCallerActivity list = Robolectric.buildActivity(DownloadedCallerActivity.class).setup().get();
        RecyclerView files = list.findViewById(R.id.recyclerView);
        assertEquals(2, files.getAdapter().getItemCount());
        // Row 1 is the image, which opens the offline preview with type ImageUrl.
        files.getChildAt(1).performClick();
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(OfflinePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("ImageUrl", preview.getStringExtra("type"));

        OfflinePreviewActivity activity = Robolectric.buildActivity(OfflinePreviewActivity.class, preview).setup().get();
        SharedPref prefs = new SharedPref(activity);
        // Both flags are read first to check that the click flips only the caller-screen
        // vibration, not the keypad one.
        boolean vibration = prefs.getDVibration();
        boolean keypad = prefs.getVibration();
        activity.binding.vibrationButton.performClick();
        assertEquals(!vibration, prefs.getDVibration());
        assertEquals(keypad, prefs.getVibration());
        // Flash must be on after one click.
        activity.binding.flashButton.performClick();
        assertTrue(prefs.getDFlash());
        activity.binding.setCallerButton.performClick();
        // The role request is answered before the image path is checked.
        grantDialerRole(activity);
        assertEquals("/p/a.png", prefs.getCallerScreen());
    }

    @Test
    public void downloadedVideoOpensTheDashboardPreviewWhichPlaysAndSetsIt() throws Exception {
        myVideo("").mkdirs();
        // With two 1-byte videos, row 1 is Rain.mp4, which opens the dashboard preview rather than
        // the offline one.
        for (String name : new String[]{"Fire.mp4", "Rain.mp4"}) {
            try (FileOutputStream out = new FileOutputStream(myVideo(name))) {
                out.write(1);
            }
        }
        DownloadedCallerActivity list = Robolectric.buildActivity(DownloadedCallerActivity.class).setup().get();
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(DashboardPreviewActivity.class.getName(), preview.getComponent().getClassName());

        DashboardPreviewActivity activity = Robolectric.buildActivity(DashboardPreviewActivity.class, preview).setup().get();
        assertEquals(View.VISIBLE, activity.binding.videoView.getVisibility());
        assertEquals(myVideo("Rain.mp4").getAbsolutePath(), shadowOf(activity.binding.videoView).getVideoPath());
        SharedPref prefs = new SharedPref(activity);
        boolean keypad = prefs.getVibration();
        // After one click the caller-screen vibration is off, the keypad vibration is unchanged
        // and the ic_phonevibration icon shows. Flash then turns on with ic_flashon.
        activity.binding.vibrationButton.performClick();
        assertFalse(prefs.getDVibration());
        assertEquals(keypad, prefs.getVibration());
        assertEquals(R.drawable.ic_phonevibration, shadowOf(activity.binding.vibrationButton.getDrawable()).getCreatedFromResId());
        activity.binding.flashButton.performClick();
        assertTrue(prefs.getDFlash());
        assertEquals(R.drawable.ic_flashon, shadowOf(activity.binding.flashButton.getDrawable()).getCreatedFromResId());
        // No role request is answered here, yet the path is stored on the click alone.
        activity.binding.setCallerButton.performClick();
        assertEquals(myVideo("Rain.mp4").getAbsolutePath(), prefs.getCallerScreen());
    }
}

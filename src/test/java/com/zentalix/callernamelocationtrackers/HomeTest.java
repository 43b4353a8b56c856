/*
 * Exercises the home screen under Robolectric: the cards filled from theme JSON served by a local
 * stub server, the tiles and drawer rows and the intents they start, the drawer animation, and the
 * first-run chain of dialer role, runtime permissions and overlay settings. Tests that need the
 * network start the stub server on the port of the app's base URL and stop it in finally, so the
 * next test can bind that port again. Background work is awaited with waitFor, which idles the
 * main looper between polls. The promo, waitFor and startServer helpers are reused by the exit
 * tests.
 */
package com.zentalix.callernamelocationtrackers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ads.Shared;
import com.squareup.picasso.PicassoProvider;
import com.sdk.ads.sdkData.AllHotlink;
import com.zentalix.callernamelocationtrackers.CallerScreen.HomeBannerActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.NewDiffernetCallerActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.NewImageShowActivity;
import com.zentalix.callernamelocationtrackers.activity.ActivityAllOption;
import com.zentalix.callernamelocationtrackers.activity.ActivityInsideMobileTools;
import com.zentalix.callernamelocationtrackers.activity.ActivityInsideNumberLocator;
import com.zentalix.callernamelocationtrackers.activity.ActivityMore;
import com.zentalix.callernamelocationtrackers.activity.NewNumLocatorActivity;
import com.zentalix.callernamelocationtrackers.livelocation.DashboardActivity;
import com.zentalix.callernamelocationtrackerss.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.ButtonPositionHolder;

/** The home screen: cards from the theme JSON, tiles, drawer, first-run flow. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Ten permissions, passed back in this order to onRequestPermissionsResult and granted in
     * bulk; the first-run test checks that the activity requests the same number.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void emptyLists() {
        ButtonPositionHolder.hotlinks.clear();
        ButtonPositionHolder.allHotlinks.clear();
    }

    /**
     * A minimal promo entry carrying only a name and a package; the more screen builds its store
     * link from the package.
     */
    static AllHotlink promo(String name, String pkg) {
        AllHotlink link = new AllHotlink();
        link.setAppName(name);
        link.setPackageName(pkg);
        link.setLogo("");
        return link;
    }

    /**
     * Polls up to 300 times with a 50 ms sleep, about 15 seconds in all, and idles the main looper
     * each round so results posted from background threads are delivered; the final assert fails
     * the test if the condition never became true.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the stub server on the port of the app's server_base_url setting. */
    public static StubServer startServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Taking the port from the string resource keeps the server and the app pointed at the
        // same place.
        return StubServer.start(Uri.parse(app.getString(R.string.server_base_url)).getPort());
    }

    private ActivityAllOption home(boolean firstRun) {
        // The boolean extra is passed through as given; the first-run test shows that with false
        // the permissions are requested as soon as the role result returns.
        Intent intent = new Intent(app, ActivityAllOption.class).putExtra("my_boolean_key", firstRun);
        ActivityAllOption home = Robolectric.buildActivity(ActivityAllOption.class, intent).setup().get();
        shadowOf(app).clearNextStartedActivities();
        return home;
    }

    /**
     * Clicks, flushes the looper and maps the next started intent to its class; it returns null
     * when the click started nothing, which is how toast-only tiles and rows are asserted.
     */
    private Class<?> clickAndOpened(Activity activity, int id) throws ClassNotFoundException {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void homeFillsItsCardsFromTheThemeJsonAndOpensTheViewerOnACard() throws Exception {
        // A single promo in hotlinks makes the extra-apps row and the more link visible, with one
        // item.
        ButtonPositionHolder.hotlinks.add(promo("Photo Dialer", "com.example.photodialer"));
        StubServer server = startServer();
        try {
            ActivityAllOption home = home(false);
            assertNotNull(home.getSupportActionBar());
            // The drawer holds 8 rows; drawerRowsOpenTheirTargets exercises rows 1 to 7.
            assertEquals(8, ((ListView) home.findViewById(R.id.left_drawer)).getAdapter().getCount());
            RecyclerView extra = home.findViewById(R.id.extraApp);
            assertEquals(View.VISIBLE, extra.getVisibility());
            assertEquals(1, extra.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, home.findViewById(R.id.llMore).getVisibility());

            // Theme JSON arrives in the background, and waiting for four entries ensures that each
            // of the four video views has received its path.
            waitFor(() -> home.basicArrayList.size() >= 4);
            Set<String> played = new HashSet<>();
            for (int id : new int[]{R.id.video, R.id.video1, R.id.video2, R.id.video3}) {
                String path = shadowOf((VideoView) home.findViewById(id)).getVideoPath();
                assertTrue(path, path.startsWith(server.baseUrl()));
                played.add(path);
            }
            // Four distinct paths show that each card plays its own theme rather than one theme
            // repeated.
            assertEquals(4, played.size());

            // A tap on the third card stores index 2 and the shared video list for the viewer, so
            // entry 2's URL must equal the path of video2.
            assertEquals(NewImageShowActivity.class, clickAndOpened(home, R.id.mainCard2));
            assertEquals(2, ButtonPositionHolder.videoIndex);
            assertEquals(shadowOf((VideoView) home.findViewById(R.id.video2)).getVideoPath(),
                    ButtonPositionHolder.videoList.get(2).getSortVideoUrl());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutThemesACardToastsAndTheEmptyPromoGridIsHidden() throws Exception {
        // Points the stub server at an empty temporary directory so no theme records are served;
        // the property is cleared in finally so later tests get the default data.
        System.setProperty("stub.server.data", Files.createTempDirectory("no-themes").toString());
        StubServer server = startServer();
        try {
            ActivityAllOption home = home(false);
            assertEquals(View.GONE, home.findViewById(R.id.extraApp).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.llMore).getVisibility());
            // Without themes the card starts nothing and shows a toast instead.
            assertNull(clickAndOpened(home, R.id.mainCard));
            assertEquals("Please Check Your Internet Connection!!", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
            System.clearProperty("stub.server.data");
        }
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        ActivityAllOption home = home(false);
        assertEquals(ActivityInsideNumberLocator.class, clickAndOpened(home, R.id.numberlocator));
        assertEquals(ActivityInsideMobileTools.class, clickAndOpened(home, R.id.mobiletools));
        assertEquals(HomeBannerActivity.class, clickAndOpened(home, R.id.rl_personalized));
        assertEquals(DashboardActivity.class, clickAndOpened(home, R.id.rl_locationinfo));
        // The family tile starts no activity.
        assertNull(clickAndOpened(home, R.id.rl_family));
        assertEquals(NewDiffernetCallerActivity.class, clickAndOpened(home, R.id.mainCardone));

        // "More" shows the SDK's own ad dialog from the ads the splash stored from the server. The
        // manifest's Picasso provider is created here, as a device does at start.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The path is relative, so this reads the stub server's record only when the tests run
        // from the project root.
        String record = new String(Files.readAllBytes(Paths.get("stubs/server/data/records/com.zentalix.callernamelocationtrackerss.json")));
        // Only the ads_new object is stored, as the dashboard data that the more dialog is built
        // from.
        new Shared(app).setDashboardAPIData(new JSONObject(record).getJSONObject("ads_new").toString());
        home.findViewById(R.id.more).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Runs animation frames for a second: the drawer slides in computeScroll, which drawing calls. */
    private static void frames(DrawerLayout drawer) {
        // Sixty steps of 16 ms give about one second of animation time.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void drawerButtonOpensAndClosesTheDrawer() {
        ActivityAllOption home = home(false);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        View button = home.findViewById(R.id.imgDrawer);
        button.performClick();
        frames(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        button.performClick();
        frames(drawer);
        // isDrawerVisible being false means the drawer is fully hidden, which is stricter than
        // merely not open.
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void drawerRowsOpenTheirTargets() throws Exception {
        ActivityAllOption home = home(false);
        ListView rows = home.findViewById(R.id.left_drawer);
        // Index 0 is null because row 0 is never clicked; rows 1 to 3 index straight into this
        // array.
        Class<?>[] targets = {null, HomeBannerActivity.class, DashboardActivity.class, NewNumLocatorActivity.class};
        for (int row = 1; row <= 3; row++) {
            // With a null view, the row number serves as both position and id.
            rows.performItemClick(null, row, row);
            assertEquals(targets[row].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        rows.performItemClick(null, 4, 4);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text begins with the app's store details link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));
        rows.performItemClick(null, 5, 5);
        assertEquals("market", shadowOf(app).getNextStartedActivity().getData().getScheme());
        rows.performItemClick(null, 6, 6);
        assertEquals(ActivityMore.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        rows.performItemClick(null, 7, 7);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertEquals("http://app-policy.example/privacypolicy.html",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        privacy.findViewById(R.id.txtClose).performClick();
        assertFalse(privacy.isShowing());

        // From here startActivity fails when no activity resolves the intent, so the market row
        // falls back to its toast.
        shadowOf(app).checkActivities(true);
        rows.performItemClick(null, 5, 5);
        assertEquals("unable to find app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstRunAsksForTheDialerRoleThenThePermissionsThenTheOverlay() throws Exception {
        ActivityAllOption home = null;
        ShadowActivity.IntentForResult role = null;
        // Runs with the extra false and then true, and both runs start the role request; only the
        // false run returns OK and checks the request for ten permissions, while the true run's
        // activity and role intent are kept for the rationale path below.
        for (boolean afterInterstitial : new boolean[]{false, true}) {
            home = Robolectric.buildActivity(ActivityAllOption.class,
                    new Intent(app, ActivityAllOption.class).putExtra("my_boolean_key", afterInterstitial)).setup().get();
            role = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(ActivityAllOption.DEFAULT_APP_REQ, role.requestCode);
            if (!afterInterstitial) { // no rationale: the permissions are asked at once
                shadowOf(home).receiveResult(role.intent, Activity.RESULT_OK, null);
                assertEquals(10, shadowOf(home).getLastRequestedPermission().requestedPermissions.length);
            }
        }

        // When a camera rationale is needed, a cancelled role result first shows an alert, and its
        // positive button then requests all ten permissions.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        shadowOf(home).receiveResult(role.intent, Activity.RESULT_CANCELED, null);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, shadowOf(home).getLastRequestedPermission().requestedPermissions.length);

        ShadowSettings.setCanDrawOverlays(false);
        // A zeroed array reports PERMISSION_GRANTED for every permission, so the activity moves on
        // to the overlay step with request code 2000, because overlays are off.
        home.onRequestPermissionsResult(123, PERMISSIONS, new int[10]);
        ShadowActivity.IntentForResult overlay = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals(2000, overlay.requestCode);
    }

    @Test
    public void disclaimerAllowsOnceListenerAccessAndThenTheOverlayAreGranted() {
        // Overlays are denied, so the disclaimer needs both of its steps.
        ShadowSettings.setCanDrawOverlays(false);
        ActivityAllOption home = home(false);
        home.onRefresh();
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        disclaimer.findViewById(R.id.textView1).performClick();
        ShadowActivity.IntentForResult listener = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1000, listener.requestCode);
        // Lists the app as an enabled notification listener in secure settings before the 1000
        // result is delivered, so the activity finds it when the result arrives.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/.Listener");
        shadowOf(home).receiveResult(listener.intent, Activity.RESULT_OK, null);
        // Listener access alone is not enough: allow stays disabled while overlays are still
        // missing.
        assertFalse(disclaimer.findViewById(R.id.allow).isEnabled());

        disclaimer.findViewById(R.id.textView2).performClick();
        ShadowActivity.IntentForResult overlay = shadowOf(home).getNextStartedActivityForResult();
        // Overlays are granted before the result is delivered, so the check on return sees them.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(home).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        assertTrue(disclaimer.findViewById(R.id.allow).isEnabled());
    }

    @Test
    public void withAllPermissionsTheFallingStarsVideoIsDownloaded() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // The video is expected in a My_Video folder under the public Downloads directory.
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "My_Video/Falling Stars.mp4");
        StubServer server = startServer();
        try {
            ActivityAllOption home = home(false);
            waitFor(() -> home.basicArrayList.size() >= 4);
            // With all permissions granted and the themes loaded, the same all-granted result
            // starts the download, and the wait below watches for the file to become non-empty.
            home.onRequestPermissionsResult(123, PERMISSIONS, new int[10]);
            waitFor(() -> video.length() > 0);
        } finally {
            server.stop();
        }
    }
}

/*
 * Drives the app's exit path and its promo screens under Robolectric: back on the home screen, the
 * exit grid, the skip dialog, the thank-you screen, the more-apps list and the privacy page. Each
 * test builds a real activity, clicks its views, and then reads which activity or action the
 * application was asked to start. The promo lists in ButtonPositionHolder are static and shared by
 * all tests, so they are emptied before every test and filled only by the tests that need entries.
 */
package com.zentalix.callernamelocationtrackers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.callernamelocationtrackers.activity.ActivityAllOption;
import com.zentalix.callernamelocationtrackers.activity.ActivityMore;
import com.zentalix.callernamelocationtrackers.activity.ActivityPrivacy;
import com.zentalix.callernamelocationtrackers.activity.ActivityThankYou;
import com.zentalix.callernamelocationtrackers.activity.ExitActivity;
import com.zentalix.callernamelocationtrackerss.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ButtonPositionHolder;

/** The way out of the app and the promo list. */
@RunWith(RobolectricTestRunner.class)
public class HomeExitTest {
    /**
     * The application the activities run in; its shadow records every started intent, and that
     * record is how nextStarted sees navigation.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void emptyLists() {
        // Both lists are static and outlive a single test, so a promo added by one test would
        // otherwise change which back path another test takes.
        ButtonPositionHolder.hotlinks.clear();
        ButtonPositionHolder.allHotlinks.clear();
    }

    private String nextStarted() {
        // Pending main-looper tasks run first, so a click that posts its startActivity is recorded
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Returns the class name for an explicit intent and the action for an implicit one, such
        // as a chooser or store view, or null when nothing was started; each call consumes one
        // recorded intent.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    private ActivityAllOption home() {
        ActivityAllOption home = Robolectric.buildActivity(ActivityAllOption.class).setup().get();
        // Drops the intents started while the home screen set itself up, so a test's first
        // nextStarted sees only what the test itself triggered.
        shadowOf(app).clearNextStartedActivities();
        return home;
    }

    @Test
    public void backOnHomeOpensTheExitGridWhenThereAreApps() {
        // With two entries in allHotlinks, back goes to the exit grid; the adapter count of 2
        // below checks that the grid shows exactly these two.
        ButtonPositionHolder.allHotlinks.add(HomeTest.promo("Photo Dialer", "com.example.photodialer"));
        ButtonPositionHolder.allHotlinks.add(HomeTest.promo("Caller Themes", "com.example.callerthemes"));
        home().onBackPressed();
        assertEquals(ExitActivity.class.getName(), nextStarted());

        // Built by hand because the back press only records the intent and does not launch the
        // exit activity.
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        assertEquals(2, ((RecyclerView) exit.findViewById(R.id.list)).getAdapter().getItemCount());
        exit.findViewById(R.id.homebtn).performClick();
        assertEquals(ActivityAllOption.class.getName(), nextStarted());
        // Going home also finishes the exit screen, so it is not left under the new home screen.
        assertTrue(exit.isFinishing());
    }

    @Test
    public void backOnHomeWithoutAppsAsksInTheSkipDialog() {
        // With allHotlinks left empty, back shows a dialog instead of starting the exit grid.
        ActivityAllOption home = home();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_rate).getVisibility());
        dialog.findViewById(R.id.txt_yes).performClick();
        assertEquals(ActivityThankYou.class.getName(), nextStarted());
        // The same dialog instance is clicked again after yes, and no is checked only for closing
        // it.
        dialog.findViewById(R.id.txt_no).performClick();
        assertFalse(dialog.isShowing());

        // A second back builds a fresh dialog, and its close icon dismisses it as well.
        home.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.close_dialog).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void thankYouScreenSharesRatesAndCloses() {
        ActivityThankYou thanks = Robolectric.buildActivity(ActivityThankYou.class).setup().get();
        // Each tap consumes one recorded intent in order: the more screen, the share chooser, the
        // store view, then home.
        thanks.findViewById(R.id.llMore).performClick();
        assertEquals(ActivityMore.class.getName(), nextStarted());
        thanks.findViewById(R.id.llShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted());
        thanks.findViewById(R.id.llRate).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted());
        thanks.findViewById(R.id.llNo).performClick();
        assertEquals(ActivityAllOption.class.getName(), nextStarted());
        assertTrue(thanks.isFinishing());

        // llNo has already finished the first instance, so yes is tried on a new one; yes finishes
        // the screen and no started intent is checked.
        ActivityThankYou leaving = Robolectric.buildActivity(ActivityThankYou.class).setup().get();
        leaving.findViewById(R.id.llYes).performClick();
        assertTrue(leaving.isFinishing());
    }

    @Test
    public void moreShowsThePromoAppsAndATapOpensTheStorePage() {
        // The more screen reads hotlinks, not allHotlinks.
        ButtonPositionHolder.hotlinks.add(HomeTest.promo("Number Locator", "com.example.locator"));
        ActivityMore more = Robolectric.buildActivity(ActivityMore.class).setup().get();
        RecyclerView grid = more.findViewById(R.id.rvStart);
        assertEquals(View.GONE, more.findViewById(R.id.tvNoData).getVisibility());
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would return null without these two calls.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap opens the store page built from the promo's package name.
        assertEquals("market://details?id=com.example.locator", shadowOf(app).getNextStartedActivity().getDataString());

        ButtonPositionHolder.hotlinks.clear();
        // With hotlinks empty, the grid gives way to the no-data text.
        ActivityMore empty = Robolectric.buildActivity(ActivityMore.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void privacyScreenLoadsItsPage() {
        ActivityPrivacy privacy = Robolectric.buildActivity(ActivityPrivacy.class).setup().get();
        // The WebView shadow records the last URL passed to it without fetching it.
        assertEquals("http://privacy.example/privacypolicy.html",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}

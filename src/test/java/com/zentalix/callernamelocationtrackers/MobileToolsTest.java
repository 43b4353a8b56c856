/*
 * Checks the mobile tools screen: a promo entry placed in the shared ButtonPositionHolder.hotlinks
 * list must appear in its grid, and each of four tiles must start its own screen. The list is
 * static, so it is cleared both before the test fills it and after the test ends.
 */
package com.zentalix.callernamelocationtrackers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ads.sdkData.AllHotlink;
import com.zentalix.callernamelocationtrackers.CallerAnnouncer.HomeScreenActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.PhotoCallerScreen_SettingsActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.PhotoPhoneDialer_SettingActivity;
import com.zentalix.callernamelocationtrackers.activity.ActivityInsideMobileTools;
import com.zentalix.callernamelocationtrackers.eb.activity.MainActivity;
import com.zentalix.callernamelocationtrackerss.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ButtonPositionHolder;

/** The mobile tools screen: its tiles and its promo grid. */
@RunWith(RobolectricTestRunner.class)
public class MobileToolsTest {
    /**
     * Keeps the promo entry from leaking into other test classes that read the same static list.
     */
    @After
    public void tearDown() {
        ButtonPositionHolder.hotlinks.clear();
    }

    @Test
    public void tilesOpenTheToolsAndTheGridShowsThePromoApps() {
        // Cleared here as well, in case an earlier test left entries, so the count below is
        // exactly one.
        ButtonPositionHolder.hotlinks.clear();
        AllHotlink promo = new AllHotlink();
        promo.setAppName("Promo One");
        promo.setPackageName("com.example.promo");
        ButtonPositionHolder.hotlinks.add(promo);

        ActivityInsideMobileTools tools = Robolectric.buildActivity(ActivityInsideMobileTools.class).setup().visible().get();
        RecyclerView grid = tools.findViewById(R.id.extraApp);
        // Measuring with a zero (unspecified) spec and laying out at 1080×1920 makes the
        // RecyclerView bind its first child; without this getChildAt(0) would have no view to
        // read.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("Promo One", ((TextView) grid.getChildAt(0).findViewById(R.id.appName)).getText().toString());

        int[] tiles = {R.id.callannouncer, R.id.callblock, R.id.setting, R.id.callerSetting};
        Class<?>[] targets = {HomeScreenActivity.class, MainActivity.class, PhotoPhoneDialer_SettingActivity.class, PhotoCallerScreen_SettingsActivity.class};
        // The tiles and targets arrays are paired by index. getNextStartedActivity removes the
        // intent it returns, so each pass sees only the screen its own click started.
        for (int i = 0; i < tiles.length; i++) {
            tools.findViewById(tiles[i]).performClick();
            assertEquals(targets[i].getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

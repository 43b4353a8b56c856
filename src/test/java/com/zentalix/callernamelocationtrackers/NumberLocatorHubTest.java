/*
 * Checks the number locator hub: with one promo app in the shared ButtonPositionHolder.hotlinks
 * list, its more section is visible and its grid holds that one entry. Each of its four tiles must
 * start the matching tool screen, and back must close the hub. The static list is cleared after
 * the test so the entry does not reach other tests.
 */
package com.zentalix.callernamelocationtrackers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ads.sdkData.AllHotlink;
import com.zentalix.callernamelocationtrackers.activity.ActivityInsideNumberLocator;
import com.zentalix.callernamelocationtrackers.activity.ActivityLocationDetails;
import com.zentalix.callernamelocationtrackers.activity.ActivitySTDstatepinlist;
import com.zentalix.callernamelocationtrackers.activity.ActivityStateISDCode;
import com.zentalix.callernamelocationtrackers.activity.NewNumLocatorActivity;
import com.zentalix.callernamelocationtrackerss.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ButtonPositionHolder;

@RunWith(RobolectricTestRunner.class)
public class NumberLocatorHubTest {

    @After
    public void clearPromoApps() {
        ButtonPositionHolder.hotlinks.clear();
    }

    @Test
    public void tilesOpenTheFourToolsPromoGridShowsAndBackCloses() {
        AllHotlink promo = new AllHotlink();
        promo.setAppName("Promo App");
        promo.setPackageName("com.example.promo");
        // Added before the hub is built, so the grid's adapter sees the entry when the screen sets
        // up.
        ButtonPositionHolder.hotlinks.add(promo);
        ActivityInsideNumberLocator hub = Robolectric.buildActivity(ActivityInsideNumberLocator.class).setup().get();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.llMore).getVisibility());
        assertEquals(1, ((RecyclerView) hub.findViewById(R.id.extraApp)).getAdapter().getItemCount());

        int[] tiles = {R.id.NumberLocator, R.id.Location, R.id.STD_Code, R.id.ISD_Code};
        Class<?>[] screens = {NewNumLocatorActivity.class, ActivityLocationDetails.class,
                ActivitySTDstatepinlist.class, ActivityStateISDCode.class};
        // Paired by index with screens. Each intent is removed from the application's queue as it
        // is read, so one tile's screen is never mistaken for the next.
        for (int i = 0; i < tiles.length; i++) {
            hub.findViewById(tiles[i]).performClick();
            // Lets any work the click posts to the main looper run before the started activity is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity().getComponent().getClassName());
        }
        // Back must finish the hub itself, not only close a dialog or an overlay.
        hub.onBackPressed();
        assertTrue(hub.isFinishing());
    }
}

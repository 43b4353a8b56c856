/*
 * Opens every activity the app's manifest registers, one after another, with the same set of
 * extras. It first seeds the static theme list, because some screens read it at startup. Each
 * failure is collected instead of stopping the loop, so a single assertion at the end reports
 * every screen that failed to open.
 */
package com.zentalix.callernamelocationtrackers;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.zentalix.callernamelocationtrackers.CallerScreen.OfflinePreviewActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.Theme;
import com.zentalix.callernamelocationtrackers.CallerScreen.adapter.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ButtonPositionHolder;

/** Every activity the manifest registers opens, with the extras its callers pass. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void everyRegisteredActivityOpens() throws Exception {
        // GET_ACTIVITIES fills ActivityInfo.activities, so every registered activity class name is
        // listed.
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        Theme theme = new Theme();
        theme.setName("Falling Stars");
        // videoList and videoIndex are static. Index 0 now holds one named theme, so screens that
        // read the current theme find one.
        ButtonPositionHolder.videoList.clear();
        ButtonPositionHolder.videoList.add(theme);
        ButtonPositionHolder.videoIndex = 0;
        Contact contact = new Contact();
        contact.setName("Ann");
        contact.setNumber("5551234");
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            // Every screen gets the same extras whether it uses them or not. Only
            // OfflinePreviewActivity gets a "type" value; for the rest that extra is null.
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), info.name)
                    .putExtra("contactobj", contact)
                    .putExtra("uri", "tel:5551234")
                    .putExtra("type", info.name.equals(OfflinePreviewActivity.class.getName()) ? "ImageUrl" : null)
                    .putExtra("name", "/sdcard/Pictures/photo.jpg");
            // Catches Throwable, not just Exception, so errors such as a failed class load or a
            // missing resource are recorded too and the loop moves on.
            try {
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        // The message joins all failures, one per line, so a single run shows every broken screen.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}

/*
 * Walks the app from the splash the way a user would, under Robolectric with native graphics. Each
 * screen is built from the intent the previous one started. It gets looper time to load, then its
 * visible texts are printed and a PNG of it is saved. Control loops from start through settle,
 * show and the next started intent, and collectTexts gives show the strings. The server from
 * HomeTest serves the screens' network data and is stopped in a finally block.
 */
package com.zentalix.callernamelocationtrackers;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.zentalix.callernamelocationtrackers.activity.ActivitySplash;
import com.zentalix.callernamelocationtrackers.activity.SkipActivity;
import com.zentalix.callernamelocationtrackerss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The README's start command (mvn -q test -Dtest=StartApp; the normal test run leaves it out): starts the stub server,
 * launches the splash as a user would, and follows the screens it opens (tapping Skip on the promo
 * screen), printing each one's visible texts and writing it to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = HomeTest.startServer();
        try {
            // Registered by hand so screens that call Picasso find its provider set up; the
            // authority has to match the one the app declares.
            Robolectric.setupContentProvider(PicassoProvider.class, "com.zentalix.callernamelocationtrackerss.com.squareup.picasso");
            Activity screen = Robolectric.buildActivity(ActivitySplash.class).setup().get();
            // At most five screens are walked, so screens that keep starting each other still end
            // the run.
            for (int n = 1; screen != null && n <= 5; n++) {
                settle(Duration.ofMillis(1500));
                show(n, screen);
                // Skip is tapped so the walk moves past the promo screen.
                if (screen instanceof SkipActivity) {
                    screen.findViewById(R.id.txtSkip).performClick();
                }
                Intent next = null;
                // Polls for up to 40 rounds of one looper second each. getNextStartedActivity
                // removes the intent it returns, so each start is seen once.
                for (int i = 0; i < 40 && next == null; i++) {
                    settle(Duration.ofSeconds(1));
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                // An intent without a component, such as a share or a browser view, ends the walk.
                // Otherwise the named class is built with that intent so its extras reach it.
                screen = next == null || next.getComponent() == null ? null
                        : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the looper run for the given time while network answers come in. */
    private static void settle(Duration time) throws InterruptedException {
        // Each round sleeps 50 ms of real time so network threads can post their answers, then
        // runs 250 ms of looper time. For 1500 ms that is 6 rounds and 300 ms of wall time.
        for (long ms = 0; ms < time.toMillis(); ms += 250) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    private static void show(int n, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + n + ": " + activity.getClass().getSimpleName() + " " + texts);
        // A decor view that has not been laid out reports 0, so a 1080 by 1920 canvas is used
        // instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false if the view or any ancestor is hidden, so hidden subtrees are skipped
        // whole.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

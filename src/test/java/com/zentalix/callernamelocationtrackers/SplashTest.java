/*
 * Runs the splash against a server whose record the test controls and checks where the splash goes
 * next. startServer copies the record into a temporary directory, applies text replacements to
 * steer one setting, and points the stub.server.data property at that directory before the server
 * starts. nextScreen then launches the splash and alternates between moving the looper clock
 * forward 7 s and a short real sleep, because the fetch runs on a real thread. Each test also
 * checks what the answer wrote into AppPrefrence and the static promo lists, which are cleared
 * before every test.
 */
package com.zentalix.callernamelocationtrackers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import com.sdk.ads.sdkData.AppPrefrence;
import com.zentalix.callernamelocationtrackers.activity.ActivityAllOption;
import com.zentalix.callernamelocationtrackers.activity.ActivitySplash;
import com.zentalix.callernamelocationtrackers.activity.SkipActivity;
import com.zentalix.callernamelocationtrackerss.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import stubserver.StubServer;
import unnamed.ButtonPositionHolder;

/** The splash: fetch from the stub server, prefs and promo lists, then the next screen after 7 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * A relative path, resolved both under the shipped data directory and under each temporary
     * one, so the layout inside them matches.
     */
    private static final String RECORD = "records/com.zentalix.callernamelocationtrackerss.json";
    private StubServer server;

    /**
     * The splash fills these static lists, and the exact counts asserted later need them to start
     * empty.
     */
    @Before
    public void setUp() {
        ButtonPositionHolder.hotlinks.clear();
        ButtonPositionHolder.allHotlinks.clear();
    }

    @After
    public void tearDown() {
        // The property is cleared after each test, so a test that starts no server does not
        // inherit the last test's data directory.
        if (server != null) server.stop();
        System.clearProperty("stub.server.data");
    }

    /** Serves the shipped record, with each {from, to} pair replaced. */
    private void startServer(String... replace) throws Exception {
        String record = new String(Files.readAllBytes(Paths.get("stubs/server/data", RECORD)), StandardCharsets.UTF_8);
        // Arguments come in from/to pairs, each applied to every occurrence in turn; an odd count
        // makes replace[i + 1] throw.
        for (int i = 0; i < replace.length; i += 2) record = record.replace(replace[i], replace[i + 1]);
        Path data = Files.createTempDirectory("stub-data");
        Files.createDirectories(data.resolve("records"));
        Files.write(data.resolve(RECORD), record.getBytes(StandardCharsets.UTF_8));
        // Set before the server starts, so the server finds the edited record when
        // HomeTest.startServer runs.
        System.setProperty("stub.server.data", data.toString());
        server = HomeTest.startServer();
    }

    /** Launches the splash and lets it run (the fetch is real network) until it opens a screen. */
    private Intent nextScreen() throws InterruptedException {
        Robolectric.buildActivity(ActivitySplash.class).setup();
        // At most 100 rounds of 100 ms real sleep, about 10 s in all. Each round first advances
        // the looper clock 7 s so any pending delayed launch fires.
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        throw new AssertionError("the splash opened no screen");
    }

    @Test
    public void serverUpFillsPrefsAndListsThenSkipReachesHome() throws Exception {
        // The shipped record has an empty "AM NATIVE" value; filling it checks that the value is
        // copied into the home native-ad pref.
        startServer("\"AM NATIVE\": \"\"", "\"AM NATIVE\": \"native-unit\"");
        long launched = SystemClock.uptimeMillis();
        Robolectric.buildActivity(ActivitySplash.class).setup();
        // Waits on real time until the answer has filled hotlinks, idling after each sleep so
        // posted results are handled.
        for (int i = 0; i < 100 && ButtonPositionHolder.hotlinks.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        // The answer is in; the next screen opens 7 s after it, so not within 7 s of the launch.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(launched + 6900 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A further 7 s passes the delay measured from when the answer arrived, so the next screen
        // must have started by now.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AppPrefrence prefs = new AppPrefrence(RuntimeEnvironment.getApplication());
        assertEquals("on", prefs.getAds_On_Off());
        assertEquals("native-unit", prefs.getAM_NATIVE_BIG_HOME());
        assertEquals("Inter", prefs.getSplash_Priority());
        assertEquals(2, prefs.getBack_cnt());
        assertEquals(3, prefs.getFront_cnt());
        // The controller keeps 3 hotlinks, while ButtonPositionHolder.allHotlinks ends with 6; the
        // two lists are counted separately.
        assertEquals(3, AppController.getInstance().allHotlinks.size());
        // 3 hotlinks, the 2 cross-platform apps 5 times (fewer than 10), 1 account-wise app
        assertEquals(3 + 2 * 5 + 1, ButtonPositionHolder.hotlinks.size());
        assertEquals(6, ButtonPositionHolder.allHotlinks.size());

        assertEquals(SkipActivity.class.getName(), next.getComponent().getClassName());
        // With "Inter" priority the flag is passed as true, and SkipActivity passes it on to the
        // home screen.
        assertTrue(next.getBooleanExtra("my_boolean_key", false));
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class, next).setup().get();
        skip.findViewById(R.id.txtSkip).performClick();
        Intent home = shadowOf(skip).getNextStartedActivity();
        assertEquals(ActivityAllOption.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("my_boolean_key", false));
    }

    @Test
    public void serverDownOpensHome() throws Exception {
        Intent next = nextScreen();
        assertEquals(ActivityAllOption.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unknownPackageIsRefusedAndOpensHome() throws Exception {
        // The server keeps a record for another package only, so it answers the app with an error.
        Path data = Files.createTempDirectory("stub-data");
        Files.createDirectories(data.resolve("records"));
        Files.copy(Paths.get("stubs/server/data", RECORD), data.resolve("records/com.example.other.json"));
        System.setProperty("stub.server.data", data.toString());
        server = HomeTest.startServer();
        assertEquals(ActivityAllOption.class.getName(), nextScreen().getComponent().getClassName());
        // The prefs stay at their empty value because a refused answer writes nothing.
        assertEquals("", new AppPrefrence(RuntimeEnvironment.getApplication()).getAds_On_Off());
    }

    @Test
    public void betaSplashPriorityStillReachesNextScreen() throws Exception {
        startServer("\"Splash_Priority\": \"Inter\"", "\"Splash_Priority\": \"Beta\"");
        Intent next = nextScreen();
        assertEquals(SkipActivity.class.getName(), next.getComponent().getClassName());
        // A default of true shows that "Beta" sends the flag explicitly as false, rather than
        // leaving it out.
        assertEquals(false, next.getBooleanExtra("my_boolean_key", true));
    }

    @Test
    public void customFlagMovesOnToItsUrl() throws Exception {
        // Both pairs are needed: the flag turns the redirect on, and CURL supplies its target,
        // which is expected back as the VIEW intent's data.
        startServer("\"CF\": \"false\"", "\"CF\": \"true\"", "\"CURL\": \"\"", "\"CURL\": \"https://example.org/moved\"");
        Intent next = nextScreen();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://example.org/moved", next.getDataString());
    }
}

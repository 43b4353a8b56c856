/*
 * Drives the number locator, the ISD and STD code lists and the location screens through
 * Robolectric, and checks what each one shows. A shadow stands in for every Geocoder, so reverse
 * lookups return whatever Address list a test last put in GeocoderWithAnswer.answer, and the
 * shadow records the thread that asked. A location test builds a screen, feeds it a fix through
 * simulate, which also idles the main looper, and then polls with awaitShown, because the geocoded
 * text reaches the views from another thread. Both location permissions are granted before every
 * test, so no screen stops to request them.
 */
package com.zentalix.callernamelocationtrackers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zentalix.callernamelocationtrackers.activity.ActivityLocationDetails;
import com.zentalix.callernamelocationtrackers.activity.ActivitySTDstatepinlist;
import com.zentalix.callernamelocationtrackers.activity.ActivityStateISDCode;
import com.zentalix.callernamelocationtrackers.activity.NewNumLocatorActivity;
import com.zentalix.callernamelocationtrackers.livelocation.DashboardActivity;
import com.zentalix.callernamelocationtrackerss.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * The Config annotation puts GeocoderWithAnswer in place for every test in the class, so no test
 * here ever reaches a real geocoding service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.GeocoderWithAnswer.class)
public class LocationTest {

    /** The screens make a new Geocoder for each fix: this one answers every instance alike. */
    @Implements(android.location.Geocoder.class)
    public static class GeocoderWithAnswer {
        /**
         * Static and never reset, so it is shared by all tests: a test that skips setting it gets
         * whatever an earlier test left, and only the first test can rely on the empty default.
         */
        static List<Address> answer = Collections.emptyList();
        /**
         * The geocoding thread writes this and the test thread reads it in awaitShown, so volatile
         * makes the write visible across the two threads.
         */
        static volatile Thread caller;

        /**
         * Ignores the coordinates and maxResults. Every fix gets the same answer, and the only
         * trace of the call is the caller thread.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            caller = Thread.currentThread();
            return answer;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so the screens find both location permissions held when they start.
     */
    @Before
    public void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Reads the result right after the click, so it relies on the click handler setting tvResult
     * before it returns. The same activity can be reused, because each call overwrites the number
     * and the result.
     */
    private static String locate(NewNumLocatorActivity activity, String number) {
        ((EditText) activity.findViewById(R.id.etNumber)).setText(number);
        activity.findViewById(R.id.btnLocate).performClick();
        return ((TextView) activity.findViewById(R.id.tvResult)).getText().toString();
    }

    @Test
    public void numberLocatorTellsCountryAndPlace() {
        NewNumLocatorActivity activity = Robolectric.buildActivity(NewNumLocatorActivity.class).setup().get();
        // With an explicit +91 the country comes from the number itself, and the 80 area code is
        // expected to resolve to Bangalore.
        String withCode = locate(activity, "+91 80 2345 6789");
        assertTrue(withCode, withCode.contains("Country: India (+91)"));
        assertTrue(withCode, withCode.contains("Location: Bangalore, Karnataka"));

        // Without a country code the number is read as one of the SIM's country.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("in");
        // The SIM country is changed before each call, so "011 2345 6789" is read as an Indian
        // number and "(201) 555-0123" as a US one.
        assertTrue(locate(activity, "011 2345 6789").contains("Location: New Delhi"));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("us");
        assertTrue(locate(activity, "(201) 555-0123").contains("Country: United States (+1)"));

        // A blank input, one too short to parse ("12") and one with no digits at all each give a
        // fixed message and no country.
        assertEquals("Please enter a phone number.", locate(activity, "  "));
        assertEquals("Invalid phone number.", locate(activity, "12"));
        assertEquals("Invalid phone number.", locate(activity, "call me"));
    }

    @Test
    public void isdAndStdCodeLists() {
        ListAdapter isd = ((ListView) Robolectric.buildActivity(ActivityStateISDCode.class).setup().get()
                .findViewById(R.id.lvCodes)).getAdapter();
        assertTrue(isd.getCount() > 200);
        assertTrue(ActivityStateISDCode.isdCodes().contains("India  +91"));
        assertTrue(ActivityStateISDCode.isdCodes().contains("United Kingdom  +44"));
        // The escape keeps the source ASCII. Position 1 pins the list's order, not just its
        // contents.
        assertEquals("\u00c5land Islands  +358", isd.getItem(1));

        ListAdapter std = ((ListView) Robolectric.buildActivity(ActivitySTDstatepinlist.class).setup().get()
                .findViewById(R.id.lvCodes)).getAdapter();
        assertTrue(std.getCount() > 1000);
        // stdCodes is a TreeMap keyed by code string, so entries sort as text: "011" comes before
        // "0120" because '1' < '2' at the third character, which puts New Delhi first.
        assertEquals("011  New Delhi", std.getItem(0));
        // Pune is keyed 91202 to 91207 in the geocoder: one trunk code, 020. Kekri's 911466 and
        // 911467 stay two codes, as 91146x names other towns too; Deolgaonraja's 9172691 lies
        // inside Sindkhedaraja's 917269.
        TreeMap<String, LinkedHashSet<String>> codes = ActivitySTDstatepinlist.stdCodes();
        assertEquals("[Pune, Maharashtra]", codes.get("020").toString());
        // contains rather than equals, because a code can list several places and only this one is
        // checked.
        assertTrue(codes.get("0120").contains("Ghaziabad/Dadri, Uttar Pradesh"));
        assertEquals("[Kekri, Rajasthan]", codes.get("01467").toString());
        assertFalse(codes.containsKey("0146") || codes.containsKey("072691"));
    }

    /**
     * Every address is built in English with the country fixed to India, so fieldCountry always
     * reads "India" in these tests.
     */
    private static Address address(String line, String city, String state) {
        Address address = new Address(Locale.ENGLISH);
        address.setAddressLine(0, line);
        address.setLocality(city);
        address.setAdminArea(state);
        address.setCountryName("India");
        return address;
    }

    private void simulate(double lat, double lng, long time) {
        // Most tests feed GPS fixes; the network-only test calls the four-argument form directly.
        simulate(LocationManager.GPS_PROVIDER, lat, lng, time);
    }

    private void simulate(String provider, double lat, double lng, long time) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(time);
        // The elapsed-realtime stamp is the wall time converted from ms to ns, so 1000 ms becomes
        // 1,000,000,000 ns. The two clocks then agree on how much newer a later fix is.
        location.setElapsedRealtimeNanos(time * 1000000L);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Idling runs the listener callbacks that the simulated fix posts to the main looper.
        // Without it the screen would not see the fix before the test starts polling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The geocoder's network lookup runs off the main thread; its texts are posted back to it. */
    private static void awaitShown(String expected, android.app.Activity activity, int id) throws InterruptedException {
        // Polls because the text is posted back from the geocoding thread. The check that follows
        // reads the thread of the latest getFromLocation call and asserts it was not the main
        // thread.
        HomeTest.waitFor(() -> expected.equals(text(activity, id)));
        assertNotSame(Looper.getMainLooper().getThread(), GeocoderWithAnswer.caller);
    }

    @Test
    public void locationDetailsShowTheGeocodedFix() throws InterruptedException {
        // Set before the screen is built, since the first fix may trigger geocoding at once.
        GeocoderWithAnswer.answer = (Collections.singletonList(
                address("Rajpath, New Delhi, Delhi 110001, India", "New Delhi", "Delhi")));
        ActivityLocationDetails activity = Robolectric.buildActivity(ActivityLocationDetails.class).setup().get();
        // Lets the API client's connection callbacks run before its state is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.apiClient.isConnected());
        simulate(28.6139, 77.209, 1000L);
        // Waits on latitude because it is shown together with the geocoded fields. The expected
        // "77.209" shows the coordinates appear without padding zeros.
        awaitShown("28.6139", activity, R.id.latitude);
        assertEquals("77.209", text(activity, R.id.longitude));
        assertEquals("New Delhi", text(activity, R.id.fieldCity));
        assertEquals("Delhi", text(activity, R.id.fieldState));
        assertEquals("India", text(activity, R.id.fieldCountry));
        assertEquals("Rajpath, New Delhi, Delhi 110001, India", text(activity, R.id.fieldAddressLine));
    }

    @Test
    public void networkLocationAloneShowsTheFix() throws InterruptedException {
        GeocoderWithAnswer.answer = (Collections.singletonList(address("Charminar, Hyderabad", "Hyderabad", "Telangana")));
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // GPS off but network on: the screen must take the network fix, and the assertNull below
        // shows it raises no enable-GPS prompt in this case.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ActivityLocationDetails activity = Robolectric.buildActivity(ActivityLocationDetails.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        simulate(LocationManager.NETWORK_PROVIDER, 17.3616, 78.4747, 1000L);
        // Waits on the address line, the last text to be filled, before checking the latitude that
        // came with it.
        awaitShown("Charminar, Hyderabad", activity, R.id.fieldAddressLine);
        assertEquals("17.3616", text(activity, R.id.latitude));
    }

    @Test
    public void gpsOffAsksToEnableOrCloses() {
        // Only GPS is disabled, and the prompt appears during setup, before any fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityLocationDetails activity = Robolectric.buildActivity(ActivityLocationDetails.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button is expected to open the location source settings with
        // startActivityForResult, which is why the intent is read from the activity's result
        // queue.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());

        // Back from the settings with location still off: asked again; Cancel closes the screen.
        shadowOf(activity).receiveResult(settings, 0, null);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locationInfoOpensLiveAddressThatFollowsTheFix() throws InterruptedException {
        // The hub starts both screens through the application context, so the intents are read
        // from the application's queue, not the hub's.
        DashboardActivity hub = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        hub.findViewById(R.id.tvLocationDetails).performClick();
        assertEquals(ActivityLocationDetails.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        hub.findViewById(R.id.tvLiveAddress).performClick();
        Intent live = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveLocAddressActivity.class.getName(), live.getComponent().getClassName());

        // Built from the hub's own intent, so the screen gets whatever extras the hub passes.
        LiveLocAddressActivity activity = Robolectric.buildActivity(LiveLocAddressActivity.class, live).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Set after setup but before the first fix, since no lookup happens until a fix arrives.
        GeocoderWithAnswer.answer = (Collections.singletonList(address("Gateway of India, Mumbai", "Mumbai", "Maharashtra")));
        simulate(18.922, 72.8347, 1000L);
        awaitShown("18.922", activity, R.id.latitude);
        assertEquals("Gateway of India, Mumbai", text(activity, R.id.fieldAddressLine));

        GeocoderWithAnswer.answer = (Collections.singletonList(address("MG Road, Bengaluru", "Bengaluru", "Karnataka")));
        // The second fix is stamped 61 s after the first, so it is newer on both clocks. All three
        // fields must switch to the new place, not keep the Mumbai text.
        simulate(12.9756, 77.6066, 1000L + 61000L);
        awaitShown("12.9756", activity, R.id.latitude);
        assertEquals("77.6066", text(activity, R.id.longitude));
        assertEquals("MG Road, Bengaluru", text(activity, R.id.fieldAddressLine));
    }
}

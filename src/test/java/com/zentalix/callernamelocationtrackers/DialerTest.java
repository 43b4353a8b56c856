/*
 * Exercises the photo dialer. It covers the home tiles and the shortcut, and the key-style and
 * background pickers whose locked items need an ad. It also covers the keypad's digit filtering,
 * add-contact and call paths including the SIM chooser, the recent and contact tabs, the key sound
 * and vibration settings, and editing a contact from a keypad match. Contacts and the call log
 * come from FakeProvider's fixed rows, or from ContactsDb when a test needs a write read back.
 * setUp runs AsyncTask work inline and grants the read permissions, so loaders finish during
 * idle() unless a test swaps the executor. Values shared between screens are read from the
 * "sharedPrefs" file through prefs().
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
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.sdk.ads.adsCode.AllRewardAds;
import com.zentalix.callernamelocationtrackers.CallerScreen.EditContactActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.NewPhotoPhoneDilerActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.PhotoPhoneDailer_ButtonPreviewActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.PhotoPhoneDialer_ButtonActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.PhotoPhoneDialer_DefaultBGActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.PhotoPhoneDialer_HomeActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.PhotoPhoneDialer_SettingActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.SharedPref;
import com.zentalix.callernamelocationtrackers.CallerScreen.SimChooseActivity;
import com.zentalix.callernamelocationtrackerss.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ContactListHolder;
import unnamed.KeypadFragment;

@RunWith(RobolectricTestRunner.class)
public class DialerTest {
    /** The contacts and call log the dialer reads. */
    public static class FakeProvider extends ContentProvider {
        /**
         * Returning true tells the platform the provider started and can take queries.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Values are placed by position into the caller's projection, so a projection with
            // other than four columns makes addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The call-log authority gets one missed call from Ann at the current time. Every
            // other authority, including contacts, gets Ann and Bob with their numbers in the
            // third column.
            if (uri.getAuthority().equals(CallLog.AUTHORITY)) {
                cursor.addRow(new Object[]{"5550001", "Ann", CallLog.Calls.MISSED_TYPE, System.currentTimeMillis()});
            } else {
                cursor.addRow(new Object[]{"Ann", null, "5550001", 0L});
                cursor.addRow(new Object[]{"Bob", null, "5557788", 0L});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes change nothing, so edits cannot be read back from this provider.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** Contacts in SQLite: data rows of raw contacts (contact_id = raw_contact_id) and the phone view. */
    public static class ContactsDb extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) gives an in-memory database that lasts as long as the provider object.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY)");
            db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, contact_id INTEGER, mimetype TEXT, data1 TEXT, data4 TEXT)");
            // The view joins each phone_v2 row to the name row of the same raw contact. It
            // supplies the name as both display_name and sort_key, with a null photo_uri and a
            // photo_id of 0.
            db.execSQL("CREATE VIEW phones AS SELECT p.contact_id, p.data1, n.data1 AS display_name, NULL AS photo_uri, 0 AS photo_id, n.data1 AS sort_key"
                    + " FROM data p JOIN data n ON n.raw_contact_id = p.raw_contact_id AND n.mimetype = 'vnd.android.cursor.item/name'"
                    + " WHERE p.mimetype = 'vnd.android.cursor.item/phone_v2'");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Only the path "/data/phones", which is the phone content URI, reads the view. Every
            // other URI reads the data table, and raw_contacts is never queried.
            return db.query(uri.getPath().equals("/data/phones") ? "phones" : "data", projection, selection, args, null, null, sort);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (!values.containsKey(ContactsContract.Data.RAW_CONTACT_ID)) {
                // Values without a raw contact id make a new raw contact. The "_id" null-column
                // hack lets an empty ContentValues still insert a row and return its new id.
                return ContentUris.withAppendedId(uri, db.insert("raw_contacts", "_id", values));
            }
            // contact_id copies raw_contact_id. For example, both data rows of raw contact 2 get
            // contact_id 2, so every raw contact is its own contact.
            values.put("contact_id", values.getAsLong(ContactsContract.Data.RAW_CONTACT_ID));
            return ContentUris.withAppendedId(uri, db.insert("data", null, values));
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            // Updates always go to the data table, whatever the URI. The phones view shows them at
            // once because it is a view and not a copy.
            return db.update("data", v, s, a);
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AsyncTask background work runs on the calling thread, so loads started by the screens
        // finish synchronously.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // "com.android.contacts" is the contacts authority, so both the contacts and the call log
        // are served by FakeProvider.
        Robolectric.setupContentProvider(FakeProvider.class, "com.android.contacts");
        Robolectric.setupContentProvider(FakeProvider.class, CallLog.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG);
    }

    private void idle() {
        // Runs every task queued on the main looper, including posted UI updates and adapter
        // refreshes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // Each call removes and returns one start from the application's queue, or null when it is
        // empty.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Registers count call-capable phone accounts with ids "sim1" to "simN" and enables each one.
     * With 2 accounts, the test expects the call key to open SimChooseActivity.
     */
    private static void registerSims(Context context, int count) {
        TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        for (int i = 1; i <= count; i++) {
            PhoneAccountHandle handle = new PhoneAccountHandle(new ComponentName(context, SimChooseActivity.class), "sim" + i);
            telecom.registerPhoneAccount(PhoneAccount.builder(handle, "SIM " + i).setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
            shadowOf(telecom).enablePhoneAccount(handle, true);
        }
    }

    @Test
    public void homeTilesOpenTheirScreensAndTheShortcutIsPinnedOnce() {
        PhotoPhoneDialer_HomeActivity home = Robolectric.buildActivity(PhotoPhoneDialer_HomeActivity.class).setup().get();
        home.findViewById(R.id.defaultBG).performClick();
        assertEquals(PhotoPhoneDialer_DefaultBGActivity.class.getName(), next().getComponent().getClassName());
        home.findViewById(R.id.dialpad).performClick();
        Intent dialer = next();
        assertEquals(NewPhotoPhoneDilerActivity.class.getName(), dialer.getComponent().getClassName());
        // The dialpad tile marks its start with the type "direct".
        assertEquals("direct", dialer.getStringExtra("type"));
        home.findViewById(R.id.chooseBtn).performClick();
        assertEquals(PhotoPhoneDialer_ButtonActivity.class.getName(), next().getComponent().getClassName());
        home.findViewById(R.id.chooseBG).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked image URI resolves through this cursor's single DATA column to a file path.
        // The hub stores the type "gallery" and that path.
        RoboCursor picked = new RoboCursor();
        picked.setColumnNames(java.util.Collections.singletonList(MediaStore.Images.Media.DATA));
        picked.setResults(new Object[][]{{"/sdcard/Pictures/bg.png"}});
        Uri image = Uri.parse("content://gallery.test/images/7");
        shadowOf(app.getContentResolver()).setCursor(image, picked);
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals("gallery", prefs().getString("type", ""));
        assertEquals("/sdcard/Pictures/bg.png", prefs().getString("path", ""));
        // A pick whose file path cannot be read keeps the earlier background.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/8")));
        assertEquals("/sdcard/Pictures/bg.png", prefs().getString("path", ""));

        // Back offers the shortcut until it is pinned, then closes.
        home.onBackPressed();
        // The first back press shows the shortcut dialog. Its add button pins the shortcut, toasts
        // and sets getShotCut to true.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cnstAdd).performClick();
        assertEquals("Shortcut Added", ShadowToast.getTextOfLatestToast());
        assertTrue(new SharedPref(home).getShotCut());
        // Asking again from the CreateShortCut view finds the flag set, so the add button only
        // shows the already-added toast.
        home.findViewById(R.id.CreateShortCut).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).findViewById(R.id.cnstAdd).performClick();
        assertEquals("Already Added Shortcut!!", ShadowToast.getTextOfLatestToast());
        // Once the shortcut is pinned, back closes the screen after the queued work runs.
        home.onBackPressed();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void keyStylesOpenAtTheTappedStyleAndOnlyPaidUnlocksApply() {
        PhotoPhoneDialer_ButtonActivity grid = Robolectric.buildActivity(PhotoPhoneDialer_ButtonActivity.class).setup().get();
        RecyclerView list = grid.findViewById(R.id.btn);
        // Ten styles are listed. Position 2 shows its lock, while position 1 does not.
        assertEquals(10, list.getAdapter().getItemCount());
        View third = row(list, 2);
        assertEquals(View.VISIBLE, third.findViewById(R.id.lnr_lock).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.lnr_lock).getVisibility());
        // Tapping the image of style 2 opens the preview on that style, and after an idle the
        // pager sits on page 2.
        third.findViewById(R.id.imageViewBtn).performClick();
        Intent intent = next();
        assertEquals(PhotoPhoneDailer_ButtonPreviewActivity.class.getName(), intent.getComponent().getClassName());

        PhotoPhoneDailer_ButtonPreviewActivity preview = Robolectric.buildActivity(PhotoPhoneDailer_ButtonPreviewActivity.class, intent).setup().get();
        idle();
        ViewPager pager = preview.mBinding.viewPager;
        assertEquals(2, pager.getCurrentItem());
        // Pages are matched by drawable because the pager's child order need not follow page
        // positions.
        View page = findPage(pager, 2);
        page.findViewById(R.id.actionButton).performClick();
        idle();
        // The stand-in never pays: the style stays locked and is not applied.
        assertTrue(grid.btnList.get(2).isIsbtnLock());
        // -1 is this test's default for a missing "value_btn", so it shows that nothing was
        // applied.
        assertEquals(-1, prefs().getInt("value_btn", -1));

        // A paying ad unlocks and applies it.
        ReflectionHelpers.setStaticField(AllRewardAds.class, "rewardedInterstitialAd", new RewardedInterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            // Calls the reward listener inside show with an amount of 1, so clicking the action
            // button earns the reward synchronously.
            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                listener.onUserEarnedReward(new RewardItem() {
                    public int getAmount() {
                        return 1;
                    }

                    public String getType() {
                        return "coins";
                    }
                });
            }
        });
        // Now the same button unlocks style 2 in the grid's btnList and stores 2 under
        // "value_btn". It also saves the list as JSON under "MyObjectbtn", with that style's lock
        // false.
        page.findViewById(R.id.actionButton).performClick();
        assertFalse(grid.btnList.get(2).isIsbtnLock());
        assertEquals(2, prefs().getInt("value_btn", -1));
        assertEquals("Dialpad Style Changed !", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getString("MyObjectbtn", "").contains("\"isbtnLock\":false"));

        // An open style applies at once.
        ShadowToast.reset();
        // Style 1 is open and applies without an ad. The toasts were reset, so a fresh toast is
        // required here.
        findPage(pager, 1).findViewById(R.id.actionButton).performClick();
        assertEquals(1, prefs().getInt("value_btn", -1));
        assertEquals("Dialpad Style Changed !", ShadowToast.getTextOfLatestToast());
    }

    /** The row at position, laid out. */
    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at a large height makes the RecyclerView create holders down
        // the list, such as for position 4, so the lookup below is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the pager child whose buttonImage was made from btnStyle[position], or null when no
     * child matches.
     */
    private static View findPage(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            android.widget.ImageView image = child.findViewById(R.id.buttonImage);
            if (shadowOf(image.getDrawable()).getCreatedFromResId() == PhotoPhoneDialer_ButtonActivity.btnStyle[position]) {
                return child;
            }
        }
        return null;
    }

    /**
     * The "sharedPrefs" file holds the values the screens share, such as value_btn, value_bg,
     * type, path and MyObjectbtn.
     */
    private android.content.SharedPreferences prefs() {
        return app.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
    }

    @Test
    public void backgroundsApplyOpenOnesAndOfferTheAdForLockedOnes() {
        PhotoPhoneDialer_DefaultBGActivity screen = Robolectric.buildActivity(PhotoPhoneDialer_DefaultBGActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvDefaultBg);
        // Thirty backgrounds are listed. Background 1 is open: its click stores 1 and the type
        // "background" and shows its check mark.
        assertEquals(30, list.getAdapter().getItemCount());
        row(list, 1).findViewById(R.id.imageViewBg).performClick();
        assertEquals(1, prefs().getInt("value_bg", -1));
        assertEquals("background", prefs().getString("type", ""));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.checkicon).getVisibility());
        // Background 4 is locked, so its click offers the ad dialog and leaves value_bg at 1.
        row(list, 4).findViewById(R.id.imageViewBg).performClick();
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.watchAdButton));
        assertEquals(1, prefs().getInt("value_bg", -1));
    }

    @Test
    public void keypadFiltersTypedDigitsAndCallsWithOneOrSeveralSims() {
        // Stored indices are zero-based. Key style 3 should show key_4_selector and background 5
        // should show photo6, as checked further down.
        prefs().edit().putInt("value_btn", 3).putString("type", "background").putInt("value_bg", 5).apply();
        // The static adapter is cleared so the keypad loads contacts afresh instead of reusing one
        // left by an earlier test.
        KeypadFragment.contactAdapter = null;
        java.util.List<Runnable> loads = new java.util.ArrayList<>();
        // Background loads are held in a list instead of run, so the first key press comes before
        // the contacts arrive. Running them afterwards checks that a late load still filters.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        NewPhotoPhoneDilerActivity dialer = Robolectric.buildActivity(NewPhotoPhoneDilerActivity.class).setup().get();
        idle();
        dialer.findViewById(R.id.keypad).performClick();
        idle();
        // The keypad tab opens page 2.
        assertEquals(2, dialer.viewPager.getCurrentItem());
        View keypad = dialer.viewPager.getChildAt(2);
        EditText digits = keypad.findViewById(R.id.textDigit);
        // The first key is pressed before the contacts have loaded.
        keypad.findViewById(R.id.btn7).performClick();
        loads.forEach(Runnable::run);
        idle();
        keypad.findViewById(R.id.btn8).performClick();
        // btnClear deletes one digit. So 7, 8, clear, 7 gives "77", which appears only in Bob's
        // 5557788, giving one match.
        keypad.findViewById(R.id.btnClear).performClick();
        keypad.findViewById(R.id.btn7).performClick();
        idle();
        assertEquals("77", digits.getText().toString());
        RecyclerView matches = keypad.findViewById(R.id.recylerviewContactFilter);
        assertEquals(View.VISIBLE, matches.getVisibility());
        assertEquals(1, matches.getAdapter().getItemCount());
        // No match: the add key opens the contacts app to save the number.
        keypad.findViewById(R.id.btn1).performClick();
        // "771" matches nobody, so the add key appears and the list hides. The add key opens the
        // contacts app with tel:771.
        idle();
        assertEquals(View.VISIBLE, keypad.findViewById(R.id.imgAddNumber).getVisibility());
        assertEquals(View.GONE, matches.getVisibility());
        keypad.findViewById(R.id.imgAddNumber).performClick();
        Intent add = next();
        assertEquals("com.android.contacts.action.SHOW_OR_CREATE_CONTACT", add.getAction());
        assertEquals("tel:771", add.getDataString());
        // Clearing one digit brings the number back to "77".
        keypad.findViewById(R.id.btnClear).performClick();
        idle();
        // The stored background and key style are shown.
        assertEquals(R.drawable.photo6, shadowOf(((android.widget.ImageView) keypad.findViewById(R.id.imgBg)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.key_4_selector, shadowOf(((android.widget.ImageView) keypad.findViewById(R.id.btn1)).getDrawable()).getCreatedFromResId());

        // With no SIMs registered yet, the call key calls "77" directly.
        keypad.findViewById(R.id.btnCall).performClick();
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:77", call.getDataString());
        // Clearing a number that matches nobody hides the add key and empties the list.
        keypad.findViewById(R.id.btnClear).performClick();
        // The two clears empty "77" and 9 makes "9", which matches nobody. Clearing it to empty
        // must hide the add key and leave zero matches.
        keypad.findViewById(R.id.btnClear).performClick();
        keypad.findViewById(R.id.btn9).performClick();
        idle();
        keypad.findViewById(R.id.btnClear).performClick();
        idle();
        assertEquals(View.GONE, keypad.findViewById(R.id.imgAddNumber).getVisibility());
        assertEquals(0, matches.getAdapter().getItemCount());
        // A service code keeps its '#'.
        for (int key : new int[]{R.id.btnStar, R.id.btnHash, R.id.btn0, R.id.btn6, R.id.btnHash}) {
            keypad.findViewById(key).performClick();
        }
        keypad.findViewById(R.id.btnCall).performClick();
        // getSchemeSpecificPart returns the decoded number, so this shows every '#' reached the
        // call intent.
        assertEquals("*#06#", next().getData().getSchemeSpecificPart());

        // With READ_PHONE_STATE granted and two accounts registered, the call key opens
        // SimChooseActivity instead of calling.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        registerSims(app, 2);
        keypad.findViewById(R.id.btnCall).performClick();
        Intent choose = next();
        assertEquals(SimChooseActivity.class.getName(), choose.getComponent().getClassName());
        SimChooseActivity sims = Robolectric.buildActivity(SimChooseActivity.class, choose).setup().get();
        ListView simList = sims.findViewById(R.id.simList);
        assertEquals(2, simList.getAdapter().getCount());
        // Position 1 is the second account, so the call carries the handle with id "sim2".
        simList.performItemClick(null, 1, 1);
        Intent onSim = next();
        assertEquals(Intent.ACTION_CALL, onSim.getAction());
        assertEquals("sim2", ((PhoneAccountHandle) onSim.getParcelableExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE)).getId());
    }

    @Test
    public void recentAndContactTabsListAndCall() {
        NewPhotoPhoneDilerActivity dialer = Robolectric.buildActivity(NewPhotoPhoneDilerActivity.class).setup().get();
        idle();
        View row = row(dialer.findViewById(R.id.rvRecent), 0);
        // The recent tab lists Ann's missed call from the call log, with a detail line starting
        // "Missed".
        assertEquals("Ann", ((TextView) row.findViewById(R.id.recentName)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.recentDetail)).getText().toString().startsWith("Missed"));
        // A recent row's start passes the number in a "uri" extra, not as intent data.
        row.performClick();
        assertEquals("tel:5550001", next().getStringExtra("uri"));

        dialer.findViewById(R.id.contact).performClick();
        idle();
        // The contact tab is page 1 and lists both contacts. Bob's row at position 1 calls
        // 5557788.
        assertEquals(1, dialer.viewPager.getCurrentItem());
        RecyclerView contacts = dialer.findViewById(R.id.rvContacts);
        assertEquals(2, contacts.getAdapter().getItemCount());
        row(contacts, 1).performClick();
        assertEquals("tel:5557788", next().getDataString());
    }

    @Test
    public void keySoundAndVibrationSwitchesAreStoredAndTheKeypadFollows() {
        PhotoPhoneDialer_SettingActivity settings = Robolectric.buildActivity(PhotoPhoneDialer_SettingActivity.class).setup().get();
        SharedPref pref = new SharedPref(settings);
        // The starting values are read first, because each test click only has to invert them.
        boolean sound = pref.getSound();
        settings.findViewById(R.id.switchOnOff).performClick();
        assertEquals(!sound, pref.getSound());
        boolean vibration = pref.getVibration();
        settings.findViewById(R.id.vswitchOnOff).performClick();
        assertEquals(!vibration, pref.getVibration());
        // The keypad below is tried with both switched on.
        if (!pref.getVibration()) {
            settings.findViewById(R.id.vswitchOnOff).performClick();
        }
        if (!pref.getSound()) {
            settings.findViewById(R.id.switchOnOff).performClick();
        }

        NewPhotoPhoneDilerActivity dialer = Robolectric.buildActivity(NewPhotoPhoneDilerActivity.class).setup().get();
        // Jumps straight to the keypad page without the tab button.
        dialer.viewPager.setCurrentItem(2);
        idle();
        // No style saved yet: the keypad shows style 11, an image per key.
        assertEquals(R.drawable.key_11_selector, shadowOf(((android.widget.ImageView) dialer.viewPager.getChildAt(2).findViewById(R.id.btn1)).getDrawable()).getCreatedFromResId());
        // Pressing 5 with both switches on must vibrate the device and play the clickSound of the
        // KeypadFragment found among the fragments.
        dialer.viewPager.getChildAt(2).findViewById(R.id.btn5).performClick();
        android.os.Vibrator vibrator = (android.os.Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        KeypadFragment keypad = (KeypadFragment) dialer.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof KeypadFragment).findFirst().get();
        assertTrue(keypad.clickSound.isPlaying());
    }

    /**
     * Inserts an empty raw contact, then a name row and a phone row pointing at it. Under
     * ContactsDb both rows get contact_id equal to the raw id, so Ann gets 1 and Bob gets 2, each
     * paired by the phones view.
     */
    private static void addContact(ContentResolver resolver, String name, String number) {
        long raw = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        String[][] rows = {{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, name}, {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, number}};
        for (String[] row : rows) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
            values.put(ContactsContract.Data.MIMETYPE, row[0]);
            values.put(ContactsContract.Data.DATA1, row[1]);
            resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        }
    }

    @Test
    public void keypadRowEditChangesNameAndNumberOfThatContact() {
        // Registered after setUp's FakeProvider on the same authority, so this test's contact
        // reads and writes go to SQLite.
        Robolectric.setupContentProvider(ContactsDb.class, "com.android.contacts");
        addContact(app.getContentResolver(), "Ann", "5550001");
        addContact(app.getContentResolver(), "Bob", "5557788");
        ActivityController<NewPhotoPhoneDilerActivity> controller = Robolectric.buildActivity(NewPhotoPhoneDilerActivity.class).setup();
        NewPhotoPhoneDilerActivity dialer = controller.get();
        dialer.viewPager.setCurrentItem(2);
        idle();
        View keypad = dialer.viewPager.getChildAt(2);
        // "77" matches only Bob, so the edit button of row 0 opens EditContactActivity for him.
        keypad.findViewById(R.id.btn7).performClick();
        keypad.findViewById(R.id.btn7).performClick();
        idle();
        row(keypad.findViewById(R.id.recylerviewContactFilter), 0).findViewById(R.id.edit_number).performClick();

        EditContactActivity edit = Robolectric.buildActivity(EditContactActivity.class, next()).setup().get();
        edit.editContactBinding.lnrCall.performClick();
        // The call button of the edit screen calls Bob's stored number.
        assertEquals("tel:5557788", next().getDataString());
        edit.editContactBinding.edtName.setText("Robert");
        edit.editContactBinding.edtNumber.setText("5559900");
        // Saving rewrites Bob's name and number rows. Sorted by name, the phone view then reads
        // Ann first and Robert second, and ContactListHolder's static list shows the same change
        // at index 1.
        edit.editContactBinding.imgSaveContact.performClick();
        Cursor phones = app.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{"display_name", "data1"}, null, null, "sort_key");
        StringBuilder rows = new StringBuilder();
        while (phones.moveToNext()) {
            rows.append(phones.getString(0)).append(' ').append(phones.getString(1)).append(';');
        }
        phones.close();
        assertEquals("Ann 5550001;Robert 5559900;", rows.toString());
        assertEquals("Robert", ContactListHolder.contactList.get(1).getName());
        assertEquals("5559900", ContactListHolder.contactList.get(1).getNumber());
        assertEquals("Ann", ContactListHolder.contactList.get(0).getName());
        // Back on the dialer, the contact tab shows the edit.
        controller.pause().resume();
        idle();
        assertEquals("Robert", ((TextView) row(dialer.findViewById(R.id.rvContacts), 1).findViewById(R.id.contact_name)).getText().toString());
    }
}

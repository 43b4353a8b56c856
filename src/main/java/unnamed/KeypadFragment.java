/*
 * Builds a phone dialer keypad screen whose twelve key views each append one character to a shared
 * digit field that the soft keyboard cannot edit. A press can also play a click sound, vibrate,
 * and reveal a backspace key. Every text change feeds the whole field into a contact adapter's
 * filter, but that adapter exists only after a background task has read the phone's contact
 * numbers, so filtering starts once that task finishes. Key images and the background come from
 * the "sharedPrefs" preferences file, which initViews reads before its style switch runs. The call
 * key builds a tel: URI and either dials directly or opens a SIM chooser, depending on how many
 * call-capable accounts are reported.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.callernamelocationtrackers.CallerScreen.NewPhotoPhoneDilerActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.PhotoPhoneDialer_DefaultBGActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.SharedPref;
import com.zentalix.callernamelocationtrackers.CallerScreen.SimChooseActivity;
import com.zentalix.callernamelocationtrackers.CallerScreen.adapter.Contact;
import com.zentalix.callernamelocationtrackers.CallerScreen.adapter.DailpadContactAdapter;
import com.zentalix.callernamelocationtrackerss.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that owns the keypad views, their click handlers and the contact-loading task; the
 * static fields below hold one shared value across instances, and each new view overwrites them.
 */
public class KeypadFragment extends Fragment {
    /**
     * Static, so every instance and any outside reader share the field of the most recently
     * created view; initViews reassigns it on each onCreateView.
     */
    public static EditText digitInput;
    public MediaPlayer clickSound;
    public String backgroundPath;
    /**
     * Supplies the sound and vibration flags that every key handler checks at press time, so a
     * setting change applies on the next press without rebuilding the view.
     */
    public SharedPref prefs;
    public TelecomManager telecomManager;
    /**
     * Filled in initViews only on API 23+ with READ_PHONE_STATE granted; placeCall queries the
     * accounts again through getPhoneAccounts rather than reading this field.
     */
    public List<PhoneAccountHandle> phoneAccounts;
    public Vibrator vibrator;
    public ImageView separatorImage;
    public ImageView backgroundImage;
    /**
     * Style index read by loadButtonStyle (default 11) that selects which drawable set the switch
     * in initViews applies to the keys.
     */
    public int keypadStyle;
    public ImageView zeroButton, oneButton, twoButton, threeButton, fourButton,
            fiveButton, sixButton, sevenButton, eightButton, nineButton,
            hashButton, starButton, callButton, clearButton;
    public RelativeLayout keyRow1, keyRow2, keyRow3, keyRow4, keyRow5, keyRow6, keyRow7, keyRow8, keyRow9, zeroRow, starRow, hashRow;
    public static ConstraintLayout addNumberButton;
    public TextView oneLabel;
    /**
     * Index into PhotoPhoneDialer_DefaultBGActivity.imageID, read from the "value_bg" preference
     * when the background type is "background".
     */
    public int backgroundIndex;
    public LinearLayout keyboardLayout;
    public LinearLayout backgroundOverlay;
    /**
     * Built on the worker thread by ContactLoadTask and handed to the adapter on the main thread
     * in onPostExecute.
     */
    public ArrayList<Contact> contacts;

    /**
     * Null until the first ContactLoadTask finishes; the text watcher checks for null so early key
     * presses do not fail.
     */
    public static DailpadContactAdapter contactAdapter;
    public static RecyclerView contactFilterList;
    public byte[] rawBytes = null;
    /**
     * Keys 2 to 9 append their whole letter group on each press, so pressing 2 then 7 leaves
     * "ABCPQRS" here.
     */
    public StringBuilder letterBuffer;

    /**
     * The buffer is created once per fragment instance, so it keeps its contents when the view is
     * destroyed and recreated.
     */
    public KeypadFragment() {
        letterBuffer = new StringBuilder();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching; the container only supplies layout parameters, and the
        // fragment framework adds the view itself.
        View dialPadView = inflater.inflate(R.layout.keypad_fragment, container, false);
        Log.e("LOG-1", "0");

        // Must run before the task starts, because onPreExecute and onPostExecute use
        // contactFilterList, which initViews assigns.
        initViews(dialPadView);

        // onPreExecute runs at once on this thread, doInBackground on a worker thread, and
        // onPostExecute back on the main thread after the contacts are read.
        new ContactLoadTask().execute();


        return dialPadView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initViews creates a new click sound with the next view.
        if (clickSound != null) {
            clickSound.release();
        }
    }

    /**
     * Looks up every view first, then attaches listeners, reads the style and background
     * preferences, and finally applies the key images; loadButtonStyle must run before the switch
     * because the switch reads keypadStyle.
     */
    public final void initViews(View dialPadView) {
        // Created before any listener, since every key handler reads sound and vibration flags
        // from it.
        prefs = new SharedPref(getActivity());

        backgroundOverlay = dialPadView.findViewById(R.id.lnr_bg_trans);
        keyboardLayout = dialPadView.findViewById(R.id.KeyboardLayout);
        contactFilterList = dialPadView.findViewById(R.id.recylerviewContactFilter);
        addNumberButton = dialPadView.findViewById(R.id.imgAddNumber);
        keyRow1 = dialPadView.findViewById(R.id.rel_1);
        keyRow2 = dialPadView.findViewById(R.id.rel_2);
        keyRow3 = dialPadView.findViewById(R.id.rel_3);
        keyRow4 = dialPadView.findViewById(R.id.rel_4);
        keyRow5 = dialPadView.findViewById(R.id.rel_5);
        keyRow6 = dialPadView.findViewById(R.id.rel_6);
        keyRow7 = dialPadView.findViewById(R.id.rel_7);
        keyRow8 = dialPadView.findViewById(R.id.rel_8);
        keyRow9 = dialPadView.findViewById(R.id.rel_9);
        zeroRow = dialPadView.findViewById(R.id.rel_zero);
        starRow = dialPadView.findViewById(R.id.rel_star);
        hashRow = dialPadView.findViewById(R.id.rel_hash);

        digitInput = dialPadView.findViewById(R.id.textDigit);

        // Opens the contacts app for the digits typed so far; with FORCE_CREATE set, a number that
        // matches no contact goes straight to the create form instead of asking first.
        addNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        "com.android.contacts.action.SHOW_OR_CREATE_CONTACT",
                        Uri.parse("tel:" + Uri.encode(digitInput.getText().toString()))
                );
                intent.putExtra("com.android.contacts.action.FORCE_CREATE", true);
                startActivity(intent);
            }
        });

        // Preloads digits left in the static finalValue; null and "" both leave the field empty.
        // setText fires the watcher, which does nothing while the adapter is still null.
        if (NewPhotoPhoneDilerActivity.finalValue != null && !NewPhotoPhoneDilerActivity.finalValue.equals("")) {
            digitInput.setText(NewPhotoPhoneDilerActivity.finalValue);
        }
        // TYPE_NULL keeps the soft keyboard from opening, so the field changes only through the
        // key handlers and deleteLastDigit.
        digitInput.setInputType(InputType.TYPE_NULL);

        digitInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change re-runs the adapter's filter on the whole current text, not only on
                // the changed part. Keys pressed before the contacts have loaded are not filtered.
                if (contactAdapter != null) {
                    contactAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        zeroButton = dialPadView.findViewById(R.id.btn0);
        oneLabel = dialPadView.findViewById(R.id.tv_one);
        oneButton = dialPadView.findViewById(R.id.btn1);
        twoButton = dialPadView.findViewById(R.id.btn2);
        threeButton = dialPadView.findViewById(R.id.btn3);
        fourButton = dialPadView.findViewById(R.id.btn4);
        fiveButton = dialPadView.findViewById(R.id.btn5);
        sixButton = dialPadView.findViewById(R.id.btn6);
        sevenButton = dialPadView.findViewById(R.id.btn7);
        eightButton = dialPadView.findViewById(R.id.btn8);
        nineButton = dialPadView.findViewById(R.id.btn9);
        starButton = dialPadView.findViewById(R.id.btnStar);
        hashButton = dialPadView.findViewById(R.id.btnHash);
        clearButton = dialPadView.findViewById(R.id.btnClear);
        callButton = dialPadView.findViewById(R.id.btnCall);
        separatorImage = dialPadView.findViewById(R.id.lin2);
        backgroundImage = dialPadView.findViewById(R.id.imgBg);

        // One player is shared by all keys; onDestroyView releases it and the next initViews
        // creates a fresh one.
        clickSound = MediaPlayer.create(getActivity(), R.raw.buttonclick);

        // Both loaders read the "sharedPrefs" file; the background loader needs backgroundOverlay
        // and backgroundImage, which are found above.
        loadButtonStyle();
        loadBackgroundPreference();

        // Hidden until the first digit is typed; this runs before the style switch, so style 11
        // can make it visible again.
        clearButton.setVisibility(View.GONE);
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        clearButton.setOnClickListener(v -> deleteLastDigit(v));

        // Every key handler follows the same order: show backspace, append the character (which
        // fires the watcher and refilters), then play the sound and vibrate if those preferences
        // are on.
        zeroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearButton.setVisibility(View.VISIBLE);
                digitInput.append("0");

                if (prefs.getSound()) {
                    clickSound.start();
                }

                if (prefs.getVibration()) {
                    vibrate();
                }
            }
        });

        oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearButton.setVisibility(View.VISIBLE);
                digitInput.append("1");

                if (prefs.getSound()) {
                    clickSound.start();
                }

                if (prefs.getVibration()) {
                    vibrate();
                }
            }
        });

        // Keys 2 to 9 also append their letter group to letterBuffer before the digit; the buffer
        // is not shortened by backspace.
        twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letterBuffer.append("ABC");
                clearButton.setVisibility(View.VISIBLE);
                digitInput.append("2");

                if (prefs.getSound()) {
                    clickSound.start();
                }

                if (prefs.getVibration()) {
                    vibrate();
                }
            }
        });

        threeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letterBuffer.append("DEF");
                clearButton.setVisibility(View.VISIBLE);
                digitInput.append("3");

                if (prefs.getSound()) {
                    clickSound.start();
                }

                if (prefs.getVibration()) {
                    vibrate();
                }
            }
        });

        fourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letterBuffer.append("GHI");
                clearButton.setVisibility(View.VISIBLE);
                digitInput.append("4");

                if (prefs.getSound()) {
                    clickSound.start();
                }

                if (prefs.getVibration()) {
                    vibrate();
                }
            }
        });

        fiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letterBuffer.append("jKL");
                clearButton.setVisibility(View.VISIBLE);
                digitInput.append("5");

                if (prefs.getSound()) {
                    clickSound.start();
                }

                if (prefs.getVibration()) {
                    vibrate();
                }
            }
        });

        sixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letterBuffer.append("MNO");
                clearButton.setVisibility(View.VISIBLE);
                digitInput.append("6");

                if (prefs.getSound()) {
                    clickSound.start();
                }

                if (prefs.getVibration()) {
                    vibrate();
                }
            }
        });

        sevenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letterBuffer.append("PQRS");
                clearButton.setVisibility(View.VISIBLE);
                digitInput.append("7");

                if (prefs.getSound()) {
                    clickSound.start();
                }

                if (prefs.getVibration()) {
                    vibrate();
                }
            }
        });

        eightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letterBuffer.append("TUV");
                clearButton.setVisibility(View.VISIBLE);
                digitInput.append("8");

                if (prefs.getSound()) {
                    clickSound.start();
                }

                if (prefs.getVibration()) {
                    vibrate();
                }
            }
        });

        nineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letterBuffer.append("WXYZ");
                clearButton.setVisibility(View.VISIBLE);
                digitInput.append("9");

                if (prefs.getSound()) {
                    clickSound.start();
                }

                if (prefs.getVibration()) {
                    vibrate();
                }
            }
        });

        // The # and * keys add no letters, only their symbol.
        hashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearButton.setVisibility(View.VISIBLE);
                digitInput.append("#");

                if (prefs.getSound()) {
                    clickSound.start();
                }

                if (prefs.getVibration()) {
                    vibrate();
                }
            }
        });

        starButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearButton.setVisibility(View.VISIBLE);
                digitInput.append("*");

                if (prefs.getSound()) {
                    clickSound.start();
                }

                if (prefs.getVibration()) {
                    vibrate();
                }
            }
        });

        // Both telecom lookups happen only with READ_PHONE_STATE granted; on API 23+ the Lollipop
        // branch has already assigned telecomManager before getCallCapablePhoneAccounts is called
        // on it.
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                telecomManager = (TelecomManager) getActivity().getSystemService(Context.TELECOM_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                phoneAccounts = telecomManager.getCallCapablePhoneAccounts();
        }
        callButton.setOnClickListener(view -> onCallClick(view));

        // Styles 0 to 8 apply one shared selector to all twelve character keys, always one number
        // higher (stored 4 gives key_5_selector); 9 and 10 share key_10_selector, and other values
        // keep the layout's images.
        switch (keypadStyle) {
            case 0:
                Log.e("LOG-1", "1");
                oneButton.setImageResource(R.drawable.key_1_selector);
                twoButton.setImageResource(R.drawable.key_1_selector);
                threeButton.setImageResource(R.drawable.key_1_selector);
                fourButton.setImageResource(R.drawable.key_1_selector);
                fiveButton.setImageResource(R.drawable.key_1_selector);
                sixButton.setImageResource(R.drawable.key_1_selector);
                sevenButton.setImageResource(R.drawable.key_1_selector);
                eightButton.setImageResource(R.drawable.key_1_selector);
                nineButton.setImageResource(R.drawable.key_1_selector);
                zeroButton.setImageResource(R.drawable.key_1_selector);
                hashButton.setImageResource(R.drawable.key_1_selector);
                starButton.setImageResource(R.drawable.key_1_selector);
                break;

            case 1:
                Log.e("LOG-1", "2");
                oneButton.setImageResource(R.drawable.key_2_selector);
                twoButton.setImageResource(R.drawable.key_2_selector);
                threeButton.setImageResource(R.drawable.key_2_selector);
                fourButton.setImageResource(R.drawable.key_2_selector);
                fiveButton.setImageResource(R.drawable.key_2_selector);
                sixButton.setImageResource(R.drawable.key_2_selector);
                sevenButton.setImageResource(R.drawable.key_2_selector);
                eightButton.setImageResource(R.drawable.key_2_selector);
                nineButton.setImageResource(R.drawable.key_2_selector);
                zeroButton.setImageResource(R.drawable.key_2_selector);
                hashButton.setImageResource(R.drawable.key_2_selector);
                starButton.setImageResource(R.drawable.key_2_selector);
                break;

            case 2:
                Log.e("LOG-1", "3");
                oneButton.setImageResource(R.drawable.key_3_selector);
                twoButton.setImageResource(R.drawable.key_3_selector);
                threeButton.setImageResource(R.drawable.key_3_selector);
                fourButton.setImageResource(R.drawable.key_3_selector);
                fiveButton.setImageResource(R.drawable.key_3_selector);
                sixButton.setImageResource(R.drawable.key_3_selector);
                sevenButton.setImageResource(R.drawable.key_3_selector);
                eightButton.setImageResource(R.drawable.key_3_selector);
                nineButton.setImageResource(R.drawable.key_3_selector);
                zeroButton.setImageResource(R.drawable.key_3_selector);
                hashButton.setImageResource(R.drawable.key_3_selector);
                starButton.setImageResource(R.drawable.key_3_selector);
                break;

            case 3:
                Log.e("LOG-1", "10");
                oneButton.setImageResource(R.drawable.key_4_selector);
                twoButton.setImageResource(R.drawable.key_4_selector);
                threeButton.setImageResource(R.drawable.key_4_selector);
                fourButton.setImageResource(R.drawable.key_4_selector);
                fiveButton.setImageResource(R.drawable.key_4_selector);
                sixButton.setImageResource(R.drawable.key_4_selector);
                sevenButton.setImageResource(R.drawable.key_4_selector);
                eightButton.setImageResource(R.drawable.key_4_selector);
                nineButton.setImageResource(R.drawable.key_4_selector);
                zeroButton.setImageResource(R.drawable.key_4_selector);
                hashButton.setImageResource(R.drawable.key_4_selector);
                starButton.setImageResource(R.drawable.key_4_selector);
                break;

            case 4:
                Log.e("LOG-1", "4");
                oneButton.setImageResource(R.drawable.key_5_selector);
                twoButton.setImageResource(R.drawable.key_5_selector);
                threeButton.setImageResource(R.drawable.key_5_selector);
                fourButton.setImageResource(R.drawable.key_5_selector);
                fiveButton.setImageResource(R.drawable.key_5_selector);
                sixButton.setImageResource(R.drawable.key_5_selector);
                sevenButton.setImageResource(R.drawable.key_5_selector);
                eightButton.setImageResource(R.drawable.key_5_selector);
                nineButton.setImageResource(R.drawable.key_5_selector);
                zeroButton.setImageResource(R.drawable.key_5_selector);
                hashButton.setImageResource(R.drawable.key_5_selector);
                starButton.setImageResource(R.drawable.key_5_selector);
                break;

            case 5:
                Log.e("LOG-1", "5");
                oneButton.setImageResource(R.drawable.key_6_selector);
                twoButton.setImageResource(R.drawable.key_6_selector);
                threeButton.setImageResource(R.drawable.key_6_selector);
                fourButton.setImageResource(R.drawable.key_6_selector);
                fiveButton.setImageResource(R.drawable.key_6_selector);
                sixButton.setImageResource(R.drawable.key_6_selector);
                sevenButton.setImageResource(R.drawable.key_6_selector);
                eightButton.setImageResource(R.drawable.key_6_selector);
                nineButton.setImageResource(R.drawable.key_6_selector);
                zeroButton.setImageResource(R.drawable.key_6_selector);
                hashButton.setImageResource(R.drawable.key_6_selector);
                starButton.setImageResource(R.drawable.key_6_selector);
                break;

            case 6:
                Log.e("LOG-1", "6");
                oneButton.setImageResource(R.drawable.key_7_selector);
                twoButton.setImageResource(R.drawable.key_7_selector);
                threeButton.setImageResource(R.drawable.key_7_selector);
                fourButton.setImageResource(R.drawable.key_7_selector);
                fiveButton.setImageResource(R.drawable.key_7_selector);
                sixButton.setImageResource(R.drawable.key_7_selector);
                sevenButton.setImageResource(R.drawable.key_7_selector);
                eightButton.setImageResource(R.drawable.key_7_selector);
                nineButton.setImageResource(R.drawable.key_7_selector);
                zeroButton.setImageResource(R.drawable.key_7_selector);
                hashButton.setImageResource(R.drawable.key_7_selector);
                starButton.setImageResource(R.drawable.key_7_selector);
                break;

            case 7:
                Log.e("LOG-1", "7");
                oneButton.setImageResource(R.drawable.key_8_selector);
                twoButton.setImageResource(R.drawable.key_8_selector);
                threeButton.setImageResource(R.drawable.key_8_selector);
                fourButton.setImageResource(R.drawable.key_8_selector);
                fiveButton.setImageResource(R.drawable.key_8_selector);
                sixButton.setImageResource(R.drawable.key_8_selector);
                sevenButton.setImageResource(R.drawable.key_8_selector);
                eightButton.setImageResource(R.drawable.key_8_selector);
                nineButton.setImageResource(R.drawable.key_8_selector);
                zeroButton.setImageResource(R.drawable.key_8_selector);
                hashButton.setImageResource(R.drawable.key_8_selector);
                starButton.setImageResource(R.drawable.key_8_selector);
                break;

            case 8:
                Log.e("LOG-1", "8");
                oneButton.setImageResource(R.drawable.key_9_selector);
                twoButton.setImageResource(R.drawable.key_9_selector);
                threeButton.setImageResource(R.drawable.key_9_selector);
                fourButton.setImageResource(R.drawable.key_9_selector);
                fiveButton.setImageResource(R.drawable.key_9_selector);
                sixButton.setImageResource(R.drawable.key_9_selector);
                sevenButton.setImageResource(R.drawable.key_9_selector);
                eightButton.setImageResource(R.drawable.key_9_selector);
                nineButton.setImageResource(R.drawable.key_9_selector);
                zeroButton.setImageResource(R.drawable.key_9_selector);
                hashButton.setImageResource(R.drawable.key_9_selector);
                starButton.setImageResource(R.drawable.key_9_selector);
                break;

            case 9:
            case 10:
                Log.e("LOG-1", "9");
                oneButton.setImageResource(R.drawable.key_10_selector);
                twoButton.setImageResource(R.drawable.key_10_selector);
                threeButton.setImageResource(R.drawable.key_10_selector);
                fourButton.setImageResource(R.drawable.key_10_selector);
                fiveButton.setImageResource(R.drawable.key_10_selector);
                sixButton.setImageResource(R.drawable.key_10_selector);
                sevenButton.setImageResource(R.drawable.key_10_selector);
                eightButton.setImageResource(R.drawable.key_10_selector);
                nineButton.setImageResource(R.drawable.key_10_selector);
                zeroButton.setImageResource(R.drawable.key_10_selector);
                hashButton.setImageResource(R.drawable.key_10_selector);
                starButton.setImageResource(R.drawable.key_10_selector);
                break;

            // Style 11, the default when no preference is stored, hides each rel_ container, gives
            // every key its own drawable and shows the backspace key with its own image even
            // before anything is typed.
            case 11:

                keyRow1.setVisibility(View.GONE);
                oneButton.setImageResource(R.drawable.key_11_selector);
                keyRow2.setVisibility(View.GONE);
                twoButton.setImageResource(R.drawable.btn_2_key);
                keyRow3.setVisibility(View.GONE);
                threeButton.setImageResource(R.drawable.btn_3_key);
                keyRow4.setVisibility(View.GONE);
                fourButton.setImageResource(R.drawable.btn_4_key);
                keyRow5.setVisibility(View.GONE);
                fiveButton.setImageResource(R.drawable.btn_5_key);
                keyRow6.setVisibility(View.GONE);
                sixButton.setImageResource(R.drawable.btn_6_key);
                keyRow7.setVisibility(View.GONE);
                sevenButton.setImageResource(R.drawable.btn_7_key);
                keyRow8.setVisibility(View.GONE);
                eightButton.setImageResource(R.drawable.btn_8_key);
                keyRow9.setVisibility(View.GONE);
                nineButton.setImageResource(R.drawable.btn_9_key);
                zeroRow.setVisibility(View.GONE);
                zeroButton.setImageResource(R.drawable.btn_0_key);
                hashRow.setVisibility(View.GONE);
                hashButton.setImageResource(R.drawable.btn_hash_key);
                starRow.setVisibility(View.GONE);
                starButton.setImageResource(R.drawable.btn_start_key);

                clearButton.setVisibility(View.VISIBLE);
                clearButton.setImageResource(R.drawable.btn_back_key);
                break;
            default:
                break;
        }

    }

    /**
     * getPhoneAccounts returns null below API 23 or without READ_PHONE_STATE, and then the call is
     * placed directly; with exactly one account it also dials directly, and with any other count,
     * such as two SIMs, the URI is sent as a string extra to SimChooseActivity.
     */
    public void placeCall(@NonNull Uri uri) {
        Intent intent;
        List<PhoneAccountHandle> allSim = getPhoneAccounts();
        if (allSim != null) {
            if (allSim.size() == 1) {
                intent = new Intent(Intent.ACTION_CALL);
                intent.setData(uri);
            } else {
                intent = new Intent(getActivity(), SimChooseActivity.class);
                intent.putExtra("uri", uri.toString());
            }
        } else {
            intent = new Intent(Intent.ACTION_CALL);
            intent.setData(uri);
        }

        // ACTION_CALL dials without a confirmation screen and needs the CALL_PHONE permission;
        // without it, startActivity throws a SecurityException.
        startActivity(intent);
    }


    /**
     * Deletes the range [length-1, length), so "123" becomes "12"; an empty field is left as is.
     * The delete fires the watcher, so the contact filter follows each backspace.
     */
    private void deleteLastDigit(View v) {
        int currentLength = digitInput.getText().length();
        if (currentLength > 0) {
            digitInput.getText().delete(currentLength - 1, currentLength);
            // Hides backspace once the last digit is gone, matching its hidden state before the
            // first press.
            if (digitInput.getText().length() <= 0)
                this.clearButton.setVisibility(View.GONE);
        }
    }

    /**
     * Trims, then encodes, so "*21#" becomes "tel:*21%23"; # must be escaped because in a URI it
     * would start a fragment. An empty field yields "tel:", which is still passed to placeCall.
     */
    private void onCallClick(View v) {
        String digit = digitInput.getText().toString().trim();
        Uri uri = Uri.parse("tel:" + Uri.encode(digit));
        placeCall(uri);
    }

    /**
     * The "type" value picks the background source: "background" uses a bundled image by index,
     * "gallery" decodes a stored file path, and any other value, including a missing key read as
     * "", hides the overlay and shows defbg.
     */
    public final void loadBackgroundPreference() {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        String mode = sharedPref.getString("type", "");

        if (mode.equals("background")) {
            backgroundOverlay.setVisibility(View.VISIBLE);
            loadBackgroundResource();
        } else if (mode.equals("gallery")) {
            backgroundOverlay.setVisibility(View.VISIBLE);
            loadBackgroundFromGallery();
        } else {
            backgroundOverlay.setVisibility(View.GONE);
            backgroundImage.setImageResource(R.drawable.defbg);
        }
    }

    /**
     * "value_bg" defaults to 0, the first bundled image; the stored index must lie within
     * imageID's bounds.
     */
    public final void loadBackgroundResource() {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        backgroundIndex = sharedPref.getInt("value_bg", 0);
        backgroundImage.setImageResource(PhotoPhoneDialer_DefaultBGActivity.imageID[backgroundIndex]);
    }

    /**
     * An empty or unreadable path makes decodeFile return null, and setImageBitmap(null) leaves
     * the background blank.
     */
    public final void loadBackgroundFromGallery() {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        backgroundPath = sharedPref.getString("path", "");
        Bitmap bitmap = BitmapFactory.decodeFile(backgroundPath);
        backgroundImage.setImageBitmap(bitmap);
    }

    /**
     * The default of 11 means a fresh install gets the per-key drawable layout from the switch in
     * initViews.
     */
    public final void loadButtonStyle() {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        keypadStyle = sharedPref.getInt("value_btn", 11);
    }

    /**
     * Returns null both below API 23 and when READ_PHONE_STATE is denied; placeCall treats null as
     * "dial directly", so only a non-null list can lead to the SIM chooser.
     */
    public List<PhoneAccountHandle> getPhoneAccounts() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        TelecomManager telecomService = (TelecomManager) getActivity().getSystemService(Context.TELECOM_SERVICE);
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return telecomService.getCallCapablePhoneAccounts();
    }

    /**
     * Vibrates for 400 ms: a one-shot VibrationEffect at default amplitude on API 26+, the older
     * duration-only call below; the lint suppressions cover the permission and API-level warnings
     * that the version check handles at run time.
     */
    @SuppressLint({"MissingPermission", "NewApi"})
    public final void vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE));
        else
            vibrator.vibrate(400);
    }

    /**
     * Inner, non-static class that writes the fragment's contacts field and reads its
     * contactFilterList, so it works on the instance that started it.
     */
    public class ContactLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            Log.e("AAAA", "1");
            // A fresh list on each run replaces the previous one instead of adding to it.
            contacts = new ArrayList<>();

            Uri contactsUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            // The column order here fixes the indices read below: 0 name, 1 photo URI, 2 number, 3
            // photo id.
            String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,  /*to get contact name*/
                    ContactsContract.CommonDataKinds.Phone.PHOTO_URI,   /* to get contact photo uri*/
                    ContactsContract.CommonDataKinds.Phone.NUMBER, /*to get contact number*/
                    ContactsContract.CommonDataKinds.Phone.PHOTO_ID,  /* to get photo id*/
            };

            ContentResolver contentResolver = getActivity().getContentResolver();
            // Phone.CONTENT_URI returns one row per phone number, so a contact with two numbers
            // yields two entries, ordered by the primary sort key.
            Cursor cursor = contentResolver.query(contactsUri, projection, null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
            // moveToFirst returns false for an empty result, which leaves the list empty but still
            // yields a working adapter.
            if (cursor.moveToFirst()) {
                do {
                    String name, number;
                    String image_uri;
                    long photo_id;
                    name = cursor.getString(0);
                    number = cursor.getString(2);

                    image_uri = cursor.getString(1);
                    photo_id = cursor.getLong(3);

                    Contact contact = new Contact();
                    contact.setName(name);
                    contact.setNumber(number);
                    contact.setImageUri(image_uri);
                    contact.setphotoid(photo_id);

                    contacts.add(contact);

                } while (cursor.moveToNext());
            }
            // Closed after the loop so the cursor is released before returning.
            cursor.close();

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.e("AAAA", "2");
            // The list stays hidden while the adapter is attached; from here on the text watcher
            // finds a non-null adapter and filters on each key press.
            contactFilterList.setVisibility(View.GONE);
            // Built on the main thread from the list filled in doInBackground, replacing the
            // static adapter any earlier view used.
            contactAdapter = new DailpadContactAdapter(getContext(), contacts);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            contactFilterList.setLayoutManager(linearLayoutManager);
            contactFilterList.setAdapter(contactAdapter);

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Keeps the filter list hidden while contacts load, since no adapter is attached yet.
            contactFilterList.setVisibility(View.GONE);
        }
    }

}

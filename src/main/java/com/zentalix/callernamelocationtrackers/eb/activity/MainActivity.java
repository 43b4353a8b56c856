/*
 * Manages the list of blocked numbers. The static helpers read the stored set from any Context, so
 * the receiver can check numbers without this screen. The screen keeps a sorted list in memory and
 * shows it through an ArrayAdapter. Every change goes through save(), which writes the whole list
 * back, sorts it and redraws. On opening, it also asks for the phone permissions that blocking
 * depends on.
 */
package com.zentalix.callernamelocationtrackers.eb.activity;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zentalix.callernamelocationtrackerss.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Call blocker: lists the blocked numbers, blocks a typed number and unblocks a tapped one. The
 * numbers are kept as a string set in their own SharedPreferences file; BlockedCallReceiver
 * rejects a ringing call from any of them.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The preferences file name and the key inside it. Both the screen and the receiver read
     * through these, so changing either orphans the numbers already saved.
     */
    private static final String PREFS_NAME = "call_blocker";
    private static final String KEY_NUMBERS = "blocked_numbers";

    /**
     * The adapter's backing list. It is changed only in place, so the adapter keeps pointing at
     * the same object.
     */
    private final ArrayList<String> numbers = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView emptyText;

    public static Set<String> getBlockedNumbers(Context context) {
        // Copies the stored set. Android's returned set must not be modified, so callers get a set
        // they may change. It is empty when nothing has been saved yet.
        return new HashSet<>(prefs(context).getStringSet(KEY_NUMBERS, Collections.<String>emptySet()));
    }

    /** True when the number matches a blocked one, ignoring formatting such as spaces or dashes. */
    public static boolean isBlocked(Context context, String number) {
        for (String blocked : getBlockedNumbers(context)) {
            // Loose match. For example, "555-1234" against "5551234" is true, so one stored entry
            // covers several ways of writing a number.
            if (PhoneNumberUtils.compare(blocked, number)) {
                return true;
            }
        }
        return false;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_blocker);

        final EditText numberInput = findViewById(R.id.etBlockNumber);
        ListView list = findViewById(R.id.lvBlocked);
        emptyText = findViewById(R.id.tvNoBlocked);

        numbers.addAll(getBlockedNumbers(this));
        // Sorted as plain strings, so "+1…" sorts before digits.
        Collections.sort(numbers);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, numbers);
        list.setAdapter(adapter);
        // Shows the empty-list text at once when nothing is stored.
        refresh();

        findViewById(R.id.btnBlockAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spaces around the number are trimmed before storing, so " 123 " is saved as
                // "123".
                String number = numberInput.getText().toString().trim();
                if (number.isEmpty()) {
                    Toast.makeText(MainActivity.this, R.string.blocker_enter_number, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Uses the same loose match, so "555 1234" is refused when "5551234" is already
                // blocked.
                if (isBlocked(MainActivity.this, number)) {
                    Toast.makeText(MainActivity.this, R.string.blocker_already, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Added as typed. save() then writes it, sorts it into place and redraws the list.
                numbers.add(number);
                save();
                numberInput.setText("");
                Toast.makeText(MainActivity.this, R.string.blocker_added, Toast.LENGTH_SHORT).show();
            }
        });

        list.setOnItemClickListener((parent, view, position, id) -> {
            // Read when the row is tapped. The value, not the position, is captured, so the later
            // removal does not depend on the row still being at that index.
            final String number = numbers.get(position);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.blocker_remove_title)
                    .setMessage(number)
                    .setPositiveButton(R.string.blocker_remove, (dialog, which) -> {
                        // Removes the first matching entry by value.
                        numbers.remove(number);
                        save();
                        Toast.makeText(this, R.string.blocker_removed, Toast.LENGTH_SHORT).show();
                    })
                    .setNegativeButton(R.string.announcer_cancel, null)
                    .show();
        });

        requestBlockingPermissions();
    }

    private void save() {
        // Writes a fresh copy of the whole list, then sorts and redraws. Any repeated entries
        // collapse into one in the stored set.
        prefs(this).edit().putStringSet(KEY_NUMBERS, new HashSet<>(numbers)).apply();
        Collections.sort(numbers);
        refresh();
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        // The empty text is shown only when the list has no entries.
        emptyText.setVisibility(numbers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Reading the ringing number and ending the call need these permissions. */
    private void requestBlockingPermissions() {
        ArrayList<String> missing = new ArrayList<>();
        ArrayList<String> needed = new ArrayList<>();
        needed.add(Manifest.permission.READ_PHONE_STATE);
        needed.add(Manifest.permission.READ_CALL_LOG);
        // ANSWER_PHONE_CALLS exists only from API 28, which is also the first level where the
        // receiver can end a call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            needed.add(Manifest.permission.ANSWER_PHONE_CALLS);
        }
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            // Asks only for the permissions not yet granted, under request code 1. Nothing is
            // asked when all are already held.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
        }
    }
}

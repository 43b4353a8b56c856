/*
 * Turns a tel: URI handed in by intent into an ACTION_CALL, choosing the SIM when there is a
 * choice. onCreate reads the call-capable accounts and shows a list only when two or more exist.
 * Every path ends in call, which starts the call and finishes this activity.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.zentalix.callernamelocationtrackerss.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;

/**
 * Places the call of the string extra "uri" (tel:…). With two or more call-capable phone accounts
 * it lists them and calls on the one tapped; otherwise it calls at once.
 */
public class SimChooseActivity extends BaseActivity {
    public Uri uri;
    /**
     * Stays empty below Android M or without READ_PHONE_STATE, which sends onCreate straight to
     * call(null).
     */
    public List<PhoneAccountHandle> accounts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uri = Uri.parse(getIntent().getStringExtra("uri"));
        TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            accounts = telecomManager.getCallCapablePhoneAccounts();
        }
        // Zero or one account leaves nothing to choose, so no layout is set and the call starts at
        // once.
        if (accounts.size() < 2) {
            call(null);
            return;
        }
        setContentView(R.layout.activity_sim_choose);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < accounts.size(); i++) {
            PhoneAccount account = telecomManager.getPhoneAccount(accounts.get(i));
            // Falls back to a 1-based name: a second account without a label shows as "SIM 2".
            labels.add(account != null && account.getLabel() != null ? account.getLabel().toString() : "SIM " + (i + 1));
        }
        ListView simList = findViewById(R.id.simList);
        simList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        simList.setOnItemClickListener((parent, view, position, id) -> call(accounts.get(position)));
    }

    /** ACTION_CALL on the given account (or the system's choice when null), then closes. */
    public void call(PhoneAccountHandle account) {
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        if (account != null) {
            intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, account);
        }
        startActivity(intent);
        // Finishing here keeps this screen off the back stack once the call has been handed over.
        finish();
    }
}

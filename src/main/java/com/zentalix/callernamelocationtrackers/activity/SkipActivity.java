/*
 * Shows the promo apps in a grid with a skip control that moves on to the home screen. The list
 * comes from a static holder that another screen must fill before this one opens; an empty list
 * just gives an empty grid. The only state carried forward is one boolean extra from this screen's
 * own intent.
 */
package com.zentalix.callernamelocationtrackers.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentalix.callernamelocationtrackerss.R;

import unnamed.ButtonPositionHolder;
import unnamed.ExtraAppAdapter;

/**
 * Shown after the splash when the server sent promo apps: the apps (a tap opens the store page)
 * and a skip control that goes on to the home screen, passing on the splash's my_boolean_key.
 */
public class SkipActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        RecyclerView rvSkip = findViewById(R.id.rvSkip);
        // Three columns, so the apps fill rows of three.
        rvSkip.setLayoutManager(new GridLayoutManager(this, 3));
        rvSkip.setAdapter(new ExtraAppAdapter(this, ButtonPositionHolder.allHotlinks, true));

        findViewById(R.id.txtSkip).setOnClickListener(v -> {
            Intent intent = new Intent(SkipActivity.this, ActivityAllOption.class);
            // Copies the flag from the intent that opened this screen; when it is absent, false is
            // passed on.
            intent.putExtra("my_boolean_key", getIntent().getBooleanExtra("my_boolean_key", false));
            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back on the home screen does
            // not land here again.
            finish();
        });
    }
}

/*
 * Stand-in for ChipNavigationBar (com.ismaeldivita.chipnavigation:chip-navigation-bar), which the
 * registry does not serve. Only the members the app calls: a bottom bar built from the menu of
 * the layout attribute cnb_menuResource, one chip per item (the chip's view id is the item's id),
 * the selected chip shows its title, and selecting another item tells the listener its id.
 */
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChipNavigationBar extends LinearLayout {
    /**
     * Every selected chip gets this one fixed colour with white text, while the library takes chip
     * colours from the cnb_ attributes of each menu item.
     */
    private static final int SELECTED = Color.parseColor("#1E88E5");
    private Function1<? super Integer, Unit> listener;
    private int selectedId = NO_ID;

    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int menuRes = 0;
        // Only cnb_menuResource is read; the bar's other cnb_ attributes, which the library
        // applies, are ignored in this stub.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("cnb_menuResource".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (menuRes != 0) {
            PopupMenu popup = new PopupMenu(context, this);
            popup.getMenuInflater().inflate(menuRes, popup.getMenu());
            Menu menu = popup.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                addChip(menu.getItem(i));
            }
        }
    }

    private void addChip(MenuItem item) {
        TextView chip = new TextView(getContext());
        chip.setId(item.getItemId());
        chip.setTag(item.getTitle());
        chip.setGravity(Gravity.CENTER);
        chip.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
        chip.setOnClickListener(v -> setItemSelected(v.getId(), true));
        addView(chip, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        showState(chip, false);
    }

    private void showState(TextView chip, boolean selected) {
        chip.setSelected(selected);
        chip.setText(selected ? (CharSequence) chip.getTag() : null);
        chip.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        chip.setBackgroundColor(selected ? SELECTED : Color.TRANSPARENT);
    }

    /** Selects (or clears) the item; a newly selected item is reported to the listener. */
    public void setItemSelected(int id, boolean isSelected) {
        TextView chip = findViewById(id);
        if (chip == null) {
            return;
        }
        if (!isSelected) {
            showState(chip, false);
            if (selectedId == id) {
                selectedId = NO_ID;
            }
            return;
        }
        if (selectedId == id) {
            return;
        }
        if (selectedId != NO_ID) {
            showState((TextView) findViewById(selectedId), false);
        }
        selectedId = id;
        showState(chip, true);
        if (listener != null) {
            listener.invoke(id);
        }
    }

    public void setOnItemSelectedListener(Function1<? super Integer, Unit> block) {
        this.listener = block;
    }
}

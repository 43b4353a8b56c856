/*
 * Data-binding class for one page of the button preview pager. It holds the button image, a lock
 * overlay and an action image. The views are taken from slots 1 to 3 of the array that mapBindings
 * fills.
 */
package com.zentalix.callernamelocationtrackers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.sdk.ads.databinding.NoVariablesBinding;
import com.zentalix.callernamelocationtrackerss.R;

public class ItemPagerBtnpreivewBinding extends NoVariablesBinding {

    /**
     * Slot numbers for the three view ids; the constructor reads the same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.buttonImage, 1);
        sViewsWithIds.put(R.id.lockOverlay, 2);
        sViewsWithIds.put(R.id.actionButton, 3);
    }

    @NonNull
    public final android.widget.ImageView buttonImage;

    @NonNull
    public final android.widget.LinearLayout lockOverlay;

    @NonNull
    public final android.widget.ImageView actionButton;

    public ItemPagerBtnpreivewBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, 0 to 3; only 1 to 3 are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * Sets up the base with no observed fields and casts each slot to its declared widget type.
     */
    private ItemPagerBtnpreivewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonImage = (android.widget.ImageView) bindings[1];
        this.lockOverlay = (android.widget.LinearLayout) bindings[2];
        this.actionButton = (android.widget.ImageView) bindings[3];
        // Replaces the layout tag with this binding, so the page's root view maps back to it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

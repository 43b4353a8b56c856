/*
 * Data-binding class for the watch-an-ad popup. It exposes its two text buttons. They are read
 * from slots 1 and 2 of the view array that mapBindings builds from the id table.
 */
package com.zentalix.callernamelocationtrackers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.sdk.ads.databinding.NoVariablesBinding;
import com.zentalix.callernamelocationtrackerss.R;

public class PopupAlertAdsBackgroundBinding extends NoVariablesBinding {

    /**
     * Two entries, slots 1 and 2, matching the indices the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.watchAdButton, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
    }

    @NonNull
    public final android.widget.TextView watchAdButton;

    @NonNull
    public final android.widget.TextView closeButton;

    public PopupAlertAdsBackgroundBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 leaves slot 0 unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PopupAlertAdsBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A view of another type at these ids throws ClassCastException here.
        this.watchAdButton = (android.widget.TextView) bindings[1];
        this.closeButton = (android.widget.TextView) bindings[2];
        root.setTag(null);
        setRootTag(root);
        // Runs the first binding pass; with no variables it has nothing to copy into the views.
        invalidateAll();
    }
}

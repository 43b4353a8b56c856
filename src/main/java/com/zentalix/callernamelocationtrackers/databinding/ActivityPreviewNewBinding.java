/*
 * Data-binding class for the video theme preview screen. It holds seven views: three text buttons,
 * three images and the video view. The private constructor casts them out of the slot array that
 * mapBindings fills from the id table.
 */
package com.zentalix.callernamelocationtrackers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.sdk.ads.databinding.NoVariablesBinding;
import com.zentalix.callernamelocationtrackerss.R;

public class ActivityPreviewNewBinding extends NoVariablesBinding {

    /**
     * View id to slot number, 1 to 7. The constructor's array indices must match these numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.flashButton, 3);
        sViewsWithIds.put(R.id.placeholderView, 4);
        sViewsWithIds.put(R.id.setCallerButton, 5);
        sViewsWithIds.put(R.id.vibrationButton, 6);
        sViewsWithIds.put(R.id.videoView, 7);
    }

    @NonNull
    public final android.widget.TextView backButton;

    @NonNull
    public final android.widget.TextView closeButton;

    @NonNull
    public final android.widget.ImageView flashButton;

    @NonNull
    public final android.widget.ImageView placeholderView;

    @NonNull
    public final android.widget.TextView setCallerButton;

    @NonNull
    public final android.widget.ImageView vibrationButton;

    @NonNull
    public final android.widget.VideoView videoView;

    public ActivityPreviewNewBinding(DataBindingComponent bindingComponent, View root) {
        // Size 8 covers slots 0 to 7. Slot 0 is not used by this layout's fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    /**
     * Runs the base setup with no observed fields, assigns every view, then hands the root its
     * binding tag.
     */
    private ActivityPreviewNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The button fields are TextViews, not Button, so the layout must declare them as TextView
        // or a subclass of it.
        this.backButton = (android.widget.TextView) bindings[1];
        this.closeButton = (android.widget.TextView) bindings[2];
        this.flashButton = (android.widget.ImageView) bindings[3];
        this.placeholderView = (android.widget.ImageView) bindings[4];
        this.setCallerButton = (android.widget.TextView) bindings[5];
        this.vibrationButton = (android.widget.ImageView) bindings[6];
        // A non-VideoView at this id makes the cast throw while the binding is built.
        this.videoView = (android.widget.VideoView) bindings[7];
        root.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. No variables exist, so it only runs the base class's
        // work.
        invalidateAll();
    }
}

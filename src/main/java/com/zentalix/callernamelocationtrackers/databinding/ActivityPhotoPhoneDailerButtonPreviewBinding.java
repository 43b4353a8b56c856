/*
 * Data-binding class for the dialer button preview screen. It exposes the ad container, the banner
 * frame and the pager. The id table gives slots 1 to 3. The private constructor casts those slots
 * into typed fields.
 */
package com.zentalix.callernamelocationtrackers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.sdk.ads.databinding.NoVariablesBinding;
import com.zentalix.callernamelocationtrackerss.R;

public class ActivityPhotoPhoneDailerButtonPreviewBinding extends NoVariablesBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.adsContainer, 1);
        sViewsWithIds.put(R.id.rlBanner, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    @NonNull
    public final android.widget.FrameLayout adsContainer;

    @NonNull
    public final android.widget.RelativeLayout rlBanner;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    public ActivityPhotoPhoneDailerButtonPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 1 to 3 come from the id table and slot 0 stays unread.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityPhotoPhoneDailerButtonPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts follow the table's slot numbers; a view of another type in the layout fails
        // here with ClassCastException.
        this.adsContainer = (android.widget.FrameLayout) bindings[1];
        this.rlBanner = (android.widget.RelativeLayout) bindings[2];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[3];
        // Swaps the layout's tag for this binding, so the root view leads back to it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

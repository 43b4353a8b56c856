/*
 * Builds the binding for the product ad layout. It scans the view tree under root once and passes
 * the RecyclerView with id rvProduct to the parent constructor as its only view field.
 */
package com.sdk.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sdk.ads.R;

public class SdkProductNativeAdViewBindingImpl extends SdkProductNativeAdViewBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps view id rvProduct to index 1 of the bindings array, which is why mapBindings is
        // asked for two slots below.
        sViewsWithIds.put(R.id.rvProduct, 1);
    }

    public SdkProductNativeAdViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SdkProductNativeAdViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

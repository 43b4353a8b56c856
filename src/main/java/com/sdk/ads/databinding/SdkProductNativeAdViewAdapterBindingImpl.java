/*
 * Builds the binding for the product ad item layout. It scans the view tree under root once and
 * passes the ImageView with id image to the parent constructor as its only view field.
 */
package com.sdk.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sdk.ads.R;

public class SdkProductNativeAdViewAdapterBindingImpl extends SdkProductNativeAdViewAdapterBinding {

    /**
     * Maps view id image to index 1 of the bindings array, which is why mapBindings is asked for
     * two slots below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 1);
    }

    public SdkProductNativeAdViewAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SdkProductNativeAdViewAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

/*
 * Binds a layout with no id-mapped views, so mapBindings is skipped. It only registers on the root
 * and marks itself dirty.
 */
package com.sdk.ads.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SdkDefaultAdsContainer1BindingImpl extends SdkDefaultAdsContainer1Binding {

    public SdkDefaultAdsContainer1BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

/*
 * With no view ids to resolve, it calls the parent directly, then tags the root with itself and
 * requests a first bind.
 */
package com.sdk.ads.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SdkDefaultAdsContainer2BindingImpl extends SdkDefaultAdsContainer2Binding {

    public SdkDefaultAdsContainer2BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

/*
 * Passes zero observed fields to the parent, registers on the root, then marks itself dirty for a
 * first bind.
 */
package com.sdk.ads.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SdkInterstitial3BindingImpl extends SdkInterstitial3Binding {

    public SdkInterstitial3BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

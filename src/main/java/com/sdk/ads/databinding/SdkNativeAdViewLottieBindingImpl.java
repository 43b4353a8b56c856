/*
 * With nothing to look up by id, it only calls the parent, tags the root with itself and
 * invalidates.
 */
package com.sdk.ads.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SdkNativeAdViewLottieBindingImpl extends SdkNativeAdViewLottieBinding {

    public SdkNativeAdViewLottieBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

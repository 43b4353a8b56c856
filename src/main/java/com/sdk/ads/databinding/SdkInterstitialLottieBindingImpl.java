/*
 * No view ids are mapped, so construction is just the parent call, root registration and a first
 * invalidation.
 */
package com.sdk.ads.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SdkInterstitialLottieBindingImpl extends SdkInterstitialLottieBinding {

    public SdkInterstitialLottieBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

/*
 * Typed access to a layout exposing one ImageView, handed in by the Impl subclass;
 * NoVariablesBinding supplies dirty-flag handling.
 */
package com.sdk.ads.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SdkBannerAdViewBinding extends NoVariablesBinding {
    @NonNull
    public final android.widget.ImageView image;

    protected SdkBannerAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}

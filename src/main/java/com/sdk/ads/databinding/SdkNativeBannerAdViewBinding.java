/*
 * Typed access to a layout's image, title and install text views, supplied in that order by the
 * Impl subclass; NoVariablesBinding provides the dirty flag and rebind hooks.
 */
package com.sdk.ads.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SdkNativeBannerAdViewBinding extends NoVariablesBinding {
    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView btnInstall;

    protected SdkNativeBannerAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, android.widget.TextView title, android.widget.TextView btnInstall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.btnInstall = btnInstall;
    }
}

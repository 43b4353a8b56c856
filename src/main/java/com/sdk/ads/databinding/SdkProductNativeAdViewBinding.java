/*
 * Abstract binding that exposes the rvProduct RecyclerView of the product ad layout. The Impl
 * subclass finds that view in the tree and passes it in here, where it is stored once and never
 * replaced.
 */
package com.sdk.ads.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SdkProductNativeAdViewBinding extends NoVariablesBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProduct;

    protected SdkProductNativeAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvProduct) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvProduct = rvProduct;
    }
}

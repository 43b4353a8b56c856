/*
 * Binding type without view fields, so getRoot is the only handle on the layout.
 */
package com.sdk.ads.databinding;

import android.view.View;

public abstract class SdkDefaultAdsContainerBinding extends NoVariablesBinding {
    protected SdkDefaultAdsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

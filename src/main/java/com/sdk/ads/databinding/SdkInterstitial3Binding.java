/*
 * Binding type with no named views; only getRoot reaches the inflated layout.
 */
package com.sdk.ads.databinding;

import android.view.View;

public abstract class SdkInterstitial3Binding extends NoVariablesBinding {
    protected SdkInterstitial3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

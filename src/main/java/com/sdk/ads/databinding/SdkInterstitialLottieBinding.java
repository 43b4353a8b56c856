/*
 * Exposes no view fields, so callers use getRoot for the whole inflated layout.
 */
package com.sdk.ads.databinding;

import android.view.View;

public abstract class SdkInterstitialLottieBinding extends NoVariablesBinding {
    protected SdkInterstitialLottieBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

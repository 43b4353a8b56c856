/*
 * No view fields are declared, so the inflated layout is reached only through getRoot.
 */
package com.sdk.ads.databinding;

import android.view.View;

public abstract class SdkNativeDialogAdViewLottieBinding extends NoVariablesBinding {
    protected SdkNativeDialogAdViewLottieBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

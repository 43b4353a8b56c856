/*
 * Exposes no view fields, so the inflated layout is reachable only as a whole through getRoot.
 */
package com.sdk.ads.databinding;

import android.view.View;

public abstract class SdkDefaultAdsContainer2Binding extends NoVariablesBinding {
    protected SdkDefaultAdsContainer2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Typed access to a layout with one CardView and one TemplateView from the native-templates
 * library. The Impl subclass finds both views and passes them in, and NoVariablesBinding handles
 * dirty tracking.
 */
package com.sdk.ads.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class AdsAmActivityNativeAdsTemp1Binding extends NoVariablesBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardSmallTemplate;

    @NonNull
    public final com.google.android.ads.nativetemplates.TemplateView myTemplateSmall;

    protected AdsAmActivityNativeAdsTemp1Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardSmallTemplate, com.google.android.ads.nativetemplates.TemplateView myTemplateSmall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardSmallTemplate = cardSmallTemplate;
        this.myTemplateSmall = myTemplateSmall;
    }
}

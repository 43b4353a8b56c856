/*
 * Typed access to a layout with two CardView and TemplateView pairs, one pair held in fields named
 * large and the other in fields named small. The Impl subclass finds all four views and passes
 * them in this order: large card, large template, small card, small template. NoVariablesBinding
 * covers the binding lifecycle.
 */
package com.sdk.ads.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class AdsAmActivityNativeAdsTempBinding extends NoVariablesBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardLargeTemplate;

    @NonNull
    public final com.google.android.ads.nativetemplates.TemplateView myTemplateLarge;

    @NonNull
    public final androidx.cardview.widget.CardView cardSmallTemplate;

    @NonNull
    public final com.google.android.ads.nativetemplates.TemplateView myTemplateSmall;

    protected AdsAmActivityNativeAdsTempBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardLargeTemplate, com.google.android.ads.nativetemplates.TemplateView myTemplateLarge, androidx.cardview.widget.CardView cardSmallTemplate, com.google.android.ads.nativetemplates.TemplateView myTemplateSmall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLargeTemplate = cardLargeTemplate;
        this.myTemplateLarge = myTemplateLarge;
        this.cardSmallTemplate = cardSmallTemplate;
        this.myTemplateSmall = myTemplateSmall;
    }
}

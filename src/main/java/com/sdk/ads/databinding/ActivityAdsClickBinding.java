/*
 * Typed access to a layout holding a close text, a title text and a WebView. The Impl subclass
 * finds the three views and hands them in, while NoVariablesBinding supplies the rebind plumbing.
 */
package com.sdk.ads.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityAdsClickBinding extends NoVariablesBinding {
    @NonNull
    public final android.widget.TextView txtClose;

    @NonNull
    public final android.widget.TextView txtTitle;

    @NonNull
    public final android.webkit.WebView webView;

    protected ActivityAdsClickBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView txtClose, android.widget.TextView txtTitle, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtClose = txtClose;
        this.txtTitle = txtTitle;
        this.webView = webView;
    }
}

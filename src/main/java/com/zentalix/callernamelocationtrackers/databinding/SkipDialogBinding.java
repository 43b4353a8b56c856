/*
 * Builds the binding straight from the root, skipping mapBindings, because there are no view
 * fields to fill.
 */
package com.zentalix.callernamelocationtrackers.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sdk.ads.databinding.NoVariablesBinding;

/**
 * Binding of the layout skip_dialog, which the app's DataBinderMapperImpl creates for a view tagged
 * "layout/skip_dialog_0". The layout declares no variables, and its callers look its views up by id.
 */
public class SkipDialogBinding extends NoVariablesBinding {

    public SkipDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Same root handling as the other bindings: the layout tag is replaced by this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

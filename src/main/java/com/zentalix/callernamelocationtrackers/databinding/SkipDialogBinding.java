package com.zentalix.callernamelocationtrackers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout skip_dialog, in the form the data-binding compiler generates. The layout
 * declares no variables, and its callers look its views up by id.
 */
public abstract class SkipDialogBinding extends ViewDataBinding {

    protected SkipDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

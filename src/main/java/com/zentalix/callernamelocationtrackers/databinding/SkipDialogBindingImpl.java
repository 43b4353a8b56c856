package com.zentalix.callernamelocationtrackers.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Implementation of SkipDialogBinding that the app's DataBinderMapperImpl creates for a view
 * tagged "layout/skip_dialog_0".
 */
public class SkipDialogBindingImpl extends SkipDialogBinding {

    public SkipDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

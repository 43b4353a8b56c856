/*
 * Builds AdsAmActivityNativeAdsTempBinding by resolving four views by id into slots 1 to 4 and
 * handing them to the parent constructor in that order. It then attaches itself to the root and
 * requests a first bind.
 */
package com.sdk.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sdk.ads.R;

public class AdsAmActivityNativeAdsTempBindingImpl extends AdsAmActivityNativeAdsTempBinding {

    /**
     * Slot numbers here must match the casts below, from slot 1 for the large card to slot 4 for
     * the small template. mapBindings is given 5 so that index 4 exists.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_large_template, 1);
        sViewsWithIds.put(R.id.my_template_large, 2);
        sViewsWithIds.put(R.id.card_small_template, 3);
        sViewsWithIds.put(R.id.my_template_small, 4);
    }

    public AdsAmActivityNativeAdsTempBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AdsAmActivityNativeAdsTempBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.google.android.ads.nativetemplates.TemplateView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.google.android.ads.nativetemplates.TemplateView) bindings[4]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

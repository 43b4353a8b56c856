/*
 * Builds AdsAmActivityNativeAdsTemp1Binding by finding the card and template views by id, then
 * attaching itself to the root and requesting its first bind.
 */
package com.sdk.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sdk.ads.R;

public class AdsAmActivityNativeAdsTemp1BindingImpl extends AdsAmActivityNativeAdsTemp1Binding {

    /**
     * Slots 1 and 2 hold the card and the template. mapBindings gets 3 because the array must
     * reach the highest slot, index 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_small_template, 1);
        sViewsWithIds.put(R.id.my_template_small, 2);
    }

    public AdsAmActivityNativeAdsTemp1BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AdsAmActivityNativeAdsTemp1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.google.android.ads.nativetemplates.TemplateView) bindings[2]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

/*
 * Builds SdkInterstitialBinding by looking up four ids into slots 1 to 4 and casting each to
 * TextView or ImageView before the parent constructor stores them. It then registers on the root
 * and requests a first bind.
 */
package com.sdk.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sdk.ads.R;

public class SdkInterstitialBindingImpl extends SdkInterstitialBinding {

    /**
     * Slot order must match the casts: 1 close, 2 image, 3 title, 4 install. mapBindings gets 5 so
     * that it covers index 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtClose, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btnInstall, 4);
    }

    public SdkInterstitialBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SdkInterstitialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

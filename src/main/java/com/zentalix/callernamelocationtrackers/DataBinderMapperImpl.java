/*
 * Maps this module's six data-binding layouts to their binding classes so the data-binding runtime
 * can build a binding for an inflated view. A layout resource id is first turned into a small
 * local index through layoutIds, and the root view's tag must then equal the matching
 * "layout/<name>_0" string before the binding is constructed. getLayoutId does the reverse lookup,
 * from tag string to resource id, and convertBrIdToString turns binding variable ids into names.
 * collectDependencies supplies two more mappers, from the base adapters library and the ads
 * module, which the runtime also uses.
 */
package com.zentalix.callernamelocationtrackers;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentalix.callernamelocationtrackerss.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.zentalix.callernamelocationtrackers.databinding.ActivityEditContactBinding;
import com.zentalix.callernamelocationtrackers.databinding.ActivityPhotoPhoneDailerButtonPreviewBinding;
import com.zentalix.callernamelocationtrackers.databinding.ActivityPreviewNewBinding;
import com.zentalix.callernamelocationtrackers.databinding.ItemPagerBtnpreivewBinding;
import com.zentalix.callernamelocationtrackers.databinding.PopupAlertAdsBackgroundBinding;
import com.zentalix.callernamelocationtrackers.databinding.SkipDialogBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to a local index from 1 to 6. SparseIntArray.get returns 0 for
     * a missing key, so 0 means the layout is not one of these six.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.activity_edit_contact, 1);
        layoutIds.put(R.layout.activity_photo_phone_dailer__button_preview, 2);
        layoutIds.put(R.layout.activity_preview_new, 3);
        layoutIds.put(R.layout.item_pager_btnpreivew, 4);
        layoutIds.put(R.layout.popup_alert_ads_background, 5);
        layoutIds.put(R.layout.skip_dialog, 6);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.sdk.ads.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.skip_dialog gives 6 and reaches the last case. Any layout id not
        // in the table gives 0, which skips the whole block, and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a known layout a missing tag is an error and is not treated as a null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact "_0" tag for its layout. A root with any other tag
            // throws IllegalArgumentException, and the message names the layout and the tag
            // received.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_edit_contact_0".equals(tag)) {
                        return new ActivityEditContactBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_contact is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_photo_phone_dailer__button_preview_0".equals(tag)) {
                        return new ActivityPhotoPhoneDailerButtonPreviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_photo_phone_dailer__button_preview is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_preview_new_0".equals(tag)) {
                        return new ActivityPreviewNewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preview_new is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/item_pager_btnpreivew_0".equals(tag)) {
                        return new ItemPagerBtnpreivewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pager_btnpreivew is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/popup_alert_ads_background_0".equals(tag)) {
                        return new PopupAlertAdsBackgroundBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_alert_ads_background is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/skip_dialog_0".equals(tag)) {
                        return new SkipDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for skip_dialog is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a known layout the first view must carry a tag, or a RuntimeException is thrown.
        // After that check the method returns null for every layout, known or not.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, so callers get 0 as "no layout" and never an
        // exception.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes the stored resource id. The null check is needed because HashMap.get returns
        // null for a tag not in sKeys.
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerLayoutIdLookup {
        /**
         * Tag-to-resource-id table. Its keys must match the tag strings checked in getDataBinder
         * character for character, or the two lookups disagree.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put("layout/activity_edit_contact_0", R.layout.activity_edit_contact);
            sKeys.put("layout/activity_photo_phone_dailer__button_preview_0", R.layout.activity_photo_phone_dailer__button_preview);
            sKeys.put("layout/activity_preview_new_0", R.layout.activity_preview_new);
            sKeys.put("layout/item_pager_btnpreivew_0", R.layout.item_pager_btnpreivew);
            sKeys.put("layout/popup_alert_ads_background_0", R.layout.popup_alert_ads_background);
            sKeys.put("layout/skip_dialog_0", R.layout.skip_dialog);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all". Any other id is absent from the table, so the result is null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static class InnerBrLookup {
        /**
         * Holds a single entry, id 0.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}

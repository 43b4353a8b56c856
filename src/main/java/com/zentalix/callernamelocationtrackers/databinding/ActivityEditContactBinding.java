/*
 * Data-binding class for the edit-contact layout. It holds typed references to ten views found by
 * id. The static id table gives each view id a slot number. The constructor asks the base class to
 * fill an array by that table, then casts each slot into its field. Adding or removing a view
 * means changing the table, the array size and the casts together.
 */
package com.zentalix.callernamelocationtrackers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.sdk.ads.databinding.NoVariablesBinding;
import com.zentalix.callernamelocationtrackerss.R;

public class ActivityEditContactBinding extends NoVariablesBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills; the slot numbers
     * must match the indices the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edtName, 1);
        sViewsWithIds.put(R.id.edtNumber, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.imgEditnumber, 4);
        sViewsWithIds.put(R.id.imgSaveContact, 5);
        sViewsWithIds.put(R.id.imgUser, 6);
        sViewsWithIds.put(R.id.lnr_call, 7);
        sViewsWithIds.put(R.id.lnr_mssgae, 8);
        sViewsWithIds.put(R.id.sndMsg, 9);
        sViewsWithIds.put(R.id.shareContact, 10);
    }

    @NonNull
    public final android.widget.EditText edtName;

    @NonNull
    public final android.widget.EditText edtNumber;

    @NonNull
    public final android.widget.ImageView imgBack;

    @NonNull
    public final android.widget.ImageView imgEditnumber;

    @NonNull
    public final android.widget.ImageView imgSaveContact;

    @NonNull
    public final android.widget.ImageView imgUser;

    @NonNull
    public final android.widget.LinearLayout lnrCall;

    @NonNull
    public final android.widget.LinearLayout lnrMssgae;

    @NonNull
    public final android.widget.ImageView sndMsg;

    @NonNull
    public final android.widget.ImageView shareContact;

    public ActivityEditContactBinding(DataBindingComponent bindingComponent, View root) {
        // Size 11 so slots 1 to 10 fit; slot 0 is never read here. The null means no include
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityEditContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields; a layout with no variables has none to watch.
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // when the binding is built.
        this.edtName = (android.widget.EditText) bindings[1];
        this.edtNumber = (android.widget.EditText) bindings[2];
        this.imgBack = (android.widget.ImageView) bindings[3];
        this.imgEditnumber = (android.widget.ImageView) bindings[4];
        this.imgSaveContact = (android.widget.ImageView) bindings[5];
        this.imgUser = (android.widget.ImageView) bindings[6];
        this.lnrCall = (android.widget.LinearLayout) bindings[7];
        this.lnrMssgae = (android.widget.LinearLayout) bindings[8];
        this.sndMsg = (android.widget.ImageView) bindings[9];
        this.shareContact = (android.widget.ImageView) bindings[10];
        // Clears the layout tag that identified this root, then stores this binding on the root so
        // it can be looked up from the view later.
        root.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty so a first pass runs. With no variables that pass has nothing
        // to set.
        invalidateAll();
    }
}

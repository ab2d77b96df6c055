/*
 * Builds the concrete binding for the contact-choosing list layout: the public constructor has
 * mapBindings collect the root and eight id-tagged views into nine slots, and the private one
 * casts each slot to its base field type. One dirty-flag word, guarded by this instance's lock,
 * records whether a rebind is pending. invalidateAll sets it and schedules executeBindings, which
 * clears it.
 */
package com.velrobex.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * There are no variables or expressions, so a rebind only clears the dirty flag.
 */
public class LayoutChooseContactsListBindingImpl extends LayoutChooseContactsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 8, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.ly_search, 2);
        sViewsWithIds.put(R.id.etContent, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.ly_sure, 5);
        sViewsWithIds.put(R.id.tv_choose_num, 6);
        sViewsWithIds.put(R.id.img_drop, 7);
        sViewsWithIds.put(R.id.btn_sure, 8);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // All set until the constructor calls invalidateAll.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutChooseContactsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 for the root and 1 to 8 for the ids, so the count must stay one above the
        // highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * For example, the first view argument is btn_sure from slot 8 cast to a BLTextView, and the
     * last is tv_choose_num from slot 6 cast to a TextView. A type change in the layout makes the
     * matching cast throw.
     */
    private LayoutChooseContactsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.noober.background.view.BLLinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The root and ly_sure are both RelativeLayouts but sit in different slots, 0 and 5.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root tag was only needed to find the view in mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag; no view is written here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

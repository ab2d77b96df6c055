/*
 * Builds the item_meeting_grid_view binding by locating its three views once through mapBindings
 * and storing them. With no variables and no observed objects, a rebind does nothing but clear
 * mDirtyFlags. invalidateAll and hasPendingBindings therefore only track whether an empty pass is
 * still pending.
 */
package com.velrobex.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ItemMeetingGridViewBindingImpl extends ItemMeetingGridViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both children are found by id into slots 1 and 2; slot 0 holds the root.
        sViewsWithIds.put(R.id.rrItemRoot, 1);
        sViewsWithIds.put(R.id.liveSubView, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemMeetingGridViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMeetingGridViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velrobex.meeting.util.wieght.LiveSubVideoMatchView) bindings[2]
            , (com.ruffian.library.widget.RRelativeLayout) bindings[1]
            );
        // The root ConstraintLayout is kept only here, since the public class has no field for it;
        // its tag left by mapping is then cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing; this layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

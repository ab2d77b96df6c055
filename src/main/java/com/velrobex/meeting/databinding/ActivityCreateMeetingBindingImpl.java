/*
 * Concrete binding for activity_create_meeting. The static table maps each view id to a slot, and
 * mapBindings walks the tree and fills an array of eight slots. The constructor hands slots 1 to 7
 * to the parent's fields and keeps slot 0 as a LinearLayout. The dirty-flag methods share
 * mDirtyFlags under a lock on this, and executeBindings only clears the flag.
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
public class ActivityCreateMeetingBindingImpl extends ActivityCreateMeetingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so no nested binding is created.
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 7, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.sw_camera, 3);
        sViewsWithIds.put(R.id.sw_microphone, 4);
        sViewsWithIds.put(R.id.sw_speaker, 5);
        sViewsWithIds.put(R.id.tv_invite, 6);
        sViewsWithIds.put(R.id.tv_start_first, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // All set until the constructor calls invalidateAll.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCreateMeetingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 must equal the root plus the seven ids in the table, or a slot is lost or left
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityCreateMeetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. The casts require the
        // ids to be on views of these exact types.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.velrobex.meeting.common.view.IOSToggleButton) bindings[3]
            , (com.velrobex.meeting.common.view.IOSToggleButton) bindings[4]
            , (com.velrobex.meeting.common.view.IOSToggleButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag was only needed to find the view in mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the fields and root tag are set, so the requested rebind finds a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so scheduling never holds it.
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
        // Returns true for every id without storing anything; no variable exists.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

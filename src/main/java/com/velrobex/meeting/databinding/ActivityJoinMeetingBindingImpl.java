/*
 * Builds an ActivityJoinMeetingBinding from an inflated activity_join_meeting tree. The public
 * constructor has mapBindings walk the root and fill a thirteen-slot array using sViewsWithIds.
 * The private constructor then casts each slot to its view type and passes the twelve views to
 * super in the base class's parameter order. Once the binding is built, its only state is
 * mDirtyFlags: invalidateAll sets it to 1 and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view.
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
public class ActivityJoinMeetingBindingImpl extends ActivityJoinMeetingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 12, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_pwd_code, 1);
        sViewsWithIds.put(R.id.view_code, 2);
        sViewsWithIds.put(R.id.ly_view, 3);
        sViewsWithIds.put(R.id.et_img_code, 4);
        sViewsWithIds.put(R.id.img_code, 5);
        sViewsWithIds.put(R.id.view_img_code, 6);
        sViewsWithIds.put(R.id.et_nick_name, 7);
        sViewsWithIds.put(R.id.view_nick_name, 8);
        sViewsWithIds.put(R.id.sw_microphone, 9);
        sViewsWithIds.put(R.id.sw_camera, 10);
        sViewsWithIds.put(R.id.sw_speaker, 11);
        sViewsWithIds.put(R.id.btn_join_meeting, 12);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // All set until the constructor calls invalidateAll.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityJoinMeetingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slot 0 for the root plus slots 1 to 12, and it has to equal the highest mapped
        // slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityJoinMeetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot of the same id above; for example, etPwdCode reads
        // slot 1 and btnJoinMeeting reads slot 12. Indices of views that share a type can be
        // swapped without any cast error.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.velrobex.meeting.common.view.IOSToggleButton) bindings[10]
            , (com.velrobex.meeting.common.view.IOSToggleButton) bindings[9]
            , (com.velrobex.meeting.common.view.IOSToggleButton) bindings[11]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag was only needed to find the view in mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // It is called last, so the first rebind is requested only after every field and the
        // root's binding tag are set.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

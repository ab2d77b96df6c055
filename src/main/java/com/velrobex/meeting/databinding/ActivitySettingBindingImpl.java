/*
 * Finds the twelve views of activity_setting with ids in one pass over the tree and hands them to
 * the abstract binding's constructor. Construction ends with invalidateAll, which sets the dirty
 * flag and requests a rebind. executeBindings only clears that flag, because nothing in the layout
 * is bound to data. The flag, guarded by this object's lock, is the only state the methods share.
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
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 12, in layout order.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide which array index each constructor argument below must read.
        sViewsWithIds.put(R.id.rl_account, 1);
        sViewsWithIds.put(R.id.img_avatar, 2);
        sViewsWithIds.put(R.id.tv_nick_name, 3);
        sViewsWithIds.put(R.id.sw_microphone, 4);
        sViewsWithIds.put(R.id.sw_camera, 5);
        sViewsWithIds.put(R.id.rlMessagePush, 6);
        sViewsWithIds.put(R.id.btnMessagePush, 7);
        sViewsWithIds.put(R.id.ly_switch, 8);
        sViewsWithIds.put(R.id.tv_language, 9);
        sViewsWithIds.put(R.id.ly_degree_satisfaction, 10);
        sViewsWithIds.put(R.id.ly_about_us, 11);
        sViewsWithIds.put(R.id.tv_login_out, 12);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // All set until the constructor calls invalidateAll.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is root slot 0 plus id slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slot order: btnMessagePush
        // comes first and reads bindings[7], and swCamera (slot 5) is passed before swMicrophone
        // (slot 4).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (com.velrobex.meeting.common.view.CircleTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.velrobex.meeting.common.view.IOSToggleButton) bindings[5]
            , (com.velrobex.meeting.common.view.IOSToggleButton) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // The root is cast to LinearLayout, so the layout's top view must be one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag was only needed to find the view in mapBindings.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending; 0x1 is the only bit used.
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, after the flag is set, so the requested rebind sees pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag; no child bindings add
            // to this.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no field change ever triggers a rebind, matching the field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings is false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Fills the fields of LayoutLoginBinding from a RelativeLayout root. mapBindings walks the view
 * tree and places each view whose id is in the static table into its numbered slot. The private
 * constructor casts those eighteen slots into the parent fields. With no variables and no observed
 * fields, the dirty flag is the only state kept, and executeBindings only resets it to zero.
 */
package com.velrobex.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;
import com.noober.background.view.BLTextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class LayoutLoginBindingImpl extends LayoutLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seventeen ids fill slots 1 to 17, with slot 0 kept for the root, which makes the
        // eighteen-slot array below.
        sViewsWithIds.put(R.id.ly_change_language, 1);
        sViewsWithIds.put(R.id.img_logo, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.btn_del_email, 4);
        sViewsWithIds.put(R.id.view_email, 5);
        sViewsWithIds.put(R.id.et_pwd, 6);
        sViewsWithIds.put(R.id.btnDelPwd, 7);
        sViewsWithIds.put(R.id.btn_show_pwd, 8);
        sViewsWithIds.put(R.id.view_pwd, 9);
        sViewsWithIds.put(R.id.et_join_meeting, 10);
        sViewsWithIds.put(R.id.imgCodeDelete, 11);
        sViewsWithIds.put(R.id.view_dynamic_password_view, 12);
        sViewsWithIds.put(R.id.btn_login, 13);
        sViewsWithIds.put(R.id.btn_join_meeting, 14);
        sViewsWithIds.put(R.id.ly_check, 15);
        sViewsWithIds.put(R.id.img_check, 16);
        sViewsWithIds.put(R.id.tv_content, 17);
    }
    /**
     * Every bit is set until the constructor's invalidateAll sets the flag to 0x1, and it drops to
     * 0 once executeBindings runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public LayoutLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 must equal one root slot plus the number of ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btn_join_meeting maps to 14 and btn_login to 13, so btnJoinMeeting gets bindings[14] and
        // btnLogin gets bindings[13]. Any change to an id entry above needs the matching index
        // changed here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[14]
            , (com.noober.background.view.BLTextView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag ties the root view to this binding
        // for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
            public boolean hasPendingBindings() {
        // Reports pending work while any flag bit remains, under the lock that the writers also
        // hold.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
            public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and true is returned for any id.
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
            // Clearing the flag is the only work, so hasPendingBindings turns false after this
            // call.
            mDirtyFlags = 0;
        }
    }

}

/*
 * Concrete binding for the mail-compose layout. A static table gives each view id a numbered slot.
 * The public constructor has mapBindings walk the inflated tree into a 32-element array, and the
 * private constructor casts those slots into the superclass fields. The layout declares no
 * variables and no observable fields, so rebinding only manages a dirty flag: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reads it, and executeBindings clears it, each under
 * the instance lock.
 */
package com.velrobex.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ActivityMailWriteBindingImpl extends ActivityMailWriteBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, and the ids take slots 1 to 31. For example,
        // R.id.cl_head maps to 1, so bindings[1] becomes clHead. A new view needs a slot here, a
        // larger array count in the public constructor and an entry in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_head, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_send, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.cl_recipient, 5);
        sViewsWithIds.put(R.id.rv_recipient, 6);
        sViewsWithIds.put(R.id.iv_add_recipient, 7);
        sViewsWithIds.put(R.id.line_recipient, 8);
        sViewsWithIds.put(R.id.cl_cc, 9);
        sViewsWithIds.put(R.id.tv_cc_title, 10);
        sViewsWithIds.put(R.id.tv_cc, 11);
        sViewsWithIds.put(R.id.rv_cc, 12);
        sViewsWithIds.put(R.id.iv_add_cc, 13);
        sViewsWithIds.put(R.id.line_cc, 14);
        sViewsWithIds.put(R.id.cl_sent, 15);
        sViewsWithIds.put(R.id.tv_sent_title, 16);
        sViewsWithIds.put(R.id.tv_sent, 17);
        sViewsWithIds.put(R.id.line_sent, 18);
        sViewsWithIds.put(R.id.cl_subject, 19);
        sViewsWithIds.put(R.id.tv_subjects_title, 20);
        sViewsWithIds.put(R.id.et_subjects, 21);
        sViewsWithIds.put(R.id.iv_add_attach, 22);
        sViewsWithIds.put(R.id.line_subject, 23);
        sViewsWithIds.put(R.id.cl_attach, 24);
        sViewsWithIds.put(R.id.iv_attached_tip, 25);
        sViewsWithIds.put(R.id.tv_size_tip, 26);
        sViewsWithIds.put(R.id.recycler_attachment, 27);
        sViewsWithIds.put(R.id.web_content, 28);
        sViewsWithIds.put(R.id.cl_bottom, 29);
        sViewsWithIds.put(R.id.iv_urgent, 30);
        sViewsWithIds.put(R.id.iv_receipt, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The count of 32 covers slot 0 plus the 31 id slots; it must exceed every slot number used in
     * sViewsWithIds.
     */
    public ActivityMailWriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass's alphabetical parameter order, not slot order. For example,
     * clAttach comes from slot 24 and clBottom from slot 29. The 0 means no local observable
     * fields are tracked.
     */
    private ActivityMailWriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.webkit.WebView) bindings[28]
            );
        // Slot 0 holds the layout's top-level ConstraintLayout, which has no superclass field, so
        // it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every field is assigned. It makes hasPendingBindings report true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent executeBindings or hasPendingBindings;
        // requestRebind is called after the lock is released.
        synchronized(this) {
                // Bit 0 is the only flag used, since the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value that
            // applies before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields nothing is observed, so no field change can require
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flags to 0, which makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

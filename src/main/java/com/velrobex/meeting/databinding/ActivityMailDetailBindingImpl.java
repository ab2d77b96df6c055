/*
 * Concrete binding for the mail detail layout. A static table assigns each of 41 view ids a slot
 * from 1 to 41, and mapBindings walks the root view to fill a 42-entry array in which slot 0 is
 * the root ConstraintLayout. The private constructor casts each slot into the matching field of
 * the parent. The layout has no variables or observed fields, so the 64-bit dirty flag only
 * records whether a rebind is pending, and executeBindings does nothing but clear it.
 */
package com.velrobex.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ActivityMailDetailBindingImpl extends ActivityMailDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indexes the private constructor reads: cl_header gets 1 and
        // tv_more gets 41, while slot 0 stays reserved for the root, which has no entry in the
        // table.
        sViewsWithIds.put(R.id.cl_header, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_next, 3);
        sViewsWithIds.put(R.id.iv_previous, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.avatar, 7);
        sViewsWithIds.put(R.id.tv_nick_name, 8);
        sViewsWithIds.put(R.id.tv_account, 9);
        sViewsWithIds.put(R.id.tv_expand, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.cl_hide, 12);
        sViewsWithIds.put(R.id.tv_sent_tip, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.tv_send, 15);
        sViewsWithIds.put(R.id.tv_send_account, 16);
        sViewsWithIds.put(R.id.tv_recipient_tip, 17);
        sViewsWithIds.put(R.id.recycler_recipient, 18);
        sViewsWithIds.put(R.id.tv_cc_tip, 19);
        sViewsWithIds.put(R.id.recycler_cc, 20);
        sViewsWithIds.put(R.id.tv_time_detail_tip, 21);
        sViewsWithIds.put(R.id.tv_time_detail, 22);
        sViewsWithIds.put(R.id.view_line, 23);
        sViewsWithIds.put(R.id.cl_attach_size, 24);
        sViewsWithIds.put(R.id.iv_attached_tip, 25);
        sViewsWithIds.put(R.id.tv_size_tip, 26);
        sViewsWithIds.put(R.id.tv_check_attach, 27);
        sViewsWithIds.put(R.id.web_view, 28);
        sViewsWithIds.put(R.id.cl_attach, 29);
        sViewsWithIds.put(R.id.tv_attach_num, 30);
        sViewsWithIds.put(R.id.recycler_attach, 31);
        sViewsWithIds.put(R.id.cl_bottom_control, 32);
        sViewsWithIds.put(R.id.cl_reply, 33);
        sViewsWithIds.put(R.id.iv_reply, 34);
        sViewsWithIds.put(R.id.tv_reply, 35);
        sViewsWithIds.put(R.id.cl_transmit, 36);
        sViewsWithIds.put(R.id.iv_transmit, 37);
        sViewsWithIds.put(R.id.tv_transmit, 38);
        sViewsWithIds.put(R.id.cl_more, 39);
        sViewsWithIds.put(R.id.iv_more, 40);
        sViewsWithIds.put(R.id.tv_more, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMailDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 42 is root slot 0 plus the 41 mapped ids, so the array must reach index 41,
        // the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityMailDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table gave its id: avatar comes from bindings[7] because
        // R.id.avatar maps to 7, ivNext comes from slot 3 and ivPrevious from slot 4. If a slot
        // and its cast disagree, a ClassCastException is thrown when the types differ. When the
        // types match, the fields are silently swapped instead.
        super(bindingComponent, root, 0
            , (com.velrobex.meeting.common.view.AvatarView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.noober.background.view.BLConstraintLayout) bindings[39]
            , (com.noober.background.view.BLConstraintLayout) bindings[33]
            , (com.noober.background.view.BLConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[23]
            , (android.webkit.WebView) bindings[28]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass, so the flag settles at 0 once that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a full rebind, and requestRebind schedules executeBindings, which
                // resets the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag under the lock, because there are no binding expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

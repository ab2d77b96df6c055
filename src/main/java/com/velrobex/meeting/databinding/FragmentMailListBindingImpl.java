/*
 * Concrete binding for fragment_mail_list that finds all twenty named views in one pass and then
 * keeps only a pending-rebind flag. The static id table gives each view id a slot from 1 to 20,
 * and mapBindings fills an array of 21 with the root in slot 0. The private constructor casts each
 * slot into the matching parent field, clears and sets the root tag, and schedules a first rebind.
 * invalidateAll, executeBindings and hasPendingBindings share mDirtyFlags and touch it only under
 * the instance lock. The flag starts with every bit set until the constructor replaces it with
 * 0x1.
 */
package com.velrobex.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class FragmentMailListBindingImpl extends FragmentMailListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay unique and run from 1 to 20. Adding a view means giving it a new
        // slot, raising the 21 passed to mapBindings, and placing its cast at the matching
        // constructor position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_head, 1);
        sViewsWithIds.put(R.id.cl_menu, 2);
        sViewsWithIds.put(R.id.iv_menu, 3);
        sViewsWithIds.put(R.id.tv_title_type, 4);
        sViewsWithIds.put(R.id.tv_title_manage, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.tv_choose_all, 7);
        sViewsWithIds.put(R.id.tv_done, 8);
        sViewsWithIds.put(R.id.group_inbox, 9);
        sViewsWithIds.put(R.id.group_choose_mode, 10);
        sViewsWithIds.put(R.id.cl_net, 11);
        sViewsWithIds.put(R.id.tv_net_error, 12);
        sViewsWithIds.put(R.id.tv_net_setting, 13);
        sViewsWithIds.put(R.id.tv_read_all, 14);
        sViewsWithIds.put(R.id.tv_unread, 15);
        sViewsWithIds.put(R.id.tv_view, 16);
        sViewsWithIds.put(R.id.refreshLayout, 17);
        sViewsWithIds.put(R.id.state, 18);
        sViewsWithIds.put(R.id.rv_main, 19);
        sViewsWithIds.put(R.id.iv_write, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMailListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 covers slot 0 for the root plus the twenty slots from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMailListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go in the parent's parameter order, not slot order. clNet is read from
        // bindings[11] because R.id.cl_net was given slot 11, and groupChooseMode (slot 10) is
        // passed before groupInbox (slot 9). A wrong slot throws ClassCastException when the types
        // differ, and silently swaps views when both are TextView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.noober.background.view.BLConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (com.drake.brv.PageRefreshLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.drake.statelayout.StateLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root so it
        // can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing the flag under the lock keeps it visible to hasPendingBindings, which
                // reads under the same lock. requestRebind then schedules a later executeBindings.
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
        // Every id and value is accepted and ignored, and the call reports true.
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
            // Only clears the flag, because this layout binds no expressions. The views keep
            // whatever state other code has given them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills the item_main_list views from one EmailListBean.Data row, turning its checked and visible
 * flags into a background color, a selector icon and a choice between showing the avatar or the
 * selector. setM and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock. It updates the views only when bit 0x1
 * (row replaced or reported wholly changed) or bit 0x2 (full invalidation) is set. Change notices
 * from the row arrive through onFieldChange and onChangeM.
 */
package com.velrobex.meeting.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velrobex.meeting.R;
import com.velrobex.meeting.ui.mail.bean.EmailListBean;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.appcompat.content.res.AppCompatResources;

public class ItemMainListBindingImpl extends ItemMainListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slot in the bindings
        // array; slots 0 to 2 (root, avatar, selector) are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.ly_title, 4);
        sViewsWithIds.put(R.id.view_unread, 5);
        sViewsWithIds.put(R.id.iv_forward, 6);
        sViewsWithIds.put(R.id.tv_nick_name, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_subjects, 9);
        sViewsWithIds.put(R.id.iv_attached, 10);
        sViewsWithIds.put(R.id.iv_star, 11);
        sViewsWithIds.put(R.id.tv_content, 12);
    }

    public ItemMainListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 to 12; mapBindings walks the view tree once to fill them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMainListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for observing the row, used as slot 0 in setM.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (com.velrobex.meeting.common.view.AvatarView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            , (com.noober.background.view.BLView) bindings[5]
            );
        // Clears the tags left on the three bound views by mapping; setRootTag then stores this
        // binding on the root so a later bind on that view returns it.
        this.clRoot.setTag(null);
        this.ivHead.setTag(null);
        this.ivSelect.setTag(null);
        setRootTag(root);
        // Schedules a first refresh so the views are filled even if no row is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 1 is the id of the "m" variable
        if (1 == variableId) {
            setM((com.velrobex.meeting.ui.mail.bean.EmailListBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.velrobex.meeting.ui.mail.bean.EmailListBean.Data M) {
        // Moves observation in slot 0 to the new row, so notices from the old row stop reaching
        // onFieldChange.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.velrobex.meeting.ui.mail.bean.EmailListBean.Data) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the binding dirty and returns true. A notice naming a single property
     * returns false and leaves the views as they are until setM or invalidateAll.
     */
    private boolean onChangeM(EmailListBean.Data M, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock, so a setM arriving during this pass adds
        // fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mChecked = false;
        boolean mVisible = false;
        int rootBackgroundColor = 0;
        Drawable selectDrawable = null;
        int selectVisibility = 0;
        int headVisibility = 0;
        // mM is read once so the whole pass uses one row. A null row leaves both flags false:
        // white background, unselect icon, selector gone and avatar shown.
        com.velrobex.meeting.ui.mail.bean.EmailListBean.Data m = mM;

        if ((dirtyFlags & 0x3L) != 0) {



                if (m != null) {
                    // read m.checked
                    mChecked = m.getChecked();
                    // read m.visible
                    mVisible = m.getVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mChecked) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(mVisible) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // Example: checked true gives the blue_F0F4 color resource and the select icon.
            // Visible true shows the selector and makes the avatar INVISIBLE, which keeps its
            // space, while visible false makes the selector GONE.
            rootBackgroundColor = getColorFromResource(clRoot, mChecked ? R.color.blue_F0F4 : R.color.white);
            selectDrawable = AppCompatResources.getDrawable(ivSelect.getContext(), mChecked ? R.drawable.ic_main_list_select : R.drawable.ic_main_list_unselect);
            selectVisibility = mVisible ? View.VISIBLE : View.GONE;
            headVisibility = mVisible ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.clRoot, Converters.convertColorToDrawable(rootBackgroundColor));
            this.ivHead.setVisibility(headVisibility);
            this.ivSelect.setVisibility(selectVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivSelect, selectDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

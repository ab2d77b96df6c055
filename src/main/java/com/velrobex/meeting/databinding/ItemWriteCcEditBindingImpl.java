/*
 * Shows or hides the EditText that forms a cc-edit row, based on the position of the
 * WriteRecipientBean bound as M. The field is VISIBLE when position is greater than 1 and GONE
 * otherwise. setM and onChangeM set bit 0x1 in mDirtyFlags, and invalidateAll sets bit 0x2.
 * requestRebind then leads to executeBindings, which takes and clears the flags under the lock and
 * updates the view only if one of those two bits was set.
 */
package com.velrobex.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ItemWriteCcEditBindingImpl extends ItemWriteCcEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 2, so the
     * first pass still recomputes everything.
     */
    private long mDirtyFlags = -1L;
    public ItemWriteCcEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot is mapped, with no included layouts and no id lookups, so slot 0 holds
        // the root EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemWriteCcEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[0]
            );
        // Clears the tag that mapBindings matched, so the view carries no layout tag after
        // binding.
        this.editInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        // Variable id 1 is the only id accepted; any other id returns false and leaves M
        // unchanged. A non-null value of another type fails the cast.
        if (1 == variableId) {
            setM((com.velrobex.meeting.ui.mail.bean.WriteRecipientBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.velrobex.meeting.ui.mail.bean.WriteRecipientBean M) {
        // Registers M as local field 0, the slot that onFieldChange dispatches on.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.velrobex.meeting.ui.mail.bean.WriteRecipientBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.velrobex.meeting.ui.mail.bean.WriteRecipientBean M, int fieldId) {
        // Only field id 0 marks M dirty; any other field id returns false and schedules nothing.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the same lock means a change that arrives during the
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrobex.meeting.ui.mail.bean.WriteRecipientBean m = mM;
        int position = 0;
        boolean inputShown = false;
        int inputVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null M leaves position at 0, which hides the field.
                if (m != null) {
                    // read M.position
                    position = m.getPosition();
                }


                // read (M.position) > (1)
                inputShown = position > 1;

            if((dirtyFlags & 0x3L) != 0) {
                if(inputShown) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (M.position) > (1) ? View.VISIBLE : View.GONE
                inputVisibility = ((inputShown) ? (0) : (8));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when bit 0x1 or 0x2 was set, so a pass with no dirty bits leaves the view
            // as it was.
            this.editInput.setVisibility(inputVisibility);
        }
    }
}

/*
 * Combines the title and edit rules in one recipient row. tvFirst is VISIBLE only when M's
 * position is 0, and editInput is VISIBLE only when position is greater than 1, so position 1
 * shows neither. tvRecipient is found by id and no expression targets it. setM and onChangeM set
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears the flags under the lock and
 * updates both visibilities together when either bit was set.
 */
package com.velrobex.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ItemWriteRecipientBindingImpl extends ItemWriteRecipientBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.tv_recipient to slot 3, so mapBindings finds that view by id rather than by a
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_recipient, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ItemWriteRecipientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four slots: 0 for the root, 1 for tvFirst, 2 for editInput and 3 for tvRecipient.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWriteRecipientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[3]
            );
        // Tags are cleared only on the tagged views; tvRecipient, found by id, is left alone.
        this.editInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFirst.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass sets both visibilities even before M arrives.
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
        // Variable id 1 is the only one routed to setM; other ids return false.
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
        // Registers M as local field 0, the only slot onFieldChange handles.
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
                return onChangeM((com.velrobex.meeting.ui.mail.bean.WriteRecipientBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.velrobex.meeting.ui.mail.bean.WriteRecipientBean M, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; other field ids return false and leave the
        // flags alone.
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
            // The snapshot is taken and reset under the same lock, so a concurrent change is
            // picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrobex.meeting.ui.mail.bean.WriteRecipientBean m = mM;
        int position = 0;
        boolean inputShown = false;
        boolean isFirst = false;
        int firstVisibility = 0;
        int inputVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null M, position stays 0, so tvFirst shows and editInput hides.
                if (m != null) {
                    // read M.position
                    position = m.getPosition();
                }


                // read (M.position) == (0)
                isFirst = (position) == (0);
                // read (M.position) > (1)
                inputShown = position > 1;

            if((dirtyFlags & 0x3L) != 0) {
                if(isFirst) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(inputShown) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (M.position) == (0) ? View.VISIBLE : View.GONE
                firstVisibility = ((isFirst) ? (0) : (8));
                // read (M.position) > (1) ? View.VISIBLE : View.GONE
                inputVisibility = ((inputShown) ? (0) : (8));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are updated under one check, so they always reflect the same position
            // value.
            this.editInput.setVisibility(inputVisibility);
            this.tvFirst.setVisibility(firstVisibility);
        }
    }
}

/*
 * Shows the tvFirst label of a cc title row only for the first recipient: tvFirst is VISIBLE when
 * M's position equals 0 and GONE otherwise. setM and onChangeM set bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings takes and clears both bits under the lock, then sets the label's
 * visibility if either bit was present. The ConstraintLayout root is kept as mboundView0, but no
 * expression reads or writes it.
 */
package com.velrobex.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ItemWriteCcTitleBindingImpl extends ItemWriteCcTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * This root layout sits in slot 0; apart from clearing its tag, binding never touches it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ItemWriteCcTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two slots: 0 for the ConstraintLayout root and 1 for tvFirst.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemWriteCcTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single observed object, M.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFirst.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings computes the label's visibility even if M is
        // never set.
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
        // Only variable id 1 maps to M; other ids return false without touching the binding.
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
        // Registers M in local field slot 0, which onFieldChange routes to onChangeM.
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
        // Only field id 0 marks M dirty; other field ids return false.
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
            // The snapshot is taken and cleared under the lock, so later changes set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrobex.meeting.ui.mail.bean.WriteRecipientBean M = mM;
        int position = 0;
        boolean isFirst = false;
        int firstVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null M, position stays 0 and isFirst becomes true, so the label shows.
                // The edit row hides its field in the same case.
                if (M != null) {
                    // read M.position
                    position = M.getPosition();
                }


                // read (M.position) == (0)
                isFirst = (position) == (0);

            if((dirtyFlags & 0x3L) != 0) {
                if(isFirst) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (M.position) == (0) ? View.VISIBLE : View.GONE
                firstVisibility = ((isFirst) ? (0) : (8));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when bit 0x1 or 0x2 was taken from the snapshot.
            this.tvFirst.setVisibility(firstVisibility);
        }
    }
}

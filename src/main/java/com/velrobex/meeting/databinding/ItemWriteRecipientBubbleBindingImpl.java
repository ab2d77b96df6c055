/*
 * Binds a recipient bubble row whose only named view, tvRecipient, is found by id, with no view
 * reading M. setM only stores the reference, and executeBindings only clears the dirty flags. So
 * binding a bean, or notifying a change on it, leaves the row's views as they were inflated.
 */
package com.velrobex.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ItemWriteRecipientBubbleBindingImpl extends ItemWriteRecipientBubbleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.tv_recipient to slot 1, so mapBindings finds it by id instead of by tag.
        sViewsWithIds.put(R.id.tv_recipient, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public ItemWriteRecipientBubbleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two slots: 0 for the ConstraintLayout root and 1 for tvRecipient.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemWriteRecipientBubbleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so hasPendingBindings returns true until the first executeBindings clears
        // it.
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
        // Variable id 1 is accepted and passed to setM; any other id returns false.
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
        // Unlike the other rows, this only stores M: it sets no dirty bit, sends no notification
        // and requests no rebind, so hasPendingBindings stays as it was.
        this.mM = M;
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
        // Field id 0 sets bit 0x1 and returns true, yet the following pass still only clears the
        // flags.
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
        synchronized(this) {
            // Resetting to 0 is the only work done here, which makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}

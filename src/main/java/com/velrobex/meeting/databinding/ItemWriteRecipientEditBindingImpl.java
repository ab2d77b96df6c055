/*
 * Keeps the recipient edit row's EditText shown or hidden according to the bound bean's position.
 * setM and bean property callbacks set bit 0x1 in mDirtyFlags, invalidateAll sets bit 0x2, and
 * each then requests a rebind. executeBindings later takes and clears the flags under the lock. It
 * touches the view only when one of those two bits was set. mDirtyFlags is read and written only
 * inside synchronized blocks.
 */
package com.velrobex.meeting.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velrobex.meeting.ui.mail.bean.WriteRecipientBean;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ItemWriteRecipientEditBindingImpl extends ItemWriteRecipientEditBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Every bit starts set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ItemWriteRecipientEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot is mapped. No id map is given, so the EditText is located by its binding tag and
    // lands at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemWriteRecipientEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[0]
        );
    // Clears the lookup tag once the view has been captured.
    this.editInput.setTag(null);
    setRootTag(root);
    // Forces a first pass, so visibility is set even if setM is never called. With no bean the
    // EditText ends up GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (1 == variableId) {
      // A value that is not a WriteRecipientBean makes this cast throw. Any id other than 1
      // returns false and leaves the binding untouched.
      setM((com.velrobex.meeting.ui.mail.bean.WriteRecipientBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable com.velrobex.meeting.ui.mail.bean.WriteRecipientBean M) {
    // Moves listener slot 0 from the previous bean to this one, so later property changes on the
    // new bean arrive through onFieldChange.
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
  /**
   * Only fieldId 0 marks the bean dirty and returns true. Any other property id is ignored, so it
   * triggers no rebind.
   */
  private boolean onChangeM(com.velrobex.meeting.ui.mail.bean.WriteRecipientBean M, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WriteRecipientBean m = mM;
    int editInputVisibility = 0;

    // Mask 0x3 covers both a new or changed bean (0x1) and a full invalidation (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
        // read m.getPosition() > 1
        boolean mPositionInt1 = ((m != null) ? m.getPosition() : 0) > 1;
        if((dirtyFlags & 0x3L) != 0) {
            if(mPositionInt1) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        // For example, position 2 gives VISIBLE, while position 1, position 0 or a null bean (read
        // as 0) gives GONE.
        editInputVisibility = (mPositionInt1) ? (View.VISIBLE) : (View.GONE);
    }

    if ((dirtyFlags & 0x3L) != 0) {
        editInput.setVisibility(editInputVisibility);
    }
  }
}

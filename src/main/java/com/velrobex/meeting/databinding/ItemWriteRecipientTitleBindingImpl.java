/*
 * Shows the title row's TextView only for the bean at position 0, and hides it otherwise. setM and
 * bean callbacks set dirty bit 0x1, and invalidateAll sets 0x2. executeBindings snapshots and
 * clears those flags under the lock, then applies visibility when either bit was present. The root
 * ConstraintLayout is kept separately from the public tvFirst view.
 */
package com.velrobex.meeting.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velrobex.meeting.ui.mail.bean.WriteRecipientBean;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ItemWriteRecipientTitleBindingImpl extends ItemWriteRecipientTitleBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * The root view sits at binding index 0. It is held only so its lookup tag can be cleared.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * All bits set at construction, so the binding counts as pending until the first executeBindings
   * clears them.
   */
  private long mDirtyFlags = -1L;

  public ItemWriteRecipientTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots are mapped: the root ConstraintLayout at index 0 and tvFirst at index 1. Both are
    // found by tag, since no id map is given.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemWriteRecipientTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Here 1 is the observable slot count for the bean, not a view index.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvFirst.setTag(null);
    setRootTag(root);
    // Forces a first pass, so tvFirst starts VISIBLE even without a bean, because a null bean
    // reads as position 0.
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
      // Any id other than 1 returns false. A value of the wrong type makes the cast throw.
      setM((com.velrobex.meeting.ui.mail.bean.WriteRecipientBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable com.velrobex.meeting.ui.mail.bean.WriteRecipientBean M) {
    // Re-targets listener slot 0 to the new bean, so that bean's property changes reach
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
        return onChangeM((com.velrobex.meeting.ui.mail.bean.WriteRecipientBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeM(com.velrobex.meeting.ui.mail.bean.WriteRecipientBean M, int fieldId) {
    // Only fieldId 0 dirties the bean. Other property ids return false and cause no rebind.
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
    int tvFirstVisibility = 0;

    // Mask 0x3 means a changed bean or a full invalidation.
    if ((dirtyFlags & 0x3L) != 0) {
        // read m.getPosition() == 0
        boolean mPositionInt0 = ((m != null) ? m.getPosition() : 0) == 0;
        if((dirtyFlags & 0x3L) != 0) {
            if(mPositionInt0) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
        // For example, position 0 or a null bean gives VISIBLE, and position 1 gives GONE.
        // Position 1 therefore hides both this TextView and the edit row's EditText, which needs a
        // position above 1.
        tvFirstVisibility = (mPositionInt0) ? (View.VISIBLE) : (View.GONE);
    }

    if ((dirtyFlags & 0x3L) != 0) {
        this.tvFirst.setVisibility(tvFirstVisibility);
    }
  }
}

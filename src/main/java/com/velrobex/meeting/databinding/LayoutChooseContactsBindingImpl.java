/*
 * Implements the contacts chooser binding, which only locates views and has nothing to bind. A
 * static id map gives each named view its slot in the binding array. The constructor passes those
 * slots to the parent as typed views and clears the root's tag. invalidateAll and executeBindings
 * only set and clear a single dirty flag.
 */
package com.velrobex.meeting.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velrobex.meeting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class LayoutChooseContactsBindingImpl extends LayoutChooseContactsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its binding-array index, from head at 1 to btn_sure at 11. Index 0 is
    // left for the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.head, 1);
    sViewsWithIds.put(R.id.ly_search, 2);
    sViewsWithIds.put(R.id.etContent, 3);
    sViewsWithIds.put(R.id.ly_personal_contract, 4);
    sViewsWithIds.put(R.id.view, 5);
    sViewsWithIds.put(R.id.ly_email_group, 6);
    sViewsWithIds.put(R.id.recyclerview, 7);
    sViewsWithIds.put(R.id.ly_sure, 8);
    sViewsWithIds.put(R.id.tv_choose_num, 9);
    sViewsWithIds.put(R.id.img_drop, 10);
    sViewsWithIds.put(R.id.btn_sure, 11);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * All bits set, so the binding counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public LayoutChooseContactsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots: the root plus the eleven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LayoutChooseContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.noober.background.view.BLTextView) bindings[11]
        , (android.widget.EditText) bindings[3]
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (com.noober.background.view.BLLinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[5]
        );
    // The root RelativeLayout at index 0 is kept only so its tag can be cleared.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks a pending pass. Executing it only resets the flags, since no view depends on data.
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
      // Reports success for every id and value, even though nothing is stored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}

/*
 * Concrete binding for fragment_meeting_grid that finds its views once and keeps no bound
 * variables. The public constructor lets mapBindings walk the inflated tree into a five-slot
 * array, using sViewsWithIds to place views by id. The private constructor hands slots 1 to 4 to
 * the parent and keeps slot 0, the root ConstraintLayout. invalidateAll sets the dirty flag and
 * executeBindings clears it without writing to any view.
 */
package com.velrobex.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class FragmentMeetingGridBindingImpl extends FragmentMeetingGridBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers must match the indices the private constructor reads; for example rvGridView
    // lands in bindings[1] and is cast to RecyclerView.
    sViewsWithIds.put(R.id.rvGridView, 1);
    sViewsWithIds.put(R.id.rlSpakering, 2);
    sViewsWithIds.put(R.id.tvSpakering, 3);
    sViewsWithIds.put(R.id.imgUserGridSpeek, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentMeetingGridBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentMeetingGridBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[4]
      , (com.ruffian.library.widget.RRelativeLayout) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the root as slot 0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The dirty flag starts with every bit set; this call replaces it with 0x1 and schedules a
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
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
    // Returns true for every id without storing anything.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

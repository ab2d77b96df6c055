/*
 * Concrete binding for the meeting-ending layout. The constructor finds the nine id'd views and
 * the root LinearLayout in one pass over the tree, hands the views to the abstract parent in its
 * parameter order, then marks the binding dirty. Later rebinds go through invalidateAll,
 * requestRebind and executeBindings, which only move mDirtyFlags between 1 and 0.
 * hasPendingBindings reads the same flag, and every read and write holds the instance lock.
 */
package com.velrobex.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * There are no variables or expressions, so a rebind only clears the dirty flag.
 */
public class ActivityMeetingEndingBindingImpl extends ActivityMeetingEndingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no include tags, so mapBindings gets no included-layout table.
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 9, in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMeetingEndTime, 1);
        sViewsWithIds.put(R.id.tvMeetingStartTime, 2);
        sViewsWithIds.put(R.id.tvMeetingEndStartDate, 3);
        sViewsWithIds.put(R.id.tvMeetingEndEndDate, 4);
        sViewsWithIds.put(R.id.tvMeetingEndTotalTime, 5);
        sViewsWithIds.put(R.id.tvMeetingEndSpaker, 6);
        sViewsWithIds.put(R.id.tvNumberForParticipants, 7);
        sViewsWithIds.put(R.id.tvNotNumberForParticipants, 8);
        sViewsWithIds.put(R.id.tvBackMeetingMain, 9);
    }

    /**
     * The LinearLayout at slot 0, which is also the root passed to the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // All set until the constructor calls invalidateAll.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMeetingEndingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is the root plus the nine ids mapped above. It must cover slot 9, the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityMeetingEndingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not slot order. For example,
        // tvBackMeetingMain is mapped to slot 9, so bindings[9] goes first; tvMeetingEndTime is
        // slot 1 and goes fifth. Zero observed fields are passed, since the layout declares no
        // variable.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag was only needed to find the view in mapBindings.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the same root returns
        // this instance instead of building another.
        setRootTag(root);
        // Sets the flag to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Posts the rebind instead of running it now; executePendingBindings runs it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is zero only after executeBindings has run. Until then, including right
            // after construction, this reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is cleared. No view is written, so the texts stay as whatever code holding
        // the binding sets them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

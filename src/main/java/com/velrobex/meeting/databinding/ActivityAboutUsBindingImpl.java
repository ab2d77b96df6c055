/*
 * Concrete binding for the about-us layout. A static table maps ten view ids to slots, and the
 * public constructor has mapBindings fill an eleven-slot array from the root view. The private
 * constructor then hands slots 1 to 10 to the base fields. The layout declares no variables, so
 * the dirty flag is the only state: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it.
 */
package com.velrobex.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must match the indices read in the private constructor. Slot 0 is kept
        // for the root, which is why 11 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.ly_version_info, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
        sViewsWithIds.put(R.id.ly_check_version, 4);
        sViewsWithIds.put(R.id.rv_view, 5);
        sViewsWithIds.put(R.id.tv_new_version, 6);
        sViewsWithIds.put(R.id.ly_check_email_agreement, 7);
        sViewsWithIds.put(R.id.ly_personal_infomation_agreement, 8);
        sViewsWithIds.put(R.id.ly_help, 9);
        sViewsWithIds.put(R.id.ly_cancellation, 10);
    }

    /**
     * Slot 0, the ConstraintLayout root, kept so its tag can be cleared during construction.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    // 用于记录变更的标志
    private long mDirtyFlags = -1;

    public ActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // lyCancellation is slot 10 but comes second, and lyCheckVersion is slot 4. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (com.ruffian.library.widget.RView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves this binding stored on the
        // root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the flag to 1 under the lock and then calling requestRebind schedules
     * executeBindings, which clears the flag again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings resets the flag to
     * zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id, reports true, and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

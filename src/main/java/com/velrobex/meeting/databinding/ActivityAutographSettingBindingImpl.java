/*
 * Concrete binding for the autograph-setting layout. The static table assigns eight view ids to
 * slots 1 to 8, and mapBindings fills a nine-slot array with slot 0 for the root. The private
 * constructor passes those slots to the base fields. With no variables or observed fields, binding
 * work only clears a dirty flag that invalidateAll sets.
 */
package com.velrobex.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAutographSettingBindingImpl extends ActivityAutographSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices the private constructor reads. Changing one requires
        // the matching cast there to change as well.
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.ly_no_use_autograph, 2);
        sViewsWithIds.put(R.id.img_no_use, 3);
        sViewsWithIds.put(R.id.lv_view, 4);
        sViewsWithIds.put(R.id.ly_use_computer_autograph, 5);
        sViewsWithIds.put(R.id.img_use_computer, 6);
        sViewsWithIds.put(R.id.tv_computer_autograph_name, 7);
        sViewsWithIds.put(R.id.tv_computer_autograph, 8);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // 用于记录变更的标志
    private long mDirtyFlags = -1;

    public ActivityAutographSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is slot 0 for the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAutographSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base parameters, not the slots. For example, imgNoUse is slot 3
        // and tvComputerAutograph is slot 8 but comes before slot 7.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work from construction or invalidateAll until executeBindings sets the flag
     * back to zero.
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
     * Any variable id is accepted and true is returned, but nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so running the bindings only clears the flag under the
     * same lock that invalidateAll uses.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

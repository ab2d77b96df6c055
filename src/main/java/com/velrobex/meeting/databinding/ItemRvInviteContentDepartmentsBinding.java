package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for item_rv_invite_content_departments: a department row of the invite tree; the code
 * inflates it plainly and reads no view through the binding.
 * It holds no views and declares no variables.
 */
public abstract class ItemRvInviteContentDepartmentsBinding extends ViewDataBinding {
  public ItemRvInviteContentDepartmentsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRvInviteContentDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvInviteContentDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvInviteContentDepartmentsBinding>inflateInternal(inflater, R.layout.item_rv_invite_content_departments, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvInviteContentDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvInviteContentDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ItemRvInviteContentDepartmentsBinding>inflateInternal(inflater, R.layout.item_rv_invite_content_departments, null, false, component);
  }

  public static ItemRvInviteContentDepartmentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvInviteContentDepartmentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_rv_invite_content_departments, since the result is cast to this type.
    return (ItemRvInviteContentDepartmentsBinding)bind(component, view, R.layout.item_rv_invite_content_departments);
  }
}

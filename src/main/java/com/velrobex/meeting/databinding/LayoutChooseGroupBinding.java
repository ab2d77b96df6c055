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
 * Binding for layout_choose_group: the choose-group list; the code inflates it plainly and reads
 * no view through the binding.
 * It holds no views and declares no variables.
 */
public abstract class LayoutChooseGroupBinding extends ViewDataBinding {
  public LayoutChooseGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutChooseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChooseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChooseGroupBinding>inflateInternal(inflater, R.layout.layout_choose_group, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChooseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChooseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<LayoutChooseGroupBinding>inflateInternal(inflater, R.layout.layout_choose_group, null, false, component);
  }

  public static LayoutChooseGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChooseGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_choose_group, since the result is cast to this type.
    return (LayoutChooseGroupBinding)bind(component, view, R.layout.layout_choose_group);
  }
}

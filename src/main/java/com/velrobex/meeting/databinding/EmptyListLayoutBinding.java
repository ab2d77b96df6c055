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
 * Binding for empty_list_layout: the empty list view; the code inflates it plainly and reads no
 * view through the binding.
 * It holds no views and declares no variables.
 */
public abstract class EmptyListLayoutBinding extends ViewDataBinding {
  public EmptyListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyListLayoutBinding>inflateInternal(inflater, R.layout.empty_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<EmptyListLayoutBinding>inflateInternal(inflater, R.layout.empty_list_layout, null, false, component);
  }

  public static EmptyListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of empty_list_layout, since the result is cast to this type.
    return (EmptyListLayoutBinding)bind(component, view, R.layout.empty_list_layout);
  }
}

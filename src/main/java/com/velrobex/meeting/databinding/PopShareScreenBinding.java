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
 * Binding for pop_share_screen: the share-screen popup; the code inflates it plainly and reads no
 * view through the binding.
 * It holds no views and declares no variables.
 */
public abstract class PopShareScreenBinding extends ViewDataBinding {
  public PopShareScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopShareScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopShareScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopShareScreenBinding>inflateInternal(inflater, R.layout.pop_share_screen, root, attachToRoot, component);
  }

  @NonNull
  public static PopShareScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopShareScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<PopShareScreenBinding>inflateInternal(inflater, R.layout.pop_share_screen, null, false, component);
  }

  public static PopShareScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopShareScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of pop_share_screen, since the result is cast to this type.
    return (PopShareScreenBinding)bind(component, view, R.layout.pop_share_screen);
  }
}

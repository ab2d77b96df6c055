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
 * Binding for activity_h5_test: the H5 test screen; the code inflates it plainly and reads no view
 * through the binding.
 * It holds no views and declares no variables.
 */
public abstract class ActivityH5TestBinding extends ViewDataBinding {
  public ActivityH5TestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityH5TestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityH5TestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityH5TestBinding>inflateInternal(inflater, R.layout.activity_h5_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityH5TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityH5TestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityH5TestBinding>inflateInternal(inflater, R.layout.activity_h5_test, null, false, component);
  }

  public static ActivityH5TestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityH5TestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_h5_test, since the result is cast to this type.
    return (ActivityH5TestBinding)bind(component, view, R.layout.activity_h5_test);
  }
}

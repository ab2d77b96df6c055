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
 * Binding for activity_reply_forwarding_setting: the reply and forwarding settings screen; the
 * code inflates it plainly and reads no view through the binding.
 * It holds no views and declares no variables.
 */
public abstract class ActivityReplyForwardingSettingBinding extends ViewDataBinding {
  public ActivityReplyForwardingSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityReplyForwardingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplyForwardingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReplyForwardingSettingBinding>inflateInternal(inflater, R.layout.activity_reply_forwarding_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReplyForwardingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplyForwardingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityReplyForwardingSettingBinding>inflateInternal(inflater, R.layout.activity_reply_forwarding_setting, null, false, component);
  }

  public static ActivityReplyForwardingSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplyForwardingSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_reply_forwarding_setting, since the result is cast to this type.
    return (ActivityReplyForwardingSettingBinding)bind(component, view, R.layout.activity_reply_forwarding_setting);
  }
}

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
 * Binding for activity_message_reminder: the message reminder screen; the code inflates it plainly
 * and reads no view through the binding.
 * It holds no views and declares no variables.
 */
public abstract class ActivityMessageReminderBinding extends ViewDataBinding {
  public ActivityMessageReminderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMessageReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageReminderBinding>inflateInternal(inflater, R.layout.activity_message_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityMessageReminderBinding>inflateInternal(inflater, R.layout.activity_message_reminder, null, false, component);
  }

  public static ActivityMessageReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_message_reminder, since the result is cast to this type.
    return (ActivityMessageReminderBinding)bind(component, view, R.layout.activity_message_reminder);
  }
}

package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_personal_head: a member's head photo, full size.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class ActivityPersonalHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fiv;

  public ActivityPersonalHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiv = fiv;
  }

  @NonNull
  public static ActivityPersonalHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalHeadBinding>inflateInternal(inflater, R.layout.activity_personal_head, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityPersonalHeadBinding>inflateInternal(inflater, R.layout.activity_personal_head, null, false, component);
  }

  public static ActivityPersonalHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_personal_head, since the result is cast to this type.
    return (ActivityPersonalHeadBinding)bind(component, view, R.layout.activity_personal_head);
  }
}

/*
 * Gives typed access to the five views of activity_personal_info and offers the static ways to
 * create or attach that access. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the activity_personal_info layout id.
 * ActivityPersonalInfoBindingImpl finds the views and passes them to the constructor, which is the
 * only place the fields get their values.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;
import com.velrobex.meeting.common.view.CircleTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_personal_info: the signed-in user's details.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final CircleTextView imgAvatar;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPhone;

  /**
   * Views arrive in alphabetical field order, and the caller picks which found view fills each
   * parameter; four of them share the TextView type, so swapping two would still compile but show
   * text in the wrong place.
   */
  public ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleTextView imgAvatar, TextView tvCompanyName, TextView tvNickName, TextView tvNo,
      TextView tvPhone) {
    // _localFieldCount is the number of observable fields the base class tracks;
    // ActivityPersonalInfoBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.tvCompanyName = tvCompanyName;
    this.tvNickName = tvNickName;
    this.tvNo = tvNo;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which can be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated view; with true,
    // the inflated view is added to root.
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
  }

  /**
   * Binds an already inflated view tree instead of inflating a new one, again with the default
   * component.
   */
  public static ActivityPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_personal_info, since the result is cast to this type.
    return (ActivityPersonalInfoBinding)bind(component, view, R.layout.activity_personal_info);
  }
}

/*
 * Gives typed access to twelve views of the settings screen: rows, two toggle buttons, an avatar
 * and text labels. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with the activity_setting layout id. ActivitySettingBindingImpl finds the views and passes
 * them to the constructor, which is the only place the fields get their values.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;
import com.velrobex.meeting.common.view.CircleTextView;
import com.velrobex.meeting.common.view.IOSToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_setting: the settings hub.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Typed only as View, so any widget-specific call on it needs a cast.
   */
  @NonNull
  public final View btnMessagePush;

  @NonNull
  public final CircleTextView imgAvatar;

  @NonNull
  public final RelativeLayout lyAboutUs;

  @NonNull
  public final RelativeLayout lyDegreeSatisfaction;

  @NonNull
  public final RelativeLayout lySwitch;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlMessagePush;

  /**
   * swCamera and swMicrophone are both IOSToggleButton, so the compiler cannot catch the two being
   * swapped in the constructor.
   */
  @NonNull
  public final IOSToggleButton swCamera;

  @NonNull
  public final IOSToggleButton swMicrophone;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvNickName;

  /**
   * Views arrive in alphabetical field order, and the caller picks which found view fills each
   * parameter; several parameters share a type, so a swap compiles and only shows up as wrong
   * behaviour on screen.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnMessagePush, CircleTextView imgAvatar, RelativeLayout lyAboutUs,
      RelativeLayout lyDegreeSatisfaction, RelativeLayout lySwitch, RelativeLayout rlAccount,
      RelativeLayout rlMessagePush, IOSToggleButton swCamera, IOSToggleButton swMicrophone,
      TextView tvLanguage, TextView tvLoginOut, TextView tvNickName) {
    // _localFieldCount is the number of observable fields the base class tracks;
    // ActivitySettingBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMessagePush = btnMessagePush;
    this.imgAvatar = imgAvatar;
    this.lyAboutUs = lyAboutUs;
    this.lyDegreeSatisfaction = lyDegreeSatisfaction;
    this.lySwitch = lySwitch;
    this.rlAccount = rlAccount;
    this.rlMessagePush = rlMessagePush;
    this.swCamera = swCamera;
    this.swMicrophone = swMicrophone;
    this.tvLanguage = tvLanguage;
    this.tvLoginOut = tvLoginOut;
    this.tvNickName = tvNickName;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which can be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated view; with true,
    // the inflated view is added to root.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Binds an already inflated view tree instead of inflating a new one, again with the default
   * component.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_setting, since the result is cast to this type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}

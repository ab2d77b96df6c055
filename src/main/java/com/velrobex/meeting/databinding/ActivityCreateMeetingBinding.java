/*
 * Holds typed references to the views of the create-meeting layout, plus static entry points that
 * inflate or bind it. Every inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.activity_create_meeting. When no component is given, the default from DataBindingUtil
 * is used. The generated subclass casts the views it finds and passes them to the constructor,
 * which fills each final field once.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;
import com.velrobex.meeting.common.view.IOSToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_create_meeting: the create-meeting screen: the name field and the three
 * device switches.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class ActivityCreateMeetingBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor, so it stays the view found at inflation for the binding's
   * whole life.
   */
  @NonNull
  public final EditText etName;

  /**
   * The view with this id must be an IOSToggleButton, or the cast in the subclass throws a
   * ClassCastException.
   */
  @NonNull
  public final IOSToggleButton swCamera;

  @NonNull
  public final IOSToggleButton swMicrophone;

  @NonNull
  public final IOSToggleButton swSpeaker;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvStartFirst;

  /**
   * A plain View: only its presence is read, no widget type.
   */
  @NonNull
  public final View viewLine;

  /**
   * Views arrive in field-name order, not layout order; the subclass takes each from its own slot,
   * so viewLine, passed last, comes from slot 2.
   */
  public ActivityCreateMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, IOSToggleButton swCamera, IOSToggleButton swMicrophone,
      IOSToggleButton swSpeaker, TextView tvInvite, TextView tvStartFirst, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.swCamera = swCamera;
    this.swMicrophone = swMicrophone;
    this.swSpeaker = swSpeaker;
    this.tvInvite = tvInvite;
    this.tvStartFirst = tvStartFirst;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityCreateMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout params, and the caller must add
    // getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which generated class is built, so this call must name
    // activity_create_meeting.
    return ViewDataBinding.<ActivityCreateMeetingBinding>inflateInternal(inflater, R.layout.activity_create_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityCreateMeetingBinding>inflateInternal(inflater, R.layout.activity_create_meeting, null, false, component);
  }

  /**
   * Builds a binding over a view tree that is already inflated, instead of inflating a new one.
   */
  public static ActivityCreateMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_create_meeting, since the result is cast to this type.
    return (ActivityCreateMeetingBinding)bind(component, view, R.layout.activity_create_meeting);
  }
}

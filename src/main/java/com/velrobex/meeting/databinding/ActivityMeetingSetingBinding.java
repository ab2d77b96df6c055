/*
 * Gives typed access to the two IOSToggleButton switches of the meeting-settings layout and
 * creates bindings for that layout. The inflate overloads inflate the layout, and the bind
 * overloads wrap a tree that is already inflated. Each overload without a component argument
 * forwards DataBindingUtil's default component. Both switch fields are fixed in the constructor
 * and keep pointing at the same views for the binding's lifetime.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;
import com.velrobex.meeting.common.view.IOSToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_meeting_seting: the host's meeting settings: two switches.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class ActivityMeetingSetingBinding extends ViewDataBinding {
  @NonNull
  public final IOSToggleButton swJoinMeetingAudio;

  @NonNull
  public final IOSToggleButton swOnlySpakerInvite;

  /**
   * Called by the concrete subclass with the two switches it found by id. The parameter order here
   * fixes the order in which that subclass must pass them.
   */
  public ActivityMeetingSetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IOSToggleButton swJoinMeetingAudio, IOSToggleButton swOnlySpakerInvite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swJoinMeetingAudio = swJoinMeetingAudio;
    this.swOnlySpakerInvite = swOnlySpakerInvite;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When it is false, the tree
   * stays detached and root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMeetingSetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingSetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_meeting_seting and returns the binding created for that layout
    // id.
    return ViewDataBinding.<ActivityMeetingSetingBinding>inflateInternal(inflater, R.layout.activity_meeting_seting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingSetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and forwards to the detached form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingSetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityMeetingSetingBinding>inflateInternal(inflater, R.layout.activity_meeting_seting, null, false, component);
  }

  /**
   * Forwards to the two-argument bind with the default component.
   */
  public static ActivityMeetingSetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingSetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_meeting_seting, since the result is cast to this type.
    return (ActivityMeetingSetingBinding)bind(component, view, R.layout.activity_meeting_seting);
  }
}

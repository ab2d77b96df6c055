/*
 * Gives typed access to the nine text views of the meeting-ending layout and creates bindings for
 * that layout. The inflate overloads inflate the layout, and the bind overloads wrap a view tree
 * that is already inflated. Each overload without a component argument forwards to the one with
 * it, passing DataBindingUtil's default component. All nine fields are set once in the constructor
 * and keep pointing at the same views, so a caller can read them at any time after inflate or bind
 * returns.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_meeting_ending: the meeting summary shown after a meeting ends.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class ActivityMeetingEndingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBackMeetingMain;

  @NonNull
  public final TextView tvMeetingEndEndDate;

  @NonNull
  public final TextView tvMeetingEndSpaker;

  @NonNull
  public final TextView tvMeetingEndStartDate;

  @NonNull
  public final TextView tvMeetingEndTime;

  @NonNull
  public final TextView tvMeetingEndTotalTime;

  @NonNull
  public final TextView tvMeetingStartTime;

  @NonNull
  public final TextView tvNotNumberForParticipants;

  @NonNull
  public final TextView tvNumberForParticipants;

  /**
   * The concrete subclass passes each view it found by id. The parameters run in alphabetical
   * order of field name, not layout order, and the subclass must pass the views in exactly this
   * order.
   */
  public ActivityMeetingEndingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBackMeetingMain, TextView tvMeetingEndEndDate, TextView tvMeetingEndSpaker,
      TextView tvMeetingEndStartDate, TextView tvMeetingEndTime, TextView tvMeetingEndTotalTime,
      TextView tvMeetingStartTime, TextView tvNotNumberForParticipants,
      TextView tvNumberForParticipants) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBackMeetingMain = tvBackMeetingMain;
    this.tvMeetingEndEndDate = tvMeetingEndEndDate;
    this.tvMeetingEndSpaker = tvMeetingEndSpaker;
    this.tvMeetingEndStartDate = tvMeetingEndStartDate;
    this.tvMeetingEndTime = tvMeetingEndTime;
    this.tvMeetingEndTotalTime = tvMeetingEndTotalTime;
    this.tvMeetingStartTime = tvMeetingStartTime;
    this.tvNotNumberForParticipants = tvNotNumberForParticipants;
    this.tvNumberForParticipants = tvNumberForParticipants;
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When it is false, root only
   * supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityMeetingEndingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingEndingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding the library
    // creates for it, typed through the type argument.
    return ViewDataBinding.<ActivityMeetingEndingBinding>inflateInternal(inflater, R.layout.activity_meeting_ending, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingEndingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the detached four-argument form, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingEndingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityMeetingEndingBinding>inflateInternal(inflater, R.layout.activity_meeting_ending, null, false, component);
  }

  /**
   * For a tree inflated without this class. It forwards to the two-argument bind with the default
   * component.
   */
  public static ActivityMeetingEndingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingEndingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_meeting_ending, since the result is cast to this type.
    return (ActivityMeetingEndingBinding)bind(component, view, R.layout.activity_meeting_ending);
  }
}

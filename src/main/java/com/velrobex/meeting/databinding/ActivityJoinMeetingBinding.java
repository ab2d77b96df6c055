/*
 * Declares the view handles for activity_join_meeting and the static ways to obtain them. The
 * three-argument and one-argument inflate overloads fill in DataBindingUtil.getDefaultComponent()
 * and delegate to their deprecated twins, which call inflateInternal with the layout id.
 * bind(View) likewise delegates to bind(View, Object). A subclass passes the twelve views to the
 * constructor, which stores each one in a final field.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;
import com.noober.background.view.BLTextView;
import com.velrobex.meeting.common.view.IOSToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_join_meeting: the join screen: meeting code, captcha, nick name and device
 * switches.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class ActivityJoinMeetingBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnJoinMeeting;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etPwdCode;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final LinearLayout lyView;

  @NonNull
  public final IOSToggleButton swCamera;

  @NonNull
  public final IOSToggleButton swMicrophone;

  @NonNull
  public final IOSToggleButton swSpeaker;

  /**
   * viewCode, viewImgCode and viewNickName are typed as plain View, so only View methods can be
   * called on them without a cast.
   */
  @NonNull
  public final View viewCode;

  @NonNull
  public final View viewImgCode;

  @NonNull
  public final View viewNickName;

  /**
   * Parameters follow alphabetical field order. The three EditTexts share a type, as do the three
   * IOSToggleButtons and the three plain Views, so a swapped argument within any of these groups
   * still compiles and quietly exchanges the views.
   */
  public ActivityJoinMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnJoinMeeting, EditText etImgCode, EditText etNickName, EditText etPwdCode,
      ImageView imgCode, LinearLayout lyView, IOSToggleButton swCamera,
      IOSToggleButton swMicrophone, IOSToggleButton swSpeaker, View viewCode, View viewImgCode,
      View viewNickName) {
    // The count is passed through unchanged to the base class, which keeps one listener slot per
    // observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinMeeting = btnJoinMeeting;
    this.etImgCode = etImgCode;
    this.etNickName = etNickName;
    this.etPwdCode = etPwdCode;
    this.imgCode = imgCode;
    this.lyView = lyView;
    this.swCamera = swCamera;
    this.swMicrophone = swMicrophone;
    this.swSpeaker = swSpeaker;
    this.viewCode = viewCode;
    this.viewImgCode = viewImgCode;
    this.viewNickName = viewNickName;
  }

  @NonNull
  public static ActivityJoinMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root at once; with false, root is used only for
    // layout parameters and adding the tree is left to the caller.
    return ViewDataBinding.<ActivityJoinMeetingBinding>inflateInternal(inflater, R.layout.activity_join_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityJoinMeetingBinding>inflateInternal(inflater, R.layout.activity_join_meeting, null, false, component);
  }

  /**
   * Fills in the default component and defers to the two-argument bind, so both paths share one
   * cast.
   */
  public static ActivityJoinMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_join_meeting, since the result is cast to this type.
    return (ActivityJoinMeetingBinding)bind(component, view, R.layout.activity_join_meeting);
  }
}

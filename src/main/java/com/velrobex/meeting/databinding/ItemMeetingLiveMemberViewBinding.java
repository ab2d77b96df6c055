/*
 * Exposes the nine views of the item_meeting_live_member_view layout as final fields. Static
 * inflate and bind methods pass the layout resource, with either a given or the default binding
 * component, to ViewDataBinding, which builds the binding for that layout. No variable is
 * declared, so callers set view content directly through the fields.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;
import com.velrobex.meeting.common.view.CircleTextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class ItemMeetingLiveMemberViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ccMemberRoot;

  @NonNull
  public final ImageView imgItemAudio;

  @NonNull
  public final ImageView imgItemCamera;

  @NonNull
  public final CircleTextView imgMemberHead;

  @NonNull
  public final LinearLayout llNameRoot;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvMemberHint;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final View viewMemberLineRoot;

  public ItemMeetingLiveMemberViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ccMemberRoot, ImageView imgItemAudio,
      ImageView imgItemCamera, CircleTextView imgMemberHead, LinearLayout llNameRoot,
      TextView tvDepartment, TextView tvMemberHint, TextView tvMemberName,
      View viewMemberLineRoot) {
    // The fields keep the views exactly as passed; the subclass supplies them from its mapped
    // bindings array with a local field count of 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ccMemberRoot = ccMemberRoot;
    this.imgItemAudio = imgItemAudio;
    this.imgItemCamera = imgItemCamera;
    this.imgMemberHead = imgMemberHead;
    this.llNameRoot = llNameRoot;
    this.tvDepartment = tvDepartment;
    this.tvMemberHint = tvMemberHint;
    this.tvMemberName = tvMemberName;
    this.viewMemberLineRoot = viewMemberLineRoot;
  }

  @NonNull
  public static ItemMeetingLiveMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent, if any, only supplies layout parameters; the caller adds
    // the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMeetingLiveMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout parameters of the layout's root are not applied until it
    // is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMeetingLiveMemberViewBinding bind(@NonNull View view) {
    // The view must be the root of an item_meeting_live_member_view layout; the default component
    // is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMeetingLiveMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMeetingLiveMemberViewBinding>inflateInternal(inflater, R.layout.item_meeting_live_member_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMeetingLiveMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMeetingLiveMemberViewBinding>inflateInternal(inflater, R.layout.item_meeting_live_member_view, null, false, component);
  }

  @Deprecated
  public static ItemMeetingLiveMemberViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so ViewDataBinding picks the binding for this layout, then casts the
    // result.
    return (ItemMeetingLiveMemberViewBinding)bind(component, view, R.layout.item_meeting_live_member_view);
  }
}

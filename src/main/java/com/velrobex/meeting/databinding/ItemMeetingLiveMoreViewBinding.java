/*
 * Declares the three views of a More-panel button as public final fields, which
 * ItemMeetingLiveMoreViewBindingImpl fills from its slot array. The static factories either
 * inflate item_meeting_live_more_view or bind a copy that is already inflated. Each factory
 * without a component argument forwards to its deprecated overload with
 * DataBindingUtil.getDefaultComponent(), and that overload calls into ViewDataBinding.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for item_meeting_live_more_view: one button of the meeting room's More panel.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class ItemMeetingLiveMoreViewBinding extends ViewDataBinding {
  /**
   * The layout's root view: the Impl passes slot 0 here, so it is the same view that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout ccMoreRoot;

  /**
   * Filled from slot 1, the view whose id is imgMoreButton.
   */
  @NonNull
  public final ImageView imgMoreButton;

  /**
   * Filled from slot 2, the view with id tv_more_content.
   */
  @NonNull
  public final TextView tvMoreContent;

  /**
   * The Impl casts each slot to these exact types before calling, so if the layout changes a
   * view's type, the cast fails there with a ClassCastException.
   */
  public ItemMeetingLiveMoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ccMoreRoot, ImageView imgMoreButton, TextView tvMoreContent) {
    // _localFieldCount is the number of observable fields a subclass tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ccMoreRoot = ccMoreRoot;
    this.imgMoreButton = imgMoreButton;
    this.tvMoreContent = tvMoreContent;
  }

  @NonNull
  public static ItemMeetingLiveMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeetingLiveMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the inflater still uses root to build the
    // item's layout params but leaves adding the view to the caller.
    return ViewDataBinding.<ItemMeetingLiveMoreViewBinding>inflateInternal(inflater, R.layout.item_meeting_live_more_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeetingLiveMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeetingLiveMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ItemMeetingLiveMoreViewBinding>inflateInternal(inflater, R.layout.item_meeting_live_more_view, null, false, component);
  }

  public static ItemMeetingLiveMoreViewBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeetingLiveMoreViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_meeting_live_more_view, since the result is cast to this type.
    return (ItemMeetingLiveMoreViewBinding)bind(component, view, R.layout.item_meeting_live_more_view);
  }
}

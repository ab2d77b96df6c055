/*
 * Exposes the two views of the live meeting layout as typed fields and offers static ways to bind
 * an existing view tree or inflate a new one. Each shortcut overload passes DataBindingUtil's
 * default component to the matching deprecated overload. That overload hands the layout resource
 * id to ViewDataBinding's bind or inflateInternal and casts the result to this type.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velrobex.meeting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class ActivityLiveMeetingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flBottomAddView;

  @NonNull
  public final ViewPager2 viewPagerContainerLive;

  /**
   * Subclasses hand in the views they have already found in the tree, and because the fields are
   * final, those references stay fixed for the life of the binding.
   */
  public ActivityLiveMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flBottomAddView, ViewPager2 viewPagerContainerLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottomAddView = flBottomAddView;
    this.viewPagerContainerLive = viewPagerContainerLive;
  }

  public static ActivityLiveMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this class, so the view passed in
    // must come from activity_live_meeting.
    return (ActivityLiveMeetingBinding)bind(component, view, R.layout.activity_live_meeting);
  }

  @Deprecated
  @NonNull
  public static ActivityLiveMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLiveMeetingBinding)inflateInternal(inflater, R.layout.activity_live_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new tree unattached, so the caller must add
    // the root view to its own hierarchy.
    return (ActivityLiveMeetingBinding)inflateInternal(inflater, R.layout.activity_live_meeting, null, false, component);
  }
}

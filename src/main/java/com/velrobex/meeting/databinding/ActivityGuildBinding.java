package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velrobex.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_guild: the first-run guide: the pager and its dots.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class ActivityGuildBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyDots;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityGuildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyDots, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyDots = lyDots;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuildBinding>inflateInternal(inflater, R.layout.activity_guild, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityGuildBinding>inflateInternal(inflater, R.layout.activity_guild, null, false, component);
  }

  public static ActivityGuildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_guild, since the result is cast to this type.
    return (ActivityGuildBinding)bind(component, view, R.layout.activity_guild);
  }
}

/*
 * Holds final references to the views of the main screen layout. These are several
 * ConstraintLayout sections, image and text views, a CircleTextView, a LinearLayout and a
 * ViewPager2. Every inflate and bind overload ends in a ViewDataBinding call that carries
 * R.layout.activity_main, and the concrete subclass fills the fields through the constructor. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones.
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
import androidx.viewpager2.widget.ViewPager2;

import com.velrobex.meeting.R;
import com.velrobex.meeting.common.view.CircleTextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCreate;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ConstraintLayout clInvited;

  @NonNull
  public final ConstraintLayout clJoin;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * The subclass fills this from slot 0, so it is the layout's top-level view. The ViewGroup root
   * parameter of the static inflate methods is a separate parent container.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvInvited;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvNickName;

  /**
   * The layout must declare this view as CircleTextView for the cast in the subclass to succeed.
   */
  @NonNull
  public final CircleTextView viewAvatar;

  @NonNull
  public final View viewHistory;

  @NonNull
  public final View viewInvited;

  @NonNull
  public final ViewPager2 viewPagerContainer;

  /**
   * Parameters arrive in alphabetical field order. A subclass must keep this order, because most
   * parameters share a type and a swap would compile but wire the wrong view.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCreate, ConstraintLayout clHistory, ConstraintLayout clInvited,
      ConstraintLayout clJoin, ConstraintLayout clTop, ImageView ivCreate, ImageView ivJoin,
      ImageView ivSetting, LinearLayout llRoot, ConstraintLayout root, TextView tvCreate,
      TextView tvHistory, TextView tvInvited, TextView tvJoin, TextView tvNickName,
      CircleTextView viewAvatar, View viewHistory, View viewInvited, ViewPager2 viewPagerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCreate = clCreate;
    this.clHistory = clHistory;
    this.clInvited = clInvited;
    this.clJoin = clJoin;
    this.clTop = clTop;
    this.ivCreate = ivCreate;
    this.ivJoin = ivJoin;
    this.ivSetting = ivSetting;
    this.llRoot = llRoot;
    this.root = root;
    this.tvCreate = tvCreate;
    this.tvHistory = tvHistory;
    this.tvInvited = tvInvited;
    this.tvJoin = tvJoin;
    this.tvNickName = tvNickName;
    this.viewAvatar = viewAvatar;
    this.viewHistory = viewHistory;
    this.viewInvited = viewInvited;
    this.viewPagerContainer = viewPagerContainer;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with root null no parent layout
   * parameters apply. The default component is supplied before delegating.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main through DataBindingUtil and returns the
    // binding created for that layout id.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Standalone inflation; the chained overload passes a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view passed in must be the root of activity_main, since the binding class is chosen by
   * that layout id.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library creates this binding type for the activity_main layout
    // id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

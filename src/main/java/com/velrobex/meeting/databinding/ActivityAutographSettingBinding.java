/*
 * Exposes the views of the autograph-setting layout as final fields and creates the binding in two
 * ways. The inflate overloads build activity_autograph_setting from a LayoutInflater, with or
 * without a parent. The bind overloads wrap an existing root view. Each overload without a
 * component routes through the deprecated one with DataBindingUtil's default component, so only
 * two ViewDataBinding calls do the work.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityAutographSettingBinding extends ViewDataBinding {
  @NonNull
  public final View head;

  @NonNull
  public final ImageView imgNoUse;

  @NonNull
  public final ImageView imgUseComputer;

  @NonNull
  public final LinearLayout lvView;

  @NonNull
  public final RelativeLayout lyNoUseAutograph;

  @NonNull
  public final RelativeLayout lyUseComputerAutograph;

  @NonNull
  public final TextView tvComputerAutograph;

  @NonNull
  public final TextView tvComputerAutographName;

  public ActivityAutographSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View head, ImageView imgNoUse, ImageView imgUseComputer,
      LinearLayout lvView, RelativeLayout lyNoUseAutograph, RelativeLayout lyUseComputerAutograph,
      TextView tvComputerAutograph, TextView tvComputerAutographName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.imgNoUse = imgNoUse;
    this.imgUseComputer = imgUseComputer;
    this.lvView = lvView;
    this.lyNoUseAutograph = lyNoUseAutograph;
    this.lyUseComputerAutograph = lyUseComputerAutograph;
    this.tvComputerAutograph = tvComputerAutograph;
    this.tvComputerAutographName = tvComputerAutographName;
  }

  /**
   * No parent is given, so the root's XML layout params are dropped. Callers needing them should
   * use the root overload.
   */
  @NonNull
  public static ActivityAutographSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutographSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityAutographSettingBinding)ViewDataBinding.<ActivityAutographSettingBinding>inflateInternal(inflater, R.layout.activity_autograph_setting, null, false, bindingComponent);
  }

  /**
   * root may be null. attachToRoot only matters when a root is given, in which case the inflated
   * tree becomes its child.
   */
  @NonNull
  public static ActivityAutographSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutographSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityAutographSettingBinding)ViewDataBinding.<ActivityAutographSettingBinding>inflateInternal(inflater, R.layout.activity_autograph_setting, root, attachToRoot, bindingComponent);
  }

  /**
   * The view should be the inflated root of activity_autograph_setting. Its layout id goes along
   * so data binding can build the matching binding before the cast.
   */
  public static ActivityAutographSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutographSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityAutographSettingBinding)bind(bindingComponent, view, R.layout.activity_autograph_setting);
  }
}

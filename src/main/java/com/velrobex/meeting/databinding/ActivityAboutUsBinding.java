/*
 * Holds typed references to the views of the about-us layout and creates them through
 * ViewDataBinding. Each inflate overload inflates activity_about_us, and each bind overload wraps
 * a view that is already inflated. The overloads without a component call the deprecated ones with
 * DataBindingUtil's default component, so both paths end in the same call. The view fields are
 * final and are set once in the constructor.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;
import com.ruffian.library.widget.RView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final View head;

  @NonNull
  public final RelativeLayout lyCancellation;

  @NonNull
  public final RelativeLayout lyCheckEmailAgreement;

  @NonNull
  public final RelativeLayout lyCheckVersion;

  @NonNull
  public final RelativeLayout lyHelp;

  @NonNull
  public final RelativeLayout lyPersonalInfomationAgreement;

  @NonNull
  public final LinearLayout lyVersionInfo;

  @NonNull
  public final RView rvView;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvVersion;

  /**
   * Each view arrives already looked up by the subclass and is stored unchanged. _localFieldCount
   * is the number of observable fields the binding tracks and goes straight to ViewDataBinding.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View head, RelativeLayout lyCancellation, RelativeLayout lyCheckEmailAgreement,
      RelativeLayout lyCheckVersion, RelativeLayout lyHelp,
      RelativeLayout lyPersonalInfomationAgreement, LinearLayout lyVersionInfo, RView rvView,
      TextView tvNewVersion, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.lyCancellation = lyCancellation;
    this.lyCheckEmailAgreement = lyCheckEmailAgreement;
    this.lyCheckVersion = lyCheckVersion;
    this.lyHelp = lyHelp;
    this.lyPersonalInfomationAgreement = lyPersonalInfomationAgreement;
    this.lyVersionInfo = lyVersionInfo;
    this.rvView = rvView;
    this.tvNewVersion = tvNewVersion;
    this.tvVersion = tvVersion;
  }

  /**
   * Inflates with a null parent and without attaching, so the parent's layout params are not
   * applied. Use the root overload when they matter.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityAboutUsBinding)ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, bindingComponent);
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With root null, attachToRoot has no
   * effect.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityAboutUsBinding)ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes the layout id together with the view so data binding builds the binding for
   * activity_about_us. The result is cast to this type.
   */
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityAboutUsBinding)bind(bindingComponent, view, R.layout.activity_about_us);
  }
}

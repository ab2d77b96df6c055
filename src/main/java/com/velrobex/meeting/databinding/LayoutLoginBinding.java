/*
 * Holds the login layout's seventeen views as final public fields: three EditTexts, six
 * ImageViews, two BLTextView buttons, two LinearLayouts, a TextView and three plain Views. It also
 * supplies static bind and inflate methods typed to this class for R.layout.layout_login. The
 * short overloads add DataBindingUtil's default component and delegate to deprecated overloads.
 * Those call ViewDataBinding.bind or inflateInternal and cast the result to this type.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;
import com.noober.background.view.BLTextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class LayoutLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelEmail;

  @NonNull
  public final ImageView btnDelPwd;

  @NonNull
  public final BLTextView btnJoinMeeting;

  @NonNull
  public final BLTextView btnLogin;

  @NonNull
  public final ImageView btnShowPwd;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etJoinMeeting;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgCodeDelete;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout lyChangeLanguage;

  @NonNull
  public final LinearLayout lyCheck;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewDynamicPasswordView;

  @NonNull
  public final View viewEmail;

  @NonNull
  public final View viewPwd;

  /**
   * Parameters arrive in alphabetical field order, and the subclass must pass each view in its
   * matching position. Many parameters share a type, so a swapped pair would still compile and
   * would assign the wrong views.
   */
  public LayoutLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelEmail, ImageView btnDelPwd, BLTextView btnJoinMeeting, BLTextView btnLogin,
      ImageView btnShowPwd, EditText etEmail, EditText etJoinMeeting, EditText etPwd,
      ImageView imgCheck, ImageView imgCodeDelete, ImageView imgLogo,
      LinearLayout lyChangeLanguage, LinearLayout lyCheck, TextView tvContent,
      View viewDynamicPasswordView, View viewEmail, View viewPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelEmail = btnDelEmail;
    this.btnDelPwd = btnDelPwd;
    this.btnJoinMeeting = btnJoinMeeting;
    this.btnLogin = btnLogin;
    this.btnShowPwd = btnShowPwd;
    this.etEmail = etEmail;
    this.etJoinMeeting = etJoinMeeting;
    this.etPwd = etPwd;
    this.imgCheck = imgCheck;
    this.imgCodeDelete = imgCodeDelete;
    this.imgLogo = imgLogo;
    this.lyChangeLanguage = lyChangeLanguage;
    this.lyCheck = lyCheck;
    this.tvContent = tvContent;
    this.viewDynamicPasswordView = viewDynamicPasswordView;
    this.viewEmail = viewEmail;
    this.viewPwd = viewPwd;
  }

  /**
   * Goes through the default component, so any binding adapters registered there apply.
   */
  public static LayoutLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root, and it is ignored when root is
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from R.layout.layout_login.
    return (LayoutLoginBinding)bind(component, view, R.layout.layout_login);
  }

  @Deprecated
  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding object created for it.
    return (LayoutLoginBinding)inflateInternal(inflater, R.layout.layout_login, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the view detached, and no parent layout params are applied.
    return (LayoutLoginBinding)inflateInternal(inflater, R.layout.layout_login, null, false, component);
  }
}

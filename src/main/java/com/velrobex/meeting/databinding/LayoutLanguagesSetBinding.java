/*
 * Exposes the language-settings layout's header view, two RelativeLayout rows and two ImageViews
 * as final public fields. It also offers static bind and inflate entry points that return this
 * type for R.layout.layout_languages_set. Each non-deprecated overload supplies DataBindingUtil's
 * default component and forwards to a deprecated overload. That overload calls
 * ViewDataBinding.bind or inflateInternal and casts the result.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class LayoutLanguagesSetBinding extends ViewDataBinding {
  @NonNull
  public final View head;

  @NonNull
  public final ImageView imgCh;

  @NonNull
  public final ImageView imgEn;

  @NonNull
  public final RelativeLayout lyChinese;

  @NonNull
  public final RelativeLayout lyEnglish;

  /**
   * Only a subclass supplies the views, already looked up, and the local field count is passed to
   * ViewDataBinding unchanged.
   */
  public LayoutLanguagesSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View head, ImageView imgCh, ImageView imgEn, RelativeLayout lyChinese,
      RelativeLayout lyEnglish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.imgCh = imgCh;
    this.imgEn = imgEn;
    this.lyChinese = lyChinese;
    this.lyEnglish = lyEnglish;
  }

  public static LayoutLanguagesSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLanguagesSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLanguagesSetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, and the cast expects the view to come from
    // R.layout.layout_languages_set.
    return (LayoutLanguagesSetBinding)bind(component, view, R.layout.layout_languages_set);
  }

  @Deprecated
  @NonNull
  public static LayoutLanguagesSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return (LayoutLanguagesSetBinding)inflateInternal(inflater, R.layout.layout_languages_set, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLanguagesSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLanguagesSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the view detached, so no parent layout params are applied
    // to it.
    return (LayoutLanguagesSetBinding)inflateInternal(inflater, R.layout.layout_languages_set, null, false, component);
  }
}

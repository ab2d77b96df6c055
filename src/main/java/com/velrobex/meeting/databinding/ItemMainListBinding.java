/*
 * Exposes the views of the item_main_list layout as typed final fields and holds one bound row,
 * mM, of type EmailListBean.Data. Callers get an instance through the static inflate or bind
 * methods. These pass the item_main_list layout resource and either a given or the default binding
 * component to ViewDataBinding. The abstract setM, implemented by the subclass, is how a row
 * reaches the views.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;
import com.velrobex.meeting.common.view.AvatarView;
import com.velrobex.meeting.ui.mail.bean.EmailListBean;
import com.noober.background.view.BLView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class ItemMainListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAttached;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final AvatarView ivHead;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout lyTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSubjects;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  @NonNull
  public final BLView viewUnread;

  /**
   * Row currently shown. getM reads it, and the subclass reads it when it refreshes the views; it
   * is null until a row is set.
   */
  @Bindable
  public EmailListBean.Data mM;

  public ItemMainListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivAttached, ImageView ivForward, AvatarView ivHead,
      ImageView ivSelect, ImageView ivStar, LinearLayout lyTitle, TextView tvContent,
      TextView tvNickName, TextView tvSubjects, TextView tvTime, View viewLine, BLView viewUnread) {
    // _localFieldCount tells the superclass how many observed objects to track; the view arguments
    // are then kept unchanged in the public fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivAttached = ivAttached;
    this.ivForward = ivForward;
    this.ivHead = ivHead;
    this.ivSelect = ivSelect;
    this.ivStar = ivStar;
    this.lyTitle = lyTitle;
    this.tvContent = tvContent;
    this.tvNickName = tvNickName;
    this.tvSubjects = tvSubjects;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
    this.viewUnread = viewUnread;
  }

  /**
   * The subclass in this package stores the row in mM, registers it for change notices and
   * requests a rebind; a null row is accepted.
   */
  public abstract void setM(@Nullable EmailListBean.Data m);

  @Nullable
  public EmailListBean.Data getM() {
    return mM;
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the parent only supplies layout
    // parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMainListBinding bind(@NonNull View view) {
    // Wraps an already inflated view, which must be the root of an item_main_list layout; the
    // default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMainListBinding>inflateInternal(inflater, R.layout.item_main_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainListBinding>inflateInternal(inflater, R.layout.item_main_list, null, false, component);
  }

  @Deprecated
  public static ItemMainListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding picks the binding for this layout, then casts the
    // result to this type.
    return (ItemMainListBinding)bind(component, view, R.layout.item_main_list);
  }
}

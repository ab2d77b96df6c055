/*
 * Exposes the four views of one invite-tree person row as typed final fields and offers static
 * ways to create a binding for that layout. The inflate overloads inflate the layout through
 * ViewDataBinding, and the bind overloads wrap a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component on to the deprecated ones. A
 * concrete subclass decides which mapped view fills each field and hands the views to the
 * constructor.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;
import com.velrobex.meeting.common.view.CircleTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for item_rv_invite_content_people: one person row of the invite tree.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class ItemRvInviteContentPeopleBinding extends ViewDataBinding {
  @NonNull
  public final CircleTextView avatar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views exactly as passed, so the subclass must pass them in this parameter order;
   * _localFieldCount tells the base class how many observed fields it tracks.
   */
  public ItemRvInviteContentPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleTextView avatar, ImageView ivArrow, TextView tvDepartmentName, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.ivArrow = ivArrow;
    this.tvDepartmentName = tvDepartmentName;
    this.tvName = tvName;
  }

  /**
   * When root is given but attachToRoot is false, root only supplies layout parameters, and the
   * caller must still add getRoot() to a parent itself.
   */
  @NonNull
  public static ItemRvInviteContentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvInviteContentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvInviteContentPeopleBinding>inflateInternal(inflater, R.layout.item_rv_invite_content_people, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvInviteContentPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvInviteContentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ItemRvInviteContentPeopleBinding>inflateInternal(inflater, R.layout.item_rv_invite_content_people, null, false, component);
  }

  /**
   * Wraps a view that was inflated without data binding, using the default component.
   */
  public static ItemRvInviteContentPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvInviteContentPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_rv_invite_content_people, since the result is cast to this type.
    return (ItemRvInviteContentPeopleBinding)bind(component, view, R.layout.item_rv_invite_content_people);
  }
}

/*
 * Exposes the arrow image and title text of the invite tree's select-all row as typed final
 * fields, with static ways to create the binding. The inflate overloads inflate
 * item_rv_invite_content_title through ViewDataBinding, and the bind overloads wrap a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component on
 * to the deprecated ones, and a concrete subclass supplies the two views to the constructor.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for item_rv_invite_content_title: the select-all row of the invite tree.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class ItemRvInviteContentTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the two views exactly as passed, in this parameter order; the subclass reads them from
   * its mapped slots.
   */
  public ItemRvInviteContentTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
  }

  /**
   * A non-null root with attachToRoot false only lends layout parameters, so the caller still has
   * to add getRoot() to a parent.
   */
  @NonNull
  public static ItemRvInviteContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvInviteContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvInviteContentTitleBinding>inflateInternal(inflater, R.layout.item_rv_invite_content_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvInviteContentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvInviteContentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ItemRvInviteContentTitleBinding>inflateInternal(inflater, R.layout.item_rv_invite_content_title, null, false, component);
  }

  /**
   * Creates a binding over a view that is already inflated from this layout, using the default
   * component.
   */
  public static ItemRvInviteContentTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvInviteContentTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_rv_invite_content_title, since the result is cast to this type.
    return (ItemRvInviteContentTitleBinding)bind(component, view, R.layout.item_rv_invite_content_title);
  }
}

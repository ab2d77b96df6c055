/*
 * Exposes the avatar, name, department name and delete icon of one invited person as typed final
 * fields, with static ways to build the binding for item_rv_invite_selected_person. The inflate
 * overloads inflate that layout through ViewDataBinding, and the bind overloads wrap an existing
 * view. Each overload without a component passes DataBindingUtil's default component to its
 * deprecated twin. A concrete subclass finds the four views and passes them to the constructor.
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
 * Binding for item_rv_invite_selected_person: one invited person in the invite-member sheet.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class ItemRvInviteSelectedPersonBinding extends ViewDataBinding {
  @NonNull
  public final CircleTextView avatar;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final TextView tvName;

  /**
   * Stores each view as passed; the parameter order here, not the layout order, decides which
   * mapped slot the subclass passes into each position.
   */
  public ItemRvInviteSelectedPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleTextView avatar, ImageView imgDelete, TextView tvDepartmentName, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.imgDelete = imgDelete;
    this.tvDepartmentName = tvDepartmentName;
    this.tvName = tvName;
  }

  /**
   * With a non-null root and attachToRoot false, root lends only its layout parameters, and the
   * caller adds getRoot() to a parent later.
   */
  @NonNull
  public static ItemRvInviteSelectedPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvInviteSelectedPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvInviteSelectedPersonBinding>inflateInternal(inflater, R.layout.item_rv_invite_selected_person, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from one.
   */
  @NonNull
  public static ItemRvInviteSelectedPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvInviteSelectedPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ItemRvInviteSelectedPersonBinding>inflateInternal(inflater, R.layout.item_rv_invite_selected_person, null, false, component);
  }

  /**
   * Wraps an already inflated item_rv_invite_selected_person view, using the default component.
   */
  public static ItemRvInviteSelectedPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvInviteSelectedPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_rv_invite_selected_person, since the result is cast to this type.
    return (ItemRvInviteSelectedPersonBinding)bind(component, view, R.layout.item_rv_invite_selected_person);
  }
}

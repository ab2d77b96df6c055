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
 * Binding for item_invite_top: one step of the picked department path on the invite screen.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class ItemInviteTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvName;

  public ItemInviteTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemInviteTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInviteTopBinding>inflateInternal(inflater, R.layout.item_invite_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ItemInviteTopBinding>inflateInternal(inflater, R.layout.item_invite_top, null, false, component);
  }

  public static ItemInviteTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInviteTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_invite_top, since the result is cast to this type.
    return (ItemInviteTopBinding)bind(component, view, R.layout.item_invite_top);
  }
}

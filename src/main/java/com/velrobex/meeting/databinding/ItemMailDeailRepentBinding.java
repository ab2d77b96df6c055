package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for item_mail_deail_repent: a mail detail row; the code inflates it plainly and reads no
 * view through the binding.
 * It holds no views and declares no variables.
 */
public abstract class ItemMailDeailRepentBinding extends ViewDataBinding {
  public ItemMailDeailRepentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMailDeailRepentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMailDeailRepentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMailDeailRepentBinding>inflateInternal(inflater, R.layout.item_mail_deail_repent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMailDeailRepentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMailDeailRepentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ItemMailDeailRepentBinding>inflateInternal(inflater, R.layout.item_mail_deail_repent, null, false, component);
  }

  public static ItemMailDeailRepentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMailDeailRepentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_mail_deail_repent, since the result is cast to this type.
    return (ItemMailDeailRepentBinding)bind(component, view, R.layout.item_mail_deail_repent);
  }
}

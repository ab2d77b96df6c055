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
 * Binding for item_chat_histroy_right: a chat message of the user; the code inflates it plainly
 * and reads no view through the binding.
 * It holds no views and declares no variables.
 */
public abstract class ItemChatHistroyRightBinding extends ViewDataBinding {
  public ItemChatHistroyRightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemChatHistroyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatHistroyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatHistroyRightBinding>inflateInternal(inflater, R.layout.item_chat_histroy_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatHistroyRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatHistroyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ItemChatHistroyRightBinding>inflateInternal(inflater, R.layout.item_chat_histroy_right, null, false, component);
  }

  public static ItemChatHistroyRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatHistroyRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_chat_histroy_right, since the result is cast to this type.
    return (ItemChatHistroyRightBinding)bind(component, view, R.layout.item_chat_histroy_right);
  }
}

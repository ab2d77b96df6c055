package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for item_emoji_view: one emoji in the chat emoji grid.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class ItemEmojiViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmoji;

  public ItemEmojiViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
  }

  @NonNull
  public static ItemEmojiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmojiViewBinding>inflateInternal(inflater, R.layout.item_emoji_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmojiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ItemEmojiViewBinding>inflateInternal(inflater, R.layout.item_emoji_view, null, false, component);
  }

  public static ItemEmojiViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmojiViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_emoji_view, since the result is cast to this type.
    return (ItemEmojiViewBinding)bind(component, view, R.layout.item_emoji_view);
  }
}

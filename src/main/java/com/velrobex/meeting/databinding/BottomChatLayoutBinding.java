/*
 * Gives typed access to the four views of bottom_chat_layout: an EditText, an ImageView, an
 * RTextView and a RecyclerView. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the bottom_chat_layout id. The views reach the fields only through
 * the constructor, so whoever creates the binding decides which found view fills each one.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.meeting.R;
import com.ruffian.library.widget.RTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for bottom_chat_layout: the meeting room's chat bar, included in fragment_meeting_main
 * as includeChat.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class BottomChatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final RTextView mBlSend;

  /**
   * The binding only exposes this list; its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView mEmojiView;

  /**
   * Parameters follow alphabetical field order; each has a distinct type, so a mismatched view
   * fails to compile rather than landing in the wrong field.
   */
  public BottomChatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView imgEmoji, RTextView mBlSend, RecyclerView mEmojiView) {
    // _localFieldCount is the number of observable fields the base class will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imgEmoji = imgEmoji;
    this.mBlSend = mBlSend;
    this.mEmojiView = mEmojiView;
  }

  @NonNull
  public static BottomChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which can be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated bar is added to root, so the caller must not add
    // getRoot() again, since a view can have only one parent.
    return ViewDataBinding.<BottomChatLayoutBinding>inflateInternal(inflater, R.layout.bottom_chat_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<BottomChatLayoutBinding>inflateInternal(inflater, R.layout.bottom_chat_layout, null, false, component);
  }

  /**
   * Binds an existing view tree instead of inflating, again with the default component.
   */
  public static BottomChatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomChatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of bottom_chat_layout, since the result is cast to this type.
    return (BottomChatLayoutBinding)bind(component, view, R.layout.bottom_chat_layout);
  }
}

/*
 * Declares the typed view handles for the folder-management layout and the static entry points
 * that produce them. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.layout_folder_manage and, unless one is given, the default binding component.
 * The concrete binding made for that layout then fills the four view fields through the
 * constructor.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.meeting.R;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout_folder_manage: the folder list with its refresh layout and create button.
 * The views are the ones LayoutFolderManageBindingImpl passes, in its order; no variables.
 */
public abstract class LayoutFolderManageBinding extends ViewDataBinding {
  /**
   * Each of the four view fields is final and set once, in the constructor.
   */
  @NonNull
  public final BLTextView btnCreate;

  /**
   * Typed as plain View, so callers get only View methods here without a cast.
   */
  @NonNull
  public final View head;

  /**
   * No adapter or layout manager is set here; the code that inflates this binding has to attach
   * them.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The binding sets no refresh or load listeners; those are the caller's to add.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * head accepts any View, so the compiler would not catch a wrong view passed in its place.
   */
  public LayoutFolderManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView btnCreate, View head, RecyclerView recyclerview,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.head = head;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static LayoutFolderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFolderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFolderManageBinding>inflateInternal(inflater, R.layout.layout_folder_manage, root, attachToRoot, component);
  }

  /**
   * Same as the detached overload, using the default component.
   */
  @NonNull
  public static LayoutFolderManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFolderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<LayoutFolderManageBinding>inflateInternal(inflater, R.layout.layout_folder_manage, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static LayoutFolderManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFolderManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_folder_manage, since the result is cast to this type.
    return (LayoutFolderManageBinding)bind(component, view, R.layout.layout_folder_manage);
  }
}

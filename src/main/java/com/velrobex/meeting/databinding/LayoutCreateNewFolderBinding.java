package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout_create_new_folder: the new-folder screen: the name field and its clear
 * button.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class LayoutCreateNewFolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final EditText etFolderName;

  public LayoutCreateNewFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDel, EditText etFolderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDel = btnDel;
    this.etFolderName = etFolderName;
  }

  @NonNull
  public static LayoutCreateNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCreateNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCreateNewFolderBinding>inflateInternal(inflater, R.layout.layout_create_new_folder, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCreateNewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCreateNewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<LayoutCreateNewFolderBinding>inflateInternal(inflater, R.layout.layout_create_new_folder, null, false, component);
  }

  public static LayoutCreateNewFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCreateNewFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_create_new_folder, since the result is cast to this type.
    return (LayoutCreateNewFolderBinding)bind(component, view, R.layout.layout_create_new_folder);
  }
}

/*
 * Binds the recipient edit row layout to Java code. It exposes the row's EditText and the
 * WriteRecipientBean that drives it. Static factories either inflate
 * R.layout.item_write_recipient_edit or attach to a view already inflated from it. The concrete
 * subclass supplies setM and the actual view updates.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;
import com.velrobex.meeting.ui.mail.bean.WriteRecipientBean;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class ItemWriteRecipientEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText editInput;

  /**
   * Assigning this field directly changes what getM returns but does not refresh the view. Use the
   * subclass's setM, which also marks the bean dirty and requests a rebind.
   */
  @Bindable
  public WriteRecipientBean mM;

  /**
   * The EditText arrives already resolved from the inflated tree. _localFieldCount tells the base
   * class how many observable slots to track for change callbacks.
   */
  public ItemWriteRecipientEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInput = editInput;
  }

  public abstract void setM(@Nullable WriteRecipientBean m);

  @Nullable
  public WriteRecipientBean getM() {
    return mM;
  }

  @NonNull
  public static ItemWriteRecipientEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point. It supplies whatever default binding component
    // DataBindingUtil currently holds, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWriteRecipientEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, LayoutInflater uses root only for layout parameters and leaves
    // the new row detached.
    return ViewDataBinding.<ItemWriteRecipientEditBinding>inflateInternal(inflater, R.layout.item_write_recipient_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWriteRecipientEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWriteRecipientEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemWriteRecipientEditBinding>inflateInternal(inflater, R.layout.item_write_recipient_edit, null, false, component);
  }

  public static ItemWriteRecipientEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWriteRecipientEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_write_recipient_edit.
    return (ItemWriteRecipientEditBinding)bind(component, view, R.layout.item_write_recipient_edit);
  }
}

/*
 * Exposes the EditText of item_write_cc_edit as a typed field and keeps one recipient bean for the
 * binding to render. Callers create the binding with inflate or bind, which go through
 * ViewDataBinding and DataBindingUtil's default component, and then hand it a bean through setM.
 * getM returns whatever mM holds, which is null until something assigns it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for item_write_cc_edit, whose root is the input itself. It holds one observable
 * variable, m; ItemWriteCcEditBindingImpl shows the input from it.
 */
public abstract class ItemWriteCcEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText editInput;

  @Bindable
  public WriteRecipientBean mM;

  /**
   * Takes the EditText from the concrete binding and leaves mM null.
   */
  public ItemWriteCcEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInput = editInput;
  }

  /**
   * Abstract here; the concrete binding decides how a new bean reaches the input.
   */
  public abstract void setM(@Nullable WriteRecipientBean m);

  /**
   * Returns the field without any check, so the result is null when no bean has been stored or
   * when null was set.
   */
  @Nullable
  public WriteRecipientBean getM() {
    return mM;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout parameters to the input.
   */
  @NonNull
  public static ItemWriteCcEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWriteCcEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWriteCcEditBinding>inflateInternal(inflater, R.layout.item_write_cc_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWriteCcEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the input gets no layout parameters from one until the caller attaches it.
   */
  @NonNull
  @Deprecated
  public static ItemWriteCcEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ItemWriteCcEditBinding>inflateInternal(inflater, R.layout.item_write_cc_edit, null, false, component);
  }

  public static ItemWriteCcEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWriteCcEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_write_cc_edit, since the result is cast to this type.
    return (ItemWriteCcEditBinding)bind(component, view, R.layout.item_write_cc_edit);
  }
}

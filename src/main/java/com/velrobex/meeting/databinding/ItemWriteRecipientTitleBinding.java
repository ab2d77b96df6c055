/*
 * Binds the recipient title row layout. It exposes the row's TextView tvFirst and the
 * WriteRecipientBean that decides whether it shows. Static factories either inflate
 * R.layout.item_write_recipient_title or attach to a view already inflated from it. The concrete
 * subclass implements setM and the view updates.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;
import com.velrobex.meeting.ui.mail.bean.WriteRecipientBean;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class ItemWriteRecipientTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFirst;

  /**
   * Assigning this field directly does not refresh the view. The subclass's setM also sets the
   * dirty bit and requests a rebind.
   */
  @Bindable
  public WriteRecipientBean mM;

  /**
   * tvFirst arrives already resolved from the inflated tree. _localFieldCount sets how many
   * observable slots the base class tracks.
   */
  public ItemWriteRecipientTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirst = tvFirst;
  }

  public abstract void setM(@Nullable WriteRecipientBean m);

  @Nullable
  public WriteRecipientBean getM() {
    return mM;
  }

  @NonNull
  public static ItemWriteRecipientTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in the default binding component and delegates to the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWriteRecipientTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters.
    return ViewDataBinding.<ItemWriteRecipientTitleBinding>inflateInternal(inflater, R.layout.item_write_recipient_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWriteRecipientTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWriteRecipientTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row stays detached and gets no parent layout parameters.
    return ViewDataBinding.<ItemWriteRecipientTitleBinding>inflateInternal(inflater, R.layout.item_write_recipient_title, null, false, component);
  }

  public static ItemWriteRecipientTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWriteRecipientTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_write_recipient_title.
    return (ItemWriteRecipientTitleBinding)bind(component, view, R.layout.item_write_recipient_title);
  }
}

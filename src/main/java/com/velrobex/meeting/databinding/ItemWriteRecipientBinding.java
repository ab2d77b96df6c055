/*
 * Declares the binding for a full recipient row: it holds the editInput EditText, the tvFirst
 * TextView, the tvRecipient BLTextView and the bindable WriteRecipientBean mM. setM is left to the
 * subclass, which decides how M drives the views. The plain factories pass DataBindingUtil's
 * default component to the deprecated overloads, which inflate or bind
 * R.layout.item_write_recipient through ViewDataBinding.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;
import com.velrobex.meeting.ui.mail.bean.WriteRecipientBean;
import com.noober.background.view.BLTextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class ItemWriteRecipientBinding extends ViewDataBinding {
    @NonNull
    public final EditText editInput;
    @NonNull
    public final TextView tvFirst;
    /**
     * The implementation locates this view by its id instead of a binding tag and binds no
     * expression to it.
     */
    @NonNull
    public final BLTextView tvRecipient;
    /**
     * getM returns this field, and the subclass's setM writes it.
     */
    @Bindable
    public WriteRecipientBean mM;
    public ItemWriteRecipientBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editInput
        , TextView tvFirst
        , BLTextView tvRecipient
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editInput = editInput;
        this.tvFirst = tvFirst;
        this.tvRecipient = tvRecipient;
    }
    public abstract void setM(@Nullable WriteRecipientBean M);
    @Nullable
    public WriteRecipientBean getM() {
        return mM;
    }
    @NonNull
    public static ItemWriteRecipientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWriteRecipientBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that is already inflated; the cast assumes it came from item_write_recipient.
     */
    public static ItemWriteRecipientBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWriteRecipientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWriteRecipientBinding>inflateInternal(inflater, R.layout.item_write_recipient, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemWriteRecipientBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attachment, so the caller must place the returned root view.
        return ViewDataBinding.<ItemWriteRecipientBinding>inflateInternal(inflater, R.layout.item_write_recipient, null, false, component);
    }
    @Deprecated
    public static ItemWriteRecipientBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemWriteRecipientBinding)bind(component, view, R.layout.item_write_recipient);
    }
}

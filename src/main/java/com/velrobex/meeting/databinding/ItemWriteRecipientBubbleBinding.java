/*
 * Declares the binding for a recipient bubble row: it holds the tvRecipient BLTextView and the
 * bindable WriteRecipientBean mM, and leaves setM abstract. The plain inflate and bind helpers
 * pass DataBindingUtil's default component to the deprecated overloads. Those overloads inflate or
 * bind R.layout.item_write_recipient_bubble through ViewDataBinding.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;
import com.velrobex.meeting.ui.mail.bean.WriteRecipientBean;
import com.noober.background.view.BLTextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class ItemWriteRecipientBubbleBinding extends ViewDataBinding {
    /**
     * The implementation finds this view by id and never changes it from M.
     */
    @NonNull
    public final BLTextView tvRecipient;
    /**
     * getM returns this field; only the subclass's setM assigns it.
     */
    @Bindable
    public WriteRecipientBean mM;
    public ItemWriteRecipientBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BLTextView tvRecipient
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRecipient = tvRecipient;
    }
    /**
     * In the implementation, setting M only stores the reference and does not schedule a rebind.
     */
    public abstract void setM(@Nullable WriteRecipientBean M);
    @Nullable
    public WriteRecipientBean getM() {
        return mM;
    }
    @NonNull
    public static ItemWriteRecipientBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWriteRecipientBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view; the cast assumes it was inflated from item_write_recipient_bubble.
     */
    public static ItemWriteRecipientBubbleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWriteRecipientBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWriteRecipientBubbleBinding>inflateInternal(inflater, R.layout.item_write_recipient_bubble, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemWriteRecipientBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attachment, so the caller must add the returned view.
        return ViewDataBinding.<ItemWriteRecipientBubbleBinding>inflateInternal(inflater, R.layout.item_write_recipient_bubble, null, false, component);
    }
    @Deprecated
    public static ItemWriteRecipientBubbleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemWriteRecipientBubbleBinding)bind(component, view, R.layout.item_write_recipient_bubble);
    }
}

/*
 * Declares the binding for the item_write_cc_title row: it holds the tvFirst TextView and the
 * bindable WriteRecipientBean mM, and leaves setM to the subclass. The plain inflate and bind
 * factories pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * inflate or bind item_write_cc_title through ViewDataBinding.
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

public abstract class ItemWriteCcTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvFirst;
    /**
     * getM reads this field back, and the subclass's setM writes it.
     */
    @Bindable
    public WriteRecipientBean mM;
    public ItemWriteCcTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvFirst
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFirst = tvFirst;
    }
    /**
     * The implementation decides whether setting M marks the binding dirty and requests a rebind.
     */
    public abstract void setM(@Nullable WriteRecipientBean M);
    @Nullable
    public WriteRecipientBean getM() {
        return mM;
    }
    /**
     * When attachToRoot is true the inflated row is added to root; root may be null.
     */
    @NonNull
    public static ItemWriteCcTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWriteCcTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that is already inflated; the cast assumes the view came from
     * item_write_cc_title.
     */
    public static ItemWriteCcTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemWriteCcTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWriteCcTitleBinding>inflateInternal(inflater, R.layout.item_write_cc_title, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemWriteCcTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ItemWriteCcTitleBinding>inflateInternal(inflater, R.layout.item_write_cc_title, null, false, component);
    }
    @Deprecated
    public static ItemWriteCcTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemWriteCcTitleBinding)bind(component, view, R.layout.item_write_cc_title);
    }
}

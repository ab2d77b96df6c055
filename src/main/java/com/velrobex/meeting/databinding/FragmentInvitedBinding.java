/*
 * Gives typed, non-null access to two views of R.layout.fragment_invited: a PageRefreshLayout and
 * a RecyclerView. The constructor stores both after handing the component, root and local field
 * count to ViewDataBinding. The static bind and inflate overloads delegate to ViewDataBinding.bind
 * or inflateInternal with the fragment_invited layout id and cast the result. When no component is
 * given, they fall back to DataBindingUtil.getDefaultComponent().
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.velrobex.meeting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class FragmentInvitedBinding extends ViewDataBinding {
    @NonNull
    public final PageRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvMain;
    public FragmentInvitedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PageRefreshLayout refreshLayout, RecyclerView rvMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvMain = rvMain;
    }

    /**
     * Expects a view already inflated from fragment_invited. The cast in the two-argument overload
     * depends on the binding that is built for that layout id.
     */
    public static FragmentInvitedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInvitedBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentInvitedBinding)bind(component, view, R.layout.fragment_invited);
    }

    @NonNull
    public static FragmentInvitedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInvitedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentInvitedBinding)inflateInternal(inflater, R.layout.fragment_invited, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentInvitedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInvitedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view has no layout parameters derived from a
        // container until the caller attaches it.
        return (FragmentInvitedBinding)inflateInternal(inflater, R.layout.fragment_invited, null, false, component);
    }
}

/*
 * Holds typed, non-null references to eleven views of R.layout.fragment_history so callers can
 * reach them without looking them up by id. The public constructor passes the component, root and
 * local field count to ViewDataBinding and then stores each view argument; a concrete subclass
 * decides which inflated view goes into which field. Every static bind and inflate overload ends
 * in ViewDataBinding.bind or inflateInternal with the fragment_history layout id and casts the
 * result to this type. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.velrobex.meeting.R;
import com.lihang.ShadowLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView blDelete;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView imgCheck;
    @NonNull
    public final ImageView imgDell;
    @NonNull
    public final ImageView imgSerach;
    @NonNull
    public final ShadowLayout lyBottom;
    @NonNull
    public final LinearLayout lyView;
    @NonNull
    public final PageRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final TextView tvAllSelect;
    @NonNull
    public final TextView tvManage;
    /**
     * Each field is final and set only here. _localFieldCount tells ViewDataBinding how many
     * observable fields to track. Four parameters are TextView and three are ImageView, so two
     * swapped arguments of the same type would still compile but would wire the wrong views.
     */
    public FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView blDelete, EditText etName, ImageView imgCheck, ImageView imgDell,
            ImageView imgSerach, ShadowLayout lyBottom, LinearLayout lyView,
            PageRefreshLayout refreshLayout, RecyclerView rvMain, TextView tvAllSelect,
            TextView tvManage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blDelete = blDelete;
        this.etName = etName;
        this.imgCheck = imgCheck;
        this.imgDell = imgDell;
        this.imgSerach = imgSerach;
        this.lyBottom = lyBottom;
        this.lyView = lyView;
        this.refreshLayout = refreshLayout;
        this.rvMain = rvMain;
        this.tvAllSelect = tvAllSelect;
        this.tvManage = tvManage;
    }

    /**
     * Binds a view hierarchy that has already been inflated instead of inflating a new one. The
     * cast in the delegate relies on the binding produced for the fragment_history layout id.
     */
    public static FragmentHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHistoryBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: with true the inflated tree is added to root,
        // and with false root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentHistoryBinding)inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and false, the returned binding's root view has no parent and gets no
        // layout parameters from a container until the caller adds it.
        return (FragmentHistoryBinding)inflateInternal(inflater, R.layout.fragment_history, null, false, component);
    }
}

/*
 * Gives code that shows R.layout.fragment_mail_list direct, typed access to twenty of its views.
 * These include two ConstraintLayout Group objects, a BLConstraintLayout, a PageRefreshLayout, a
 * StateLayout and a RecyclerView, alongside image and text views. The constructor only forwards
 * the component, root and local field count to ViewDataBinding and stores each view, so a subclass
 * decides which inflated view lands in which field. Every static bind and inflate overload reaches
 * ViewDataBinding.bind or inflateInternal with the fragment_mail_list id and casts the result.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.velrobex.meeting.R;
import com.noober.background.view.BLConstraintLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class FragmentMailListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clHead;
    @NonNull
    public final ConstraintLayout clMenu;
    @NonNull
    public final BLConstraintLayout clNet;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Hiding
     * groupChooseMode or groupInbox therefore changes several views at once, not one.
     */
    @NonNull
    public final Group groupChooseMode;
    @NonNull
    public final Group groupInbox;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivWrite;
    @NonNull
    public final PageRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final StateLayout state;
    @NonNull
    public final TextView tvChooseAll;
    @NonNull
    public final TextView tvDone;
    @NonNull
    public final TextView tvNetError;
    @NonNull
    public final TextView tvNetSetting;
    @NonNull
    public final TextView tvReadAll;
    @NonNull
    public final TextView tvTitleManage;
    @NonNull
    public final TextView tvTitleType;
    @NonNull
    public final TextView tvUnread;
    @NonNull
    public final TextView tvView;
    /**
     * Nine parameters are TextView, three are ImageView, two are ConstraintLayout and two are
     * Group. Swapping two arguments of the same type would compile but wire the wrong views, so
     * callers must keep exactly this order.
     */
    public FragmentMailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clHead, ConstraintLayout clMenu, BLConstraintLayout clNet,
            Group groupChooseMode, Group groupInbox, ImageView ivMenu, ImageView ivSearch,
            ImageView ivWrite, PageRefreshLayout refreshLayout, RecyclerView rvMain,
            StateLayout state, TextView tvChooseAll, TextView tvDone, TextView tvNetError,
            TextView tvNetSetting, TextView tvReadAll, TextView tvTitleManage,
            TextView tvTitleType, TextView tvUnread, TextView tvView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHead = clHead;
        this.clMenu = clMenu;
        this.clNet = clNet;
        this.groupChooseMode = groupChooseMode;
        this.groupInbox = groupInbox;
        this.ivMenu = ivMenu;
        this.ivSearch = ivSearch;
        this.ivWrite = ivWrite;
        this.refreshLayout = refreshLayout;
        this.rvMain = rvMain;
        this.state = state;
        this.tvChooseAll = tvChooseAll;
        this.tvDone = tvDone;
        this.tvNetError = tvNetError;
        this.tvNetSetting = tvNetSetting;
        this.tvReadAll = tvReadAll;
        this.tvTitleManage = tvTitleManage;
        this.tvTitleType = tvTitleType;
        this.tvUnread = tvUnread;
        this.tvView = tvView;
    }

    /**
     * Reuses an existing fragment_mail_list view hierarchy instead of inflating a new one, and
     * attaches the default component.
     */
    public static FragmentMailListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMailListBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentMailListBinding)bind(component, view, R.layout.fragment_mail_list);
    }

    @NonNull
    public static FragmentMailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_mail_list and builds the matching binding. With
        // attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return (FragmentMailListBinding)inflateInternal(inflater, R.layout.fragment_mail_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no root, the returned binding's root view has no parent until the caller attaches
        // it.
        return (FragmentMailListBinding)inflateInternal(inflater, R.layout.fragment_mail_list, null, false, component);
    }
}

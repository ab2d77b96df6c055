/*
 * Exposes the search layout's views as final public fields: a cancel TextView, a RelativeLayout
 * header, an EditText, an ImageView, two LinearLayout sections, two RecyclerViews, a
 * SmartRefreshLayout and a clear TextView. It also offers static bind and inflate methods typed to
 * this class for R.layout.layout_search. The non-deprecated overloads add DataBindingUtil's
 * default component and forward to deprecated ones. Those call ViewDataBinding.bind or
 * inflateInternal and cast the result.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.meeting.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class LayoutSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RelativeLayout clHead;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imgSerach;

  @NonNull
  public final LinearLayout lyHistory;

  @NonNull
  public final LinearLayout lySearch;

  @NonNull
  public final RecyclerView recordRecyclerview;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvClear;

  /**
   * Views arrive already looked up, in alphabetical field order. recordRecyclerview and
   * recyclerview share a type, so only their position tells them apart.
   */
  public LayoutSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, RelativeLayout clHead, EditText etContent, ImageView imgSerach,
      LinearLayout lyHistory, LinearLayout lySearch, RecyclerView recordRecyclerview,
      RecyclerView recyclerview, SmartRefreshLayout refreshLayout, TextView tvClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.clHead = clHead;
    this.etContent = etContent;
    this.imgSerach = imgSerach;
    this.lyHistory = lyHistory;
    this.lySearch = lySearch;
    this.recordRecyclerview = recordRecyclerview;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tvClear = tvClear;
  }

  /**
   * Goes through the default component, so bindings created this way use the adapters registered
   * there.
   */
  public static LayoutSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from R.layout.layout_search.
    return (LayoutSearchBinding)bind(component, view, R.layout.layout_search);
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_search and returns the binding object for it, which
    // is cast here.
    return (LayoutSearchBinding)inflateInternal(inflater, R.layout.layout_search, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root to a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false keeps the view detached, so no parent layout params apply to it.
    return (LayoutSearchBinding)inflateInternal(inflater, R.layout.layout_search, null, false, component);
  }
}

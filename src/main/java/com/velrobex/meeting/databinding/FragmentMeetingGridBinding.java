/*
 * Gives typed access to the views of the fragment_meeting_grid layout: a RecyclerView, an
 * RRelativeLayout holding a TextView, and an ImageView. The constructor only stores views that a
 * concrete subclass has already found. The static bind and inflate methods route through
 * DataBindingUtil and ViewDataBinding with R.layout.fragment_meeting_grid, so the object returned
 * is whatever binding class the library maps that layout to. The shorter overloads supply the
 * default binding component and defer to the longer, @Deprecated ones.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.meeting.R;
import com.ruffian.library.widget.RRelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class FragmentMeetingGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgUserGridSpeek;

  @NonNull
  public final RRelativeLayout rlSpakering;

  @NonNull
  public final RecyclerView rvGridView;

  @NonNull
  public final TextView tvSpakering;

  /**
   * Takes views already located in the inflated tree; _localFieldCount is handed to the base class
   * as the number of observed fields it must track.
   */
  public FragmentMeetingGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgUserGridSpeek, RRelativeLayout rlSpakering, RecyclerView rvGridView,
      TextView tvSpakering) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUserGridSpeek = imgUserGridSpeek;
    this.rlSpakering = rlSpakering;
    this.rvGridView = rvGridView;
    this.tvSpakering = tvSpakering;
  }

  public static FragmentMeetingGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeetingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeetingGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the layout id tells the library which binding class
    // to create, and the cast relies on that being this layout's class.
    return (FragmentMeetingGridBinding)bind(component, view, R.layout.fragment_meeting_grid);
  }

  @Deprecated
  @NonNull
  public static FragmentMeetingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMeetingGridBinding)ViewDataBinding.<FragmentMeetingGridBinding>inflateInternal(inflater, R.layout.fragment_meeting_grid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeetingGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeetingGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so no parent layout params are applied and the
    // inflated tree is not added to any view.
    return (FragmentMeetingGridBinding)ViewDataBinding.<FragmentMeetingGridBinding>inflateInternal(inflater, R.layout.fragment_meeting_grid, null, false, component);
  }
}

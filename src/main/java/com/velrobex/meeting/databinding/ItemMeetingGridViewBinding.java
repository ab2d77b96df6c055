/*
 * Exposes the two named views of the item_meeting_grid_view layout, liveSubView and rrItemRoot, as
 * final fields. Static inflate and bind methods hand the layout resource and a binding component
 * to ViewDataBinding. No bound variable is declared, so the binding only gives typed access to the
 * views.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;
import com.velrobex.meeting.util.wieght.LiveSubVideoMatchView;
import com.ruffian.library.widget.RRelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class ItemMeetingGridViewBinding extends ViewDataBinding {
  @NonNull
  public final LiveSubVideoMatchView liveSubView;

  @NonNull
  public final RRelativeLayout rrItemRoot;

  public ItemMeetingGridViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LiveSubVideoMatchView liveSubView, RRelativeLayout rrItemRoot) {
    // The subclass passes 0 for _localFieldCount, so no object is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.liveSubView = liveSubView;
    this.rrItemRoot = rrItemRoot;
  }

  @NonNull
  public static ItemMeetingGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component path; with attachToRoot false the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMeetingGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMeetingGridViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMeetingGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMeetingGridViewBinding>inflateInternal(inflater, R.layout.item_meeting_grid_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMeetingGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMeetingGridViewBinding>inflateInternal(inflater, R.layout.item_meeting_grid_view, null, false, component);
  }

  @Deprecated
  public static ItemMeetingGridViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit layout id lets ViewDataBinding choose the binding for the given view; the
    // result is cast to this type.
    return (ItemMeetingGridViewBinding)bind(component, view, R.layout.item_meeting_grid_view);
  }
}

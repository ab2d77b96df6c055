/*
 * Gives typed access to the views of the meeting-details layout: seven text views and two
 * RecyclerViews, one for the yes list and one for the no list. The inflate overloads inflate the
 * layout, and the bind overloads wrap an existing tree. Overloads without a component argument
 * forward DataBindingUtil's default component. The binding sets no adapter or layout manager on
 * either RecyclerView, so whatever code shows the lists must supply both.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_metting_details: the details of a past meeting and its joined / absent
 * lists.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class ActivityMettingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewNo;

  @NonNull
  public final RecyclerView recyclerViewYes;

  @NonNull
  public final TextView tvCreatedName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvJoinMeetingTime;

  @NonNull
  public final TextView tvMettingName;

  @NonNull
  public final TextView tvMettingTime;

  @NonNull
  public final TextView tvNoNumber;

  @NonNull
  public final TextView tvYesNumber;

  /**
   * Parameters run in alphabetical order of field name, with the two RecyclerViews first. The
   * subclass must pass the views in this order, not in layout order.
   */
  public ActivityMettingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewNo, RecyclerView recyclerViewYes, TextView tvCreatedName,
      TextView tvDuration, TextView tvJoinMeetingTime, TextView tvMettingName,
      TextView tvMettingTime, TextView tvNoNumber, TextView tvYesNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewNo = recyclerViewNo;
    this.recyclerViewYes = recyclerViewYes;
    this.tvCreatedName = tvCreatedName;
    this.tvDuration = tvDuration;
    this.tvJoinMeetingTime = tvJoinMeetingTime;
    this.tvMettingName = tvMettingName;
    this.tvMettingTime = tvMettingTime;
    this.tvNoNumber = tvNoNumber;
    this.tvYesNumber = tvYesNumber;
  }

  /**
   * With attachToRoot false, root may be null and the caller adds getRoot() to the hierarchy.
   */
  @NonNull
  public static ActivityMettingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMettingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_metting_details and returns the binding created for that layout
    // id.
    return ViewDataBinding.<ActivityMettingDetailsBinding>inflateInternal(inflater, R.layout.activity_metting_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMettingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the detached form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMettingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityMettingDetailsBinding>inflateInternal(inflater, R.layout.activity_metting_details, null, false, component);
  }

  /**
   * For a tree inflated elsewhere. It forwards to the two-argument bind with the default
   * component.
   */
  public static ActivityMettingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMettingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_metting_details, since the result is cast to this type.
    return (ActivityMettingDetailsBinding)bind(component, view, R.layout.activity_metting_details);
  }
}

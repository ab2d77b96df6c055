/*
 * Holds typed references to the views of the feedback layout, plus static entry points that
 * inflate or bind it. Each inflate and bind overload passes R.layout.activity_feedback to a
 * ViewDataBinding helper, using DataBindingUtil's default component when none is supplied. The
 * generated subclass pulls each view from its mapped slot and hands it to the constructor, which
 * assigns the final fields once.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.meeting.R;
import com.velrobex.meeting.common.view.FlowTagLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_feedback: the feedback form: question tags, text, pictures and contact.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so the view with this id must be a TextView or the subclass cast fails.
   */
  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etMailorphone;

  /**
   * Typed as the project's FlowTagLayout; the view with this id must be of that class.
   */
  @NonNull
  public final FlowTagLayout flowTagLayout;

  /**
   * Typed as the AndroidX RecyclerView; the view with this id must be of that class.
   */
  @NonNull
  public final RecyclerView picRecyclerview;

  @NonNull
  public final TextView tvSize;

  /**
   * Parameters follow field-name order, so btnFeedback comes first although its slot is 6, the
   * last in the table.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFeedback, EditText etContent, EditText etMailorphone,
      FlowTagLayout flowTagLayout, RecyclerView picRecyclerview, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFeedback = btnFeedback;
    this.etContent = etContent;
    this.etMailorphone = etMailorphone;
    this.flowTagLayout = flowTagLayout;
    this.picRecyclerview = picRecyclerview;
    this.tvSize = tvSize;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only gives layout params, and the caller adds getRoot()
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which generated class is created, so it must stay activity_feedback.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  /**
   * Wraps an already inflated tree rather than inflating a new one.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_feedback, since the result is cast to this type.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}

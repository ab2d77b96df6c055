/*
 * Holds typed references to the eleven views of the contacts chooser layout, with no bound
 * variables or expressions. Static factories either inflate R.layout.layout_choose_contacts or
 * attach to an already inflated view, and return the concrete subclass. That subclass pulls each
 * view out of the binding array and passes them to the constructor here. Callers reach the search
 * box, list, confirm button and other widgets through these public final fields.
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
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class LayoutChooseContactsBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnSure;

  @NonNull
  public final EditText etContent;

  /**
   * Typed as plain View, so any widget class used for this id in the layout fits.
   */
  @NonNull
  public final View head;

  @NonNull
  public final ImageView imgDrop;

  @NonNull
  public final LinearLayout lyEmailGroup;

  @NonNull
  public final LinearLayout lyPersonalContract;

  @NonNull
  public final BLLinearLayout lySearch;

  @NonNull
  public final RelativeLayout lySure;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvChooseNum;

  /**
   * Named view as it stands; it is an ordinary LinearLayout reference, not the binding's root.
   */
  @NonNull
  public final LinearLayout view;

  /**
   * Each argument is stored as given. The subclass supplies them by binding-array index, so
   * changing the parameter order means changing that index mapping too.
   */
  public LayoutChooseContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView btnSure, EditText etContent, View head, ImageView imgDrop,
      LinearLayout lyEmailGroup, LinearLayout lyPersonalContract, BLLinearLayout lySearch,
      RelativeLayout lySure, RecyclerView recyclerview, TextView tvChooseNum, LinearLayout view) {
    // The subclass passes 0 here, since this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.etContent = etContent;
    this.head = head;
    this.imgDrop = imgDrop;
    this.lyEmailGroup = lyEmailGroup;
    this.lyPersonalContract = lyPersonalContract;
    this.lySearch = lySearch;
    this.lySure = lySure;
    this.recyclerview = recyclerview;
    this.tvChooseNum = tvChooseNum;
    this.view = view;
  }

  @NonNull
  public static LayoutChooseContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default binding component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChooseContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated tree.
    return ViewDataBinding.<LayoutChooseContactsBinding>inflateInternal(inflater, R.layout.layout_choose_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChooseContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChooseContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<LayoutChooseContactsBinding>inflateInternal(inflater, R.layout.layout_choose_contacts, null, false, component);
  }

  public static LayoutChooseContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChooseContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_choose_contacts.
    return (LayoutChooseContactsBinding)bind(component, view, R.layout.layout_choose_contacts);
  }
}

/*
 * Holds typed references to the eight views of the contacts list layout: search field and box,
 * header, list, count text, drop icon and confirm button. It has no bound variables. Static
 * factories either inflate R.layout.layout_choose_contacts_list or attach to an already inflated
 * view, returning this type. It shares field names and types with the contacts chooser binding,
 * but it lacks that binding's email-group, personal-contract and view containers. Code written for
 * one is therefore not interchangeable with the other.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public abstract class LayoutChooseContactsListBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView btnSure;

  @NonNull
  public final EditText etContent;

  /**
   * Typed as plain View, so any widget used for this id in the layout fits.
   */
  @NonNull
  public final View head;

  @NonNull
  public final ImageView imgDrop;

  @NonNull
  public final BLLinearLayout lySearch;

  @NonNull
  public final RelativeLayout lySure;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvChooseNum;

  /**
   * Each view is stored as passed. A subclass must supply them in this parameter order.
   */
  public LayoutChooseContactsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView btnSure, EditText etContent, View head, ImageView imgDrop,
      BLLinearLayout lySearch, RelativeLayout lySure, RecyclerView recyclerview,
      TextView tvChooseNum) {
    // _localFieldCount sets how many observable slots the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.etContent = etContent;
    this.head = head;
    this.imgDrop = imgDrop;
    this.lySearch = lySearch;
    this.lySure = lySure;
    this.recyclerview = recyclerview;
    this.tvChooseNum = tvChooseNum;
  }

  @NonNull
  public static LayoutChooseContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default binding component and delegates to the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChooseContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters to the inflated tree.
    return ViewDataBinding.<LayoutChooseContactsListBinding>inflateInternal(inflater, R.layout.layout_choose_contacts_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChooseContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChooseContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is detached and lacks parent layout parameters.
    return ViewDataBinding.<LayoutChooseContactsListBinding>inflateInternal(inflater, R.layout.layout_choose_contacts_list, null, false, component);
  }

  public static LayoutChooseContactsListBinding bind(@NonNull View view) {
    // This overload fills in the default component before binding the existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChooseContactsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_choose_contacts_list.
    return (LayoutChooseContactsListBinding)bind(component, view, R.layout.layout_choose_contacts_list);
  }
}

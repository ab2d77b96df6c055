/*
 * Declares the view handles for activity_invite_people and the static entry points that inflate or
 * bind that layout. Each inflate overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its twin that takes a component, and that twin calls
 * inflateInternal with the layout id. The bind pair works the same way through
 * ViewDataBinding.bind. The concrete subclass supplies the views to the constructor, which stores
 * them in final fields for callers to read.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.meeting.R;
import com.noober.background.view.BLTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for activity_invite_people: the invite screen: search, the picked path, the tree and the
 * invite bar.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class ActivityInvitePeopleBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned only in the constructor, so a binding keeps the same
   * view objects for its whole life.
   */
  @NonNull
  public final BLTextView blTextInvite;

  @NonNull
  public final ConstraintLayout clBottomTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgDell;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView tvInvited;

  /**
   * Parameters come in alphabetical order of the field names. rvContent and rvTop share a type, as
   * do imgDell and ivSearch, so swapping either pair in a call still compiles but silently
   * exchanges the two views.
   */
  public ActivityInvitePeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLTextView blTextInvite, ConstraintLayout clBottomTitle, EditText etSearch,
      ImageView imgDell, ImageView ivSearch, RecyclerView rvContent, RecyclerView rvTop,
      TextView tvInvited) {
    // _localFieldCount is the number of observable fields the subclass tracks, and
    // ActivityInvitePeopleBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.blTextInvite = blTextInvite;
    this.clBottomTitle = clBottomTitle;
    this.etSearch = etSearch;
    this.imgDell = imgDell;
    this.ivSearch = ivSearch;
    this.rvContent = rvContent;
    this.rvTop = rvTop;
    this.tvInvited = tvInvited;
  }

  @NonNull
  public static ActivityInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityInvitePeopleBinding>inflateInternal(inflater, R.layout.activity_invite_people, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvitePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvitePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<ActivityInvitePeopleBinding>inflateInternal(inflater, R.layout.activity_invite_people, null, false, component);
  }

  public static ActivityInvitePeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvitePeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_invite_people, since the result is cast to this type.
    return (ActivityInvitePeopleBinding)bind(component, view, R.layout.activity_invite_people);
  }
}

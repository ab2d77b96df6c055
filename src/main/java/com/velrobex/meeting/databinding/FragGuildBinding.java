/*
 * Abstract binding that holds five views of frag_guild, one image view and four text views, as
 * public final fields set once by the constructor. The static inflate overloads build the view
 * tree from the layout and return the matching binding. The shorter overloads fill in the default
 * component. bind wraps a view already inflated from the same layout, and the concrete subclass
 * locates the views and passes them in.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for frag_guild: one page of the first-run guide.
 * Each view the code reads is a final field; the layout declares no variables.
 */
public abstract class FragGuildBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView imgGuild;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentBlue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical order of field name, not layout order; the subclass maps each
   * slot to its parameter.
   */
  public FragGuildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOpen, ImageView imgGuild, TextView tvContent, TextView tvContentBlue,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpen = btnOpen;
    this.imgGuild = imgGuild;
    this.tvContent = tvContent;
    this.tvContentBlue = tvContentBlue;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragGuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragGuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.frag_guild using root for layout params and, when
    // attachToRoot is true, adds the result to root.
    return ViewDataBinding.<FragGuildBinding>inflateInternal(inflater, R.layout.frag_guild, root, attachToRoot, component);
  }

  @NonNull
  public static FragGuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragGuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller adds getRoot() itself.
    return ViewDataBinding.<FragGuildBinding>inflateInternal(inflater, R.layout.frag_guild, null, false, component);
  }

  /**
   * For a view already inflated from frag_guild; the default component is used.
   */
  public static FragGuildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragGuildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of frag_guild, since the result is cast to this type.
    return (FragGuildBinding)bind(component, view, R.layout.frag_guild);
  }
}

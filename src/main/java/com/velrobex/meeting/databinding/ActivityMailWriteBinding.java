/*
 * Holds a final reference to each view with an id in the mail-compose layout, so callers can reach
 * the recipient, Cc, subject, attachment and body views without lookups. Every inflate and bind
 * overload ends in a ViewDataBinding call that carries R.layout.activity_mail_write. The library
 * then builds the concrete subclass, which fills these fields once through the constructor. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variants, so only those variants call the library.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.meeting.R;
import com.noober.background.view.BLTextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class ActivityMailWriteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAttach;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCc;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clRecipient;

  @NonNull
  public final ConstraintLayout clSent;

  @NonNull
  public final ConstraintLayout clSubject;

  @NonNull
  public final EditText etSubjects;

  @NonNull
  public final ImageView ivAddAttach;

  @NonNull
  public final ImageView ivAddCc;

  @NonNull
  public final ImageView ivAddRecipient;

  @NonNull
  public final ImageView ivAttachedTip;

  @NonNull
  public final ImageView ivReceipt;

  @NonNull
  public final ImageView ivUrgent;

  @NonNull
  public final View lineCc;

  @NonNull
  public final View lineRecipient;

  @NonNull
  public final View lineSent;

  @NonNull
  public final View lineSubject;

  @NonNull
  public final RecyclerView recyclerAttachment;

  @NonNull
  public final RecyclerView rvCc;

  @NonNull
  public final RecyclerView rvRecipient;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCc;

  @NonNull
  public final TextView tvCcTitle;

  /**
   * This is the only field typed to a third-party view class, so the layout must declare this view
   * as a BLTextView or the cast in the subclass throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvSend;

  @NonNull
  public final TextView tvSent;

  @NonNull
  public final TextView tvSentTitle;

  @NonNull
  public final TextView tvSizeTip;

  @NonNull
  public final TextView tvSubjectsTitle;

  @NonNull
  public final WebView webContent;

  /**
   * The views arrive in alphabetical field order, not layout order. A subclass must pass them in
   * exactly this order, because many parameters share a type and a swap would compile but wire the
   * wrong view. _localFieldCount is forwarded so ViewDataBinding can size its tracking of
   * observable fields.
   */
  public ActivityMailWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAttach, ConstraintLayout clBottom, ConstraintLayout clCc,
      ConstraintLayout clContent, ConstraintLayout clHead, ConstraintLayout clRecipient,
      ConstraintLayout clSent, ConstraintLayout clSubject, EditText etSubjects,
      ImageView ivAddAttach, ImageView ivAddCc, ImageView ivAddRecipient, ImageView ivAttachedTip,
      ImageView ivReceipt, ImageView ivUrgent, View lineCc, View lineRecipient, View lineSent,
      View lineSubject, RecyclerView recyclerAttachment, RecyclerView rvCc,
      RecyclerView rvRecipient, TextView tvCancel, TextView tvCc, TextView tvCcTitle,
      BLTextView tvSend, TextView tvSent, TextView tvSentTitle, TextView tvSizeTip,
      TextView tvSubjectsTitle, WebView webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAttach = clAttach;
    this.clBottom = clBottom;
    this.clCc = clCc;
    this.clContent = clContent;
    this.clHead = clHead;
    this.clRecipient = clRecipient;
    this.clSent = clSent;
    this.clSubject = clSubject;
    this.etSubjects = etSubjects;
    this.ivAddAttach = ivAddAttach;
    this.ivAddCc = ivAddCc;
    this.ivAddRecipient = ivAddRecipient;
    this.ivAttachedTip = ivAttachedTip;
    this.ivReceipt = ivReceipt;
    this.ivUrgent = ivUrgent;
    this.lineCc = lineCc;
    this.lineRecipient = lineRecipient;
    this.lineSent = lineSent;
    this.lineSubject = lineSubject;
    this.recyclerAttachment = recyclerAttachment;
    this.rvCc = rvCc;
    this.rvRecipient = rvRecipient;
    this.tvCancel = tvCancel;
    this.tvCc = tvCc;
    this.tvCcTitle = tvCcTitle;
    this.tvSend = tvSend;
    this.tvSent = tvSent;
    this.tvSentTitle = tvSentTitle;
    this.tvSizeTip = tvSizeTip;
    this.tvSubjectsTitle = tvSubjectsTitle;
    this.webContent = webContent;
  }

  /**
   * Inflates into an optional parent. With attachToRoot true the new tree is added to root; with
   * attachToRoot false, root only supplies layout parameters. The default component is supplied
   * before delegating.
   */
  @NonNull
  public static ActivityMailWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInflates R.layout.activity_mail_write through DataBindingUtil and returns the binding
   * the library creates for that layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityMailWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMailWriteBinding>inflateInternal(inflater, R.layout.activity_mail_write, root, attachToRoot, component);
  }

  /**
   * Standalone inflation: chains to the two-argument overload, which fixes the parent to null and
   * attachToRoot to false.
   */
  @NonNull
  public static ActivityMailWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMailWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMailWriteBinding>inflateInternal(inflater, R.layout.activity_mail_write, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view must be the root of activity_mail_write, since
   * the binding class is chosen by that layout id.
   */
  public static ActivityMailWriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the library creates the binding for the activity_mail_write layout id,
   * and that binding is of this type.
   */
  @Deprecated
  public static ActivityMailWriteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMailWriteBinding)bind(component, view, R.layout.activity_mail_write);
  }
}

/*
 * Declares typed, final references to every id-bearing view of the mail detail layout and gives
 * static helpers that either bind an already inflated tree or inflate activity_mail_detail.
 * Construction only stores the views passed in and leaves finding them to a subclass. The
 * no-component helpers forward DataBindingUtil's default component to the deprecated overloads,
 * which make the actual bind or inflateInternal call and cast the result to this type.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrobex.meeting.R;
import com.velrobex.meeting.common.view.AvatarView;
import com.noober.background.view.BLConstraintLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class ActivityMailDetailBinding extends ViewDataBinding {
  /**
   * AvatarView is the app's own view class from its common view package, and it is stored exactly
   * as passed, with no setup here.
   */
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ConstraintLayout clAttach;

  @NonNull
  public final ConstraintLayout clAttachSize;

  @NonNull
  public final ConstraintLayout clBottomControl;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clHide;

  /**
   * The three BLConstraintLayout fields are typed to that class from the com.noober.background
   * package. Changing the layout element to another container type would therefore break the
   * matching cast in the subclass.
   */
  @NonNull
  public final BLConstraintLayout clMore;

  @NonNull
  public final BLConstraintLayout clReply;

  @NonNull
  public final BLConstraintLayout clTransmit;

  /**
   * A Guideline is an invisible ConstraintLayout positioning helper, and holding a reference lets
   * code move it at runtime.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivAttachedTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final ImageView ivTransmit;

  /**
   * The binding only stores the three RecyclerViews and never sets an adapter on them, so
   * supplying one falls to the caller.
   */
  @NonNull
  public final RecyclerView recyclerAttach;

  @NonNull
  public final RecyclerView recyclerCc;

  @NonNull
  public final RecyclerView recyclerRecipient;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAttachNum;

  @NonNull
  public final TextView tvCcTip;

  @NonNull
  public final TextView tvCheckAttach;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRecipientTip;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendAccount;

  @NonNull
  public final TextView tvSentTip;

  @NonNull
  public final TextView tvSizeTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDetail;

  @NonNull
  public final TextView tvTimeDetailTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransmit;

  /**
   * viewLine is typed as plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * The WebView is held like the other views, and this class loads no content into it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameters follow the fields' alphabetical order, and a subclass must pass each view in
   * exactly its position. Many neighbouring parameters share a type, for instance ivNext and
   * ivPrevious, so a swap would still compile but bind the wrong view.
   */
  public ActivityMailDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatar, ConstraintLayout clAttach, ConstraintLayout clAttachSize,
      ConstraintLayout clBottomControl, ConstraintLayout clHeader, ConstraintLayout clHide,
      BLConstraintLayout clMore, BLConstraintLayout clReply, BLConstraintLayout clTransmit,
      Guideline guideline, ImageView ivAttachedTip, ImageView ivBack, ImageView ivMore,
      ImageView ivNext, ImageView ivPrevious, ImageView ivReply, ImageView ivTransmit,
      RecyclerView recyclerAttach, RecyclerView recyclerCc, RecyclerView recyclerRecipient,
      NestedScrollView scrollView, TextView tvAccount, TextView tvAttachNum, TextView tvCcTip,
      TextView tvCheckAttach, TextView tvExpand, TextView tvMore, TextView tvNickName,
      TextView tvRecipientTip, TextView tvReply, TextView tvSend, TextView tvSendAccount,
      TextView tvSentTip, TextView tvSizeTip, TextView tvTime, TextView tvTimeDetail,
      TextView tvTimeDetailTip, TextView tvTitle, TextView tvTransmit, View viewLine, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.clAttach = clAttach;
    this.clAttachSize = clAttachSize;
    this.clBottomControl = clBottomControl;
    this.clHeader = clHeader;
    this.clHide = clHide;
    this.clMore = clMore;
    this.clReply = clReply;
    this.clTransmit = clTransmit;
    this.guideline = guideline;
    this.ivAttachedTip = ivAttachedTip;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivReply = ivReply;
    this.ivTransmit = ivTransmit;
    this.recyclerAttach = recyclerAttach;
    this.recyclerCc = recyclerCc;
    this.recyclerRecipient = recyclerRecipient;
    this.scrollView = scrollView;
    this.tvAccount = tvAccount;
    this.tvAttachNum = tvAttachNum;
    this.tvCcTip = tvCcTip;
    this.tvCheckAttach = tvCheckAttach;
    this.tvExpand = tvExpand;
    this.tvMore = tvMore;
    this.tvNickName = tvNickName;
    this.tvRecipientTip = tvRecipientTip;
    this.tvReply = tvReply;
    this.tvSend = tvSend;
    this.tvSendAccount = tvSendAccount;
    this.tvSentTip = tvSentTip;
    this.tvSizeTip = tvSizeTip;
    this.tvTime = tvTime;
    this.tvTimeDetail = tvTimeDetail;
    this.tvTimeDetailTip = tvTimeDetailTip;
    this.tvTitle = tvTitle;
    this.tvTransmit = tvTransmit;
    this.viewLine = viewLine;
    this.webView = webView;
  }

  /**
   * This is the bind shortcut using DataBindingUtil's default component, and the view must be the
   * root of activity_mail_detail for the later cast to hold.
   */
  public static ActivityMailDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMailDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMailDetailBinding)bind(component, view, R.layout.activity_mail_detail);
  }

  @Deprecated
  @NonNull
  public static ActivityMailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_mail_detail under root, and when attachToRoot is true the new tree is
    // added to root straight away.
    return (ActivityMailDetailBinding)inflateInternal(inflater, R.layout.activity_mail_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree unattached, so the caller adds the
    // root view to its hierarchy itself.
    return (ActivityMailDetailBinding)inflateInternal(inflater, R.layout.activity_mail_detail, null, false, component);
  }
}

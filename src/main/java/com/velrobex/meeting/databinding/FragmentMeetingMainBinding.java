/*
 * Exposes the views of the fragment_meeting_main layout as public final fields, together with
 * includeChat, the binding of a nested layout, so callers reach each view without looking it up. A
 * concrete subclass locates the views and passes them to the constructor, which only stores them.
 * The static bind and inflate overloads mirror each other: the short forms supply
 * DataBindingUtil's default component and defer to the @Deprecated forms, which call the
 * ViewDataBinding helpers with R.layout.fragment_meeting_main and cast the result.
 */
package com.velrobex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrobex.meeting.R;
import com.velrobex.meeting.common.view.AudioImageView;
import com.velrobex.meeting.common.view.CircleTextView;
import com.velrobex.meeting.ui.meeting.view.SwipeDrawer;
import com.velrobex.meeting.util.wieght.LiveSubVideoView;
import com.noober.background.view.BLView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public abstract class FragmentMeetingMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImgBottomMe;

  @NonNull
  public final ImageView ImgCenterMe;

  @NonNull
  public final BLView blRightView;

  /**
   * Declared as plain View, like mLeftShareLayout and outView, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View bottomBar;

  @NonNull
  public final ConstraintLayout ccTitle;

  @NonNull
  public final CircleTextView centerAvatar;

  @NonNull
  public final ConstraintLayout clCenterHead;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView imgCamera;

  @NonNull
  public final ImageView imgHintClose;

  @NonNull
  public final AppCompatImageView imgLiveInfo;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final ImageView imgSpeek;

  @NonNull
  public final ImageView imgUserSpeek;

  @NonNull
  public final AppCompatImageView imgVoice;

  /**
   * Holds a child binding rather than a view; its root is reached through getRoot(), and the
   * subclass forwards invalidation, lifecycle owner and execution to it.
   */
  @NonNull
  public final BottomChatLayoutBinding includeChat;

  /**
   * Typed as TXCloudVideoView from com.tencent.rtmp.ui, so this layout needs that library present
   * at runtime.
   */
  @NonNull
  public final TXCloudVideoView liveViewMain;

  @NonNull
  public final LinearLayout llBottomChatView;

  @NonNull
  public final LinearLayout llLiveTile;

  @NonNull
  public final LinearLayout llRightChild;

  /**
   * lsvNotScrren and lsvOtherView share the LiveSubVideoView type, so passing them in swapped
   * order would still compile.
   */
  @NonNull
  public final LiveSubVideoView lsvNotScrren;

  @NonNull
  public final LiveSubVideoView lsvOtherView;

  @NonNull
  public final ConstraintLayout mCcBottomLeftUser;

  @NonNull
  public final AudioImageView mCenterAudioImage;

  @NonNull
  public final View mLeftShareLayout;

  @NonNull
  public final LinearLayout mMeetingDanmuView;

  /**
   * The subclass fills this from slot 0, the layout root, so getRoot() returns this same
   * SwipeDrawer.
   */
  @NonNull
  public final SwipeDrawer mainDrawer;

  @NonNull
  public final AudioImageView mainLiveLeftAudioImage;

  @NonNull
  public final View outView;

  @NonNull
  public final RLinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlHintTips;

  @NonNull
  public final RRelativeLayout rlMeessage;

  @NonNull
  public final RLinearLayout rlRight;

  @NonNull
  public final RRelativeLayout rrDirection;

  @NonNull
  public final TextView tvCenterUserName;

  @NonNull
  public final RTextView tvCloseLive;

  @NonNull
  public final TextView tvCurrentUser;

  @NonNull
  public final TextView tvHintTips;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvTitleTime;

  /**
   * Parameters follow the field names in character-code order, upper case before lower case, as
   * with ImgBottomMe ahead of blRightView. The subclass passes its bindings slots positionally,
   * and since many neighbours share a type, such as the several TextViews at the end, a swapped
   * pair would compile and bind the wrong view.
   */
  public FragmentMeetingMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ImgBottomMe, ImageView ImgCenterMe, BLView blRightView, View bottomBar,
      ConstraintLayout ccTitle, CircleTextView centerAvatar, ConstraintLayout clCenterHead,
      ConstraintLayout clTitle, AppCompatImageView imgCamera, ImageView imgHintClose,
      AppCompatImageView imgLiveInfo, ImageView imgRotate, ImageView imgSpeek,
      ImageView imgUserSpeek, AppCompatImageView imgVoice, BottomChatLayoutBinding includeChat,
      TXCloudVideoView liveViewMain, LinearLayout llBottomChatView, LinearLayout llLiveTile,
      LinearLayout llRightChild, LiveSubVideoView lsvNotScrren, LiveSubVideoView lsvOtherView,
      ConstraintLayout mCcBottomLeftUser, AudioImageView mCenterAudioImage, View mLeftShareLayout,
      LinearLayout mMeetingDanmuView, SwipeDrawer mainDrawer, AudioImageView mainLiveLeftAudioImage,
      View outView, RLinearLayout rlBottom, RelativeLayout rlHintTips,
      RRelativeLayout rlMeessage, RLinearLayout rlRight, RRelativeLayout rrDirection,
      TextView tvCenterUserName, RTextView tvCloseLive, TextView tvCurrentUser,
      TextView tvHintTips, TextView tvLiveTitle, TextView tvTitleTime) {
    // _localFieldCount tells the base class how many observable fields it tracks; the subclass
    // passes 1, for includeChat.
    super(_bindingComponent, _root, _localFieldCount);
    this.ImgBottomMe = ImgBottomMe;
    this.ImgCenterMe = ImgCenterMe;
    this.blRightView = blRightView;
    this.bottomBar = bottomBar;
    this.ccTitle = ccTitle;
    this.centerAvatar = centerAvatar;
    this.clCenterHead = clCenterHead;
    this.clTitle = clTitle;
    this.imgCamera = imgCamera;
    this.imgHintClose = imgHintClose;
    this.imgLiveInfo = imgLiveInfo;
    this.imgRotate = imgRotate;
    this.imgSpeek = imgSpeek;
    this.imgUserSpeek = imgUserSpeek;
    this.imgVoice = imgVoice;
    this.includeChat = includeChat;
    this.liveViewMain = liveViewMain;
    this.llBottomChatView = llBottomChatView;
    this.llLiveTile = llLiveTile;
    this.llRightChild = llRightChild;
    this.lsvNotScrren = lsvNotScrren;
    this.lsvOtherView = lsvOtherView;
    this.mCcBottomLeftUser = mCcBottomLeftUser;
    this.mCenterAudioImage = mCenterAudioImage;
    this.mLeftShareLayout = mLeftShareLayout;
    this.mMeetingDanmuView = mMeetingDanmuView;
    this.mainDrawer = mainDrawer;
    this.mainLiveLeftAudioImage = mainLiveLeftAudioImage;
    this.outView = outView;
    this.rlBottom = rlBottom;
    this.rlHintTips = rlHintTips;
    this.rlMeessage = rlMeessage;
    this.rlRight = rlRight;
    this.rrDirection = rrDirection;
    this.tvCenterUserName = tvCenterUserName;
    this.tvCloseLive = tvCloseLive;
    this.tvCurrentUser = tvCurrentUser;
    this.tvHintTips = tvHintTips;
    this.tvLiveTitle = tvLiveTitle;
    this.tvTitleTime = tvTitleTime;
  }

  public static FragmentMeetingMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeetingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeetingMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by layout id; the cast relies on the
    // library returning this layout's binding class.
    return (FragmentMeetingMainBinding)bind(component, view, R.layout.fragment_meeting_main);
  }

  @Deprecated
  @NonNull
  public static FragmentMeetingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; with a null root the flag has no effect
    // and no parent layout params are applied.
    return (FragmentMeetingMainBinding)ViewDataBinding.<FragmentMeetingMainBinding>inflateInternal(inflater, R.layout.fragment_meeting_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeetingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeetingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (FragmentMeetingMainBinding)ViewDataBinding.<FragmentMeetingMainBinding>inflateInternal(inflater, R.layout.fragment_meeting_main, null, false, component);
  }
}

/*
 * Concrete binding for fragment_meeting_main that locates its views once and keeps a nested
 * bottom_chat_layout binding in step with itself. The static block builds the tables mapBindings
 * needs: sViewsWithIds places views by id into a 41-slot array, and sIncludes marks slot 2 as
 * including bottom_chat_layout, whose binding goes in slot 5. The private constructor passes the
 * slots to the parent, registers includeChat as contained, clears tags and calls invalidateAll.
 * Invalidation, pending checks, lifecycle owner and execution are each forwarded to includeChat.
 */
package com.velrobex.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velrobex.meeting.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class FragmentMeetingMainBindingImpl extends FragmentMeetingMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 41 must equal the slot count passed to mapBindings below; indices 0 to 40 are used.
    sIncludes = new ViewDataBinding.IncludedLayouts(41);
    // Index 2 is the including view, llBottomChatView; the child binding for bottom_chat_layout is
    // stored at bindings[5], which the constructor casts to BottomChatLayoutBinding.
    sIncludes.setIncludes(2, 
            new String[] {"bottom_chat_layout"},
            new int[] {5},
            new int[] {R.layout.bottom_chat_layout});
    sViewsWithIds = new SparseIntArray();
    // Slots 0, 1, 2 and 5 are not in this map: 0 to 2 are found through the layout's tags and 5
    // through the include.
    sViewsWithIds.put(R.id.mLeftShareLayout, 3);
    sViewsWithIds.put(R.id.bottomBar, 4);
    sViewsWithIds.put(R.id.live_view_main, 6);
    sViewsWithIds.put(R.id.lsv_otherView, 7);
    sViewsWithIds.put(R.id.lsvNotScrren, 8);
    sViewsWithIds.put(R.id.mMeetingDanmuView, 9);
    sViewsWithIds.put(R.id.rlMeessage, 10);
    sViewsWithIds.put(R.id.imgSpeek, 11);
    sViewsWithIds.put(R.id.mCcBottomLeftUser, 12);
    sViewsWithIds.put(R.id.ImgBottomMe, 13);
    sViewsWithIds.put(R.id.tv_current_user, 14);
    sViewsWithIds.put(R.id.mainLiveLeftAudioImage, 15);
    sViewsWithIds.put(R.id.rrDirection, 16);
    sViewsWithIds.put(R.id.imgRotate, 17);
    sViewsWithIds.put(R.id.imgUserSpeek, 18);
    sViewsWithIds.put(R.id.cl_center_head, 19);
    sViewsWithIds.put(R.id.centerAvatar, 20);
    sViewsWithIds.put(R.id.ImgCenterMe, 21);
    sViewsWithIds.put(R.id.tv_center_user_name, 22);
    sViewsWithIds.put(R.id.mCenterAudioImage, 23);
    sViewsWithIds.put(R.id.clTitle, 24);
    sViewsWithIds.put(R.id.img_voice, 25);
    sViewsWithIds.put(R.id.img_camera, 26);
    sViewsWithIds.put(R.id.ccTitle, 27);
    sViewsWithIds.put(R.id.llLiveTile, 28);
    sViewsWithIds.put(R.id.tv_live_title, 29);
    sViewsWithIds.put(R.id.img_live_info, 30);
    sViewsWithIds.put(R.id.tv_title_time, 31);
    sViewsWithIds.put(R.id.tv_close_live, 32);
    sViewsWithIds.put(R.id.rlHintTips, 33);
    sViewsWithIds.put(R.id.tvHintTips, 34);
    sViewsWithIds.put(R.id.imgHintClose, 35);
    sViewsWithIds.put(R.id.outView, 36);
    sViewsWithIds.put(R.id.rlRight, 37);
    sViewsWithIds.put(R.id.blRightView, 38);
    sViewsWithIds.put(R.id.llRightChild, 39);
    sViewsWithIds.put(R.id.rlBottom, 40);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public FragmentMeetingMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }
  private FragmentMeetingMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count, matching the single observed field includeChat that
    // onFieldChange handles as id 0.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[21]
      , (com.noober.background.view.BLView) bindings[38]
      , (android.view.View) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
      , (com.velrobex.meeting.common.view.CircleTextView) bindings[20]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
      , (android.widget.ImageView) bindings[35]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[18]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
      , (com.velrobex.meeting.databinding.BottomChatLayoutBinding) bindings[5]
      , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[6]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[28]
      , (android.widget.LinearLayout) bindings[39]
      , (com.velrobex.meeting.util.wieght.LiveSubVideoView) bindings[8]
      , (com.velrobex.meeting.util.wieght.LiveSubVideoView) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
      , (com.velrobex.meeting.common.view.AudioImageView) bindings[23]
      , (android.view.View) bindings[3]
      , (android.widget.LinearLayout) bindings[9]
      , (com.velrobex.meeting.ui.meeting.view.SwipeDrawer) bindings[0]
      , (com.velrobex.meeting.common.view.AudioImageView) bindings[15]
      , (android.view.View) bindings[36]
      , (com.ruffian.library.widget.RLinearLayout) bindings[40]
      , (android.widget.RelativeLayout) bindings[33]
      , (com.ruffian.library.widget.RRelativeLayout) bindings[10]
      , (com.ruffian.library.widget.RLinearLayout) bindings[37]
      , (com.ruffian.library.widget.RRelativeLayout) bindings[16]
      , (android.widget.TextView) bindings[22]
      , (com.ruffian.library.widget.RTextView) bindings[32]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[34]
      , (android.widget.TextView) bindings[29]
      , (android.widget.TextView) bindings[31]
      );
    // Marks includeChat as contained, so a rebind it requests is routed through this binding.
    setContainedBinding(this.includeChat);
    // Clears the tags mapBindings used to find slots 2, 0 and 1.
    this.llBottomChatView.setTag(null);
    this.mainDrawer.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root so a later bind on the same view can return it.
    setRootTag(root);
    // The dirty flag starts with every bit set; this call replaces it with 0x2 before any rebind
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets flag 1 (0x2), which the flag mapping ties to no variable; if a child change is also
        // pending, the flags read 0x3.
        mDirtyFlags = 0x2L;
    }
    // Marks the child dirty before this binding requests its own rebind.
    includeChat.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work when only the child is dirty, even if this binding's flags are 0.
    if (includeChat.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing a value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the child the same owner, so anything it observes follows the same lifecycle.
    includeChat.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // localFieldId 0 is includeChat; any other id returns false and requests no rebind.
        return onChangeIncludeChat((com.velrobex.meeting.databinding.BottomChatLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeChat(com.velrobex.meeting.databinding.BottomChatLayoutBinding IncludeChat, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the child dirty: flags go from 0 to 0x1, and returning true tells
      // the base class to request a rebind.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // This binding writes nothing to its own views; it clears its flags and then runs the
      // child's pending bindings.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeChat);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeChat
      flag 1 (0x2L): null
    flag mapping end*/
}

package ui.meeting.main

import android.view.Gravity
import android.view.View
import app.base.BaseVmFragment
import bus.EventDispatcher
import app.meeting.callback.MeetingControlCallback
import com.velrobex.meeting.databinding.FragmentMeetingMainBinding
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.GridEventBean
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import com.velrobex.meeting.ui.meeting.pop.MeetingMemberHeadInfoPop
import com.tencent.trtc.TRTCCloud
import app.meeting.emoji.GroupManagerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import popup.showMemberNotInMeetingPop
import popup.showUnlockMutePop
import presenter.LivePresenter
import app.meeting.viewmodel.MeetingViewModel
import java.lang.ref.WeakReference

class MeetingMainFragment private constructor(mJoinMeetingBean: IntentJoinMeetingBean?) :
    BaseVmFragment<MeetingViewModel, FragmentMeetingMainBinding>(), MeetingControlCallback {
    var hasJoined = false
    var trtcCloud: TRTCCloud? = null
    var viewModel2: LivePresenter? = null
    var joinMeetingBean: IntentJoinMeetingBean? = mJoinMeetingBean
    var isFrontCamera = false
    var allMuted = false
    lateinit var memberIds: MutableList<String>
    lateinit var audioUserIds: MutableList<String>
    lateinit var currentUserId: String
    lateinit var bigScreenId: String
    lateinit var smallScreenId: String
    var isPortrait = false  // 默认横屏
    lateinit var currentAttendeeId: String

    companion object {
        /**
         * The constructor is private, so this is the only way to create the fragment. A null bean
         * makes hostId and meetingId fall back to "".
         */
        fun newInstance(mJoinMeetingBean: IntentJoinMeetingBean?): MeetingMainFragment {
            return MeetingMainFragment(mJoinMeetingBean)
        }
    }

    override fun onPositionUserChanged(positionUser: MeetingDetailsBean.Info.MeetingMembersVo) {
        when (positionUser.attendeeId){
            // Tapping your own entry does nothing.
            this.currentUserId -> {}
            else ->{
                // inRoom == 0 shows the not-in-meeting popup instead of the member popup.
                if (positionUser.inRoom == 0){
                    activity?.showMemberNotInMeetingPop()
                }else{
                    // A null attendeeId is stored as "".
                    currentAttendeeId = positionUser.attendeeId?:""
                    //角色互调用的弹窗
                    if (isPortrait){
                        MeetingMemberHeadInfoPop(
                            WeakReference(activity), joinMeetingBean?.hostId?:"", positionUser,
                            joinMeetingBean?.meetingId?:"", MemberActionCallback(), {
                                forwardAddMember(this@MeetingMainFragment, positionUser)
                            }){
                            // Order in this callback: the user is removed locally first, then
                            // group ownership is transferred to that attendee.
                            forwardRemoveUser(this@MeetingMainFragment, positionUser.attendeeId)
                            GroupManagerHelper.transferGroupOwner2(
                                joinMeetingBean?.meetingId ?: "",
                                positionUser.attendeeId
                            )
                        }
                            .showPopupWindow()
                    }else{
                        // 横屏时延迟后再在主线程处理
                        GlobalScope.async {
                            // Landscape waits 250 ms before showing the popup; the popup is then
                            // built on the main thread. Portrait shows it at once.
                            delay(250)
                            withContext(Dispatchers.Main){
                                MeetingMemberHeadInfoPop(
                                    WeakReference(activity), joinMeetingBean?.hostId?:"", positionUser,
                                    joinMeetingBean?.meetingId?:"", MemberActionCallback(), {
                                        forwardAddMember(this@MeetingMainFragment, positionUser)
                                    }){
                                    forwardRemoveUser(this@MeetingMainFragment, positionUser.attendeeId)
                                    GroupManagerHelper.transferGroupOwner2(
                                        joinMeetingBean?.meetingId ?: "",
                                        positionUser.attendeeId
                                    )
                                }
                                    .showPopupWindow()
                            }
                        }
                    }
                }
            }
        }
    }

    fun addMicUserId(uid: String) {
        // audioUserIds is lateinit and must be assigned before the first call, or reading it
        // throws. An id is added only when absent, so the list never gains a duplicate through
        // this method.
        if (audioUserIds != null && audioUserIds.size > 0) {
            var isExit = false
            for (i in audioUserIds) {
                if (i == uid) {
                    isExit = true
                }
            }
            if (!isExit) {
                audioUserIds.add(uid)
            }
        } else {
            audioUserIds.add(uid)
        }
    }

    fun addMember(uid: String) {
        if (memberIds != null && memberIds.size > 0) {
            var isExit = false
            for (i in memberIds) {
                if (i == uid) {
                    isExit = true
                }
            }
            if (!isExit) {
                memberIds.add(uid)
            }
        } else {
            memberIds.add(uid)
        }
        // Posted on every call, even when uid was already listed, so each call re-broadcasts that
        // user's current camera and audio state.
        EventDispatcher.getDefault().post(
            GridEventBean(
                uid, isCameraOn(uid), isAudioOn(uid), isFrontCamera = isFrontCamera
            )
        )
    }

    fun attachPanel(view: View) {
        // Both containers are cleared, so the panel sits in only one of them for the current
        // orientation.
        mDataBind.rlBottom.removeAllViews()
        mDataBind.llRightChild.removeAllViews()
        if (isPortrait) {
            mDataBind.rlBottom.addView(view)
            mDataBind.rlBottom.layoutParams
            // Portrait opens the drawer through postOpenMainDrawer on a new thread; landscape
            // opens it directly from the left.
            Thread(Runnable { postOpenMainDrawer(this) }).start()
        } else {
            mDataBind.llRightChild.addView(view)
            mDataBind.mainDrawer.openDrawer(Gravity.LEFT)
        }
    }


    //初始化界面上的所有的信息
    fun initLayoutViews() {
        getRoomStatus().toggleLayout(
            mDataBind.rlMeessage, mDataBind.clTitle, mDataBind.bottomBar, mDataBind.rlHintTips,
            activity as MeetingActivity, mDataBind.imgRotate, mDataBind.imgUserSpeek, mDataBind.rrDirection
        )
    }

    /**
     * 切换屏幕
     */
    fun switchBigScreen(bigScreenId: String) {
        // Switches only when the id is on neither screen; the current user then always moves to
        // the small screen.
        if (bigScreenId != this.bigScreenId && bigScreenId != this.smallScreenId) {
            this.bigScreenId = bigScreenId
            this.smallScreenId = currentUserId
            if (isCameraOn(this.bigScreenId)) {
                setBlackBackground(true)
            } else {
                setBlackBackground(false)
            }
            (activity as MeetingActivity).switchPage(true)
            // 切换业务屏幕数据
            swapScreens(this.bigScreenId, this.smallScreenId)
        }
    }

    override fun onAllMuteChanged(isAllMute: Boolean) {
        if (isAllMute) {
            activity?.let {
                // Confirming the popup sends OPEN_MICROPHONES_MODEL with false to the meeting
                // group.
                it.showUnlockMutePop {
                    GroupManagerHelper.sendMeetingCustomMessage(
                        joinMeetingBean?.meetingId ?: "",
                        "OPEN_MICROPHONES_MODEL", false
                    )
                }
            }
        } else {
            this.allMuted = true
            setBlackBackground()
        }

    }

}

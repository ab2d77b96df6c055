package ui.meeting.main

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.base.BaseVmFragment
import app.meeting.callback.MeetingControlCallback
import com.blankj.utilcode.util.ActivityUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.common.pop.ShareScrrenPop
import com.velrobex.meeting.databinding.FragmentMeetingMainBinding
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.home.bean.NotifyMemberEventBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import com.velrobex.meeting.ui.meeting.bean.MeetingImChatBean
import com.velrobex.meeting.ui.meeting.bean.SendGroupCustomBean
import com.velrobex.meeting.ui.meeting.pop.view.MeetingChatHistoryView
import com.velrobex.meeting.ui.meeting.pop.view.MeetingLiveInfoView
import com.velrobex.meeting.util.wieght.LiveSubVideoView
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.trtc.TRTCCloud
import danmu.LivePresenter
import app.meeting.emoji.EmojiPanel
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popup.showRemovedFromMeetingPop
import popup.showSpeakerAllMutePop
import popup.showYjzNoticePop
import resource.getString2
import app.solvalio.KvStore
import tip.toast
import app.meeting.viewmodel.MeetingViewModel

/**
 * The constructor is private, so instances come only from create().
 */
class MeetingMainFragment private constructor(mJoinMeetingBean: IntentJoinMeetingBean?) :
    BaseVmFragment<MeetingViewModel, FragmentMeetingMainBinding>(),
    MeetingControlCallback {


    var allMuted = false
    private var isFrontCamera: Boolean = false

    private var memberIds: List<String> = mutableListOf()
    private var currentUserId: String = ""
    private var subVideoViews: MutableList<LiveSubVideoView> = mutableListOf()

    private var bigScreenId: String = ""
    private var smallScreenId: String = ""


    private var lastSpeakerChangeTime = 0L
    private var endTimeMillis = 0L

    private var lastLookTaTime = 0L
    private var currentLookTaTime = 0L

    var chatHistoryView: MeetingChatHistoryView? = null
    var liveInfoView: MeetingLiveInfoView? = null
    private var isAllMuted = false //全员禁言
    private var isPortrait = false      //是否横屏

    private var trtcCloud: TRTCCloud? = null
    private var deviceManager: TXDeviceManager? = null
    private var viewModel2: LivePresenter? = null
    var meetingDetails: MeetingDetailsBean? = null
    private var joinMeetingBean: IntentJoinMeetingBean? = mJoinMeetingBean

    override fun initView(savedInstanceState: Bundle?) {
        // A non-empty stored snow id overrides the login id and is also written back into
        // loginInfo, so later reads of either see the same id.
        currentUserId = viewModel.loginInfo.value?.info?.id ?: ""
        val snowId = KvStore.getString("key_snow_user_id")
        val emptyId = TextUtils.isEmpty(snowId)
        if (!emptyId) {
            viewModel.loginInfo.value?.info?.id = snowId ?: ""
            currentUserId = snowId ?: ""
        }
        mDataBind.tvLiveTitle.text = joinMeetingBean?.meetingTitle

        //成员数量
        mDataBind.bottomBar.findViewById<TextView>(R.id.tv_member).text =
            String.format(
                getString2(R.string.live_member),
                0
            )
        // lsvOtherView is the first registered sub video view.
        subVideoViews.add(mDataBind.lsvOtherView)
        viewModel2 = LivePresenter()
        viewModel2?.bindView(mDataBind.mMeetingDanmuView)
        EmojiPanel.bindEmojiPanel(
            WeakReference(activity),
            mDataBind.includeChat.imgEmoji,
            mDataBind.includeChat.etSearch,
            mDataBind.includeChat.mEmojiView,
            mDataBind.includeChat.mBlSend,
            joinMeetingBean?.meetingId ?: "",
            joinMeetingBean?.hostId ?: "",
            mDataBind.llBottomChatView
        )
    }


    companion object {
        fun create(mJoinMeetingBean: IntentJoinMeetingBean?): MeetingMainFragment {
            val fragment = MeetingMainFragment(mJoinMeetingBean)
            return fragment
        }

    }


    /**
     * Events are delivered on the main thread, so views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetGroupCustomMeesageEvent(mEvent: SendGroupCustomBean) {
        // A null messageType leaves the whole handler without acting.
        when (mEvent.messageType ?: return) {


            "HAS_ALLOW_SCREEN_SHOTS" -> {
                if (mEvent.groupID == joinMeetingBean?.meetingId) {
                    (activity as MeetingActivity).setSecure(true)
                }
            }

            "HAS_NOT_ALLOW_SCREEN_SHOTS" -> {
                if (mEvent.groupID == joinMeetingBean?.meetingId) {
                    (activity as MeetingActivity).setSecure(false)
                }
            }
            "REMOVE_THE_MEMBER_MEETING" -> {
                if (mEvent.groupID == joinMeetingBean?.meetingId &&
                    mEvent.mByteData != null
                ) {
                    // The payload bytes are decoded with the platform default charset and compared
                    // with the current user id.
                    val isRemoveMy = String(mEvent.mByteData!!) == currentUserId
                    if (isRemoveMy) {
                        activity?.let {
                            it.showRemovedFromMeetingPop {
                                exitMeeting(false)
                            }
                        }
                    }
                }

            }

            //切换主持人
            "CHANGE_SPAKER_MEETING" -> {
                // Events arriving within 500 ms of the previous one are dropped, and endTimeMillis
                // is updated even for dropped events. A burst at 1000, 1300 and 1900 ms handles
                // 1000 and 1900 and skips 1300.
                lastSpeakerChangeTime = System.currentTimeMillis()
                if (lastSpeakerChangeTime - endTimeMillis >= 500 && mEvent.mByteData != null) {
                    if (mEvent.groupID == joinMeetingBean?.meetingId) {
                        val uid = String(mEvent.mByteData!!)
                        val tips = getString2(R.string.become_a_new_host)
                        toast(String.format(tips, findMemberById(uid)?.attendeeName))
                        initLiveView()
                    }
                }
                endTimeMillis = lastSpeakerChangeTime
            }


            "MEMBER_NOTITY_CHANGE_HOST" -> {
                // The host sends these broadcasts, so the host ignores them. The return leaves the
                // handler.
                if (currentUserId == joinMeetingBean?.hostId) {
                    return
                }
                initLiveView()
            }


            //全员静音
            "MUTE_ALL_MICROPHONES" -> {
                if (currentUserId == joinMeetingBean?.hostId) {
                    return
                }
                if (mEvent.mByteData != null) {
                    val isOpen = String(mEvent.mByteData!!)
                    // Only the exact payload "true" sets isAllMuted. Any other text clears it, and
                    // a missing payload sets it.
                    isAllMuted = !TextUtils.isEmpty(isOpen) && isOpen == "true"
                    allMuted = true
                } else {
                    isAllMuted = true
                }
                // The mic is closed before the notice pop is shown.
                toggleMicWithPermission(false)
                activity?.let {
                    it.showSpeakerAllMutePop()
                }
            }

            //全员开麦
            "OPEN_MICROPHONES_MODEL" -> {
                if (currentUserId == joinMeetingBean?.hostId) {
                    return
                }
                isAllMuted = true
                // Falls back to the top activity when the fragment has no activity attached.
                ShareScrrenPop(activity ?: ActivityUtils.getTopActivity() as ComponentActivity).apply {
                    selectMode(2)
                    setContentText(String.format(getString2(R.string.spaker_request_unlock_mute),
                        joinMeetingBean?.speakerName))
                    setConfirmTextColor(R.color.main_color)
                    setCancelText(getString2(R.string.hold_mute))
                    setConfirmText(getString2(R.string.unlock_mute))
                    isCancelable = false
                    // Confirm clears the muted state before reopening the mic. Cancel leaves the
                    // mic muted.
                    setConfirmCallback {
                        updateMuteState(false)
                        toggleMicWithPermission()
                    }
                    showPopupWindow()
                }

            }

            //结束会议
            "END_MEETING" -> {
                if (mEvent.groupID == joinMeetingBean?.meetingId) {
                    // The host ended the meeting, so the host gets no end notice.
                    if (currentUserId == joinMeetingBean?.hostId) return

                    ShareScrrenPop(activity ?: ActivityUtils.getTopActivity() as ComponentActivity).apply {
                        selectMode(1)
                        setContentText(getString2(R.string.spaker_close_meeting))
                        setConfirmTextColor(R.color.main_color)
                        setConfirmText(getString2(R.string.know))
                        isCancelable = false
                        // The meeting is left only when the pop's cancel callback fires.
                        setCancelCallback {
                            dismiss()
                            exitMeeting(false)
                        }
                        showPopupWindow()
                    }
                }
            }

            //邀请成员
            "MEETING_INVITEMEMBERS" -> {
                if (mEvent.groupID == joinMeetingBean?.meetingId) {
                    // isOpen fills the first argument here and the second in JOIN_MEETING_MUTE.
                    refreshMeetingInfo(mEvent.isOpen, null)
                }
            }

            //设置是否加入静音
            "JOIN_MEETING_MUTE" -> {
                if (mEvent.groupID == joinMeetingBean?.meetingId) {
                    refreshMeetingInfo(null, mEvent.isOpen)
                }
            }

            //视讯长
            "MEETING_ALL_LOOK_TA" -> {
                if (mEvent.groupID == joinMeetingBean?.meetingId) {
                    currentLookTaTime = System.currentTimeMillis()
                    // This is a strict 500 ms debounce. lastLookTaTime is reset by every event for
                    // this meeting, including ones that were dropped or caused no swap.
                    if (currentLookTaTime - lastLookTaTime > 500) {
                        if (mEvent.mByteData != null) {
                            val uid = String(mEvent.mByteData!!)
                            // The notice goes to the targeted user before the big-screen check, so
                            // it still appears when no swap follows.
                            if (uid == currentUserId) {
                                activity?.let {
                                    it.showYjzNoticePop()
                                }
                            }
                            if (uid == bigScreenId) {       //不重复切换
                                lastLookTaTime = currentLookTaTime
                                return
                            }
                            // Targeting the small screen swaps the two screens. Otherwise only the
                            // big screen changes. With big=A and small=B, an event for B gives
                            // big=B and small=A; a later event for C gives big=C and small=A.
                            if (uid == smallScreenId) {
                                smallScreenId = bigScreenId
                                bigScreenId = uid
                            } else {
                                bigScreenId = uid
                            }
                            swapScreens(bigScreenId, smallScreenId)

                        }
                    }
                    lastLookTaTime = currentLookTaTime


                }


            }


        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetGroupMeesageEvent(mEvent: MeetingImChatBean) {
        chatHistoryView?.addChatMessage(mEvent)
        //是否是主会场画面
        val isMainMeetingSc = memberIds.indexOf(bigScreenId) != -1
        //弹幕
        viewModel2?.showDanmu(WeakReference(activity),
            "${mEvent.userName}:${mEvent.content ?: ""}",
            isInMeetingScreen = isMainMeetingSc)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotifyMemberMeesageEvent(mEvent: NotifyMemberEventBean) {
        toast(getString2(R.string.meeting_invitation_sent))
        initLiveView()
    }
}

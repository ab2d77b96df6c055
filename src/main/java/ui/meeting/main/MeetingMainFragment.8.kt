package ui.meeting.main

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.base.BaseVmFragment
import app.binding.getColor
import app.binding.getString2
import app.meeting.callback.MeetingControlCallback
import app.meeting.emoji.ImSessionManager
import app.meeting.popup.showOnlyHostInviteOaPop
import app.meeting.viewmodel.MeetingViewModel
import app.util.DensityUtils
import app.util.ToastUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.FragmentMeetingMainBinding
import com.velrobex.meeting.ui.home.InvitePeopleActivity
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.home.bean.MeetingInviteBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.GridEventBean
import com.velrobex.meeting.ui.meeting.bean.GridVoiceEventBean
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import com.velrobex.meeting.ui.meeting.pop.view.MeetingLiveInfoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.tencent.trtc.TRTCStatistics
import org.greenrobot.eventbus.EventBus
import ui.meeting.config.LivePresenter
import ui.meeting.config.MeetingConfig
import java.lang.ref.WeakReference

/**
 * The constructor is private, so instances come only from Factory.create; the join bean given here
 * can later be replaced through setJoinBean.
 */
class MeetingMainFragment private constructor(mJoinMeetingBean: IntentJoinMeetingBean?) :
    BaseVmFragment<MeetingViewModel, FragmentMeetingMainBinding>(), MeetingControlCallback {


    private val viewModel by lazy { ioc() }
    private var trtcCloud: TRTCCloud? = null
    private var joinMeetingBean: IntentJoinMeetingBean? = mJoinMeetingBean
    private var currentUserId: String = ""
    private var liveInfoView: MeetingLiveInfoView? = null
    private var isLocalVideoOn = false
    private var isFrontCamera = false
    private var isBlackBackground = false
    private var currentAttendeeId: String = ""
    private var currentLookTaTime = 0L
    private var livePresenter: LivePresenter? = null
    private var isInMeeting = false
    private var meetingDetails: MeetingDetailsBean? = null
    private var allMuted = false
    private var audioUserIds: List<String> = ArrayList()
    private var bigScreenId: String = ""
    private var smallScreenId: String = ""

    private var isPortrait = false


    private fun setTrtcListener() {

        trtcCloud?.setListener(object : TRTCCloudListener() {
            // 进房结果回调，result > 0 表示进房成功
            override fun onEnterRoom(result: Long) {
                super.onEnterRoom(result)
                if (result > 0) {
                    ToastUtils.show(getString2(R.string.join_meeting_succ))
                    stopTimer()
                    showChatHistory()
                    initLiveView()
                    // The activity is handed over only through a WeakReference, which does not
                    // keep it from being collected. The cast fails if the host is not a
                    // MeetingActivity.
                    ImSessionManager.login(joinMeetingBean, WeakReference(activity as MeetingActivity));

                    activity?.let { DensityUtils.showLoading(it, "") }
                } else {
                    // A failed room entry closes the whole activity.
                    ToastUtils.show(getString2(R.string.join_meeting_fail))
                    activity?.finish()
                }
            }

            override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
                super.onError(errCode, errMsg, extraInfo)
                // Only these two error codes get handling here; all others are only passed to
                // super.
                if (errCode == -3301) {
                    leaveMeeting()
                } else if (errCode == -1308) {
                    /* 屏幕采集出错，结束共享 */
                    binding.mLeftShareLayout.visibility = View.GONE
                    // Sharing is wound down in this order: hide the share layout, turn the local
                    // camera state off, mark the activity as not capturing, stop capture, clear
                    // the room id, then swap the screens back.
                    setUserCameraState(false, getCurrentUserId())
                    (activity as MeetingActivity).setCapturing(false)
                    (activity as MeetingActivity).stopScreenCapture()
                    setRoomId("")
                    swapScreens(getMeetingName(), getMeetingTitle())

                }
            }

            override fun onExitRoom(reason: Int) {
                super.onExitRoom(reason)
            }

            override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
                super.onFirstVideoFrame(userId, streamType, width, height)


                // An empty userId is the local stream: it goes black only when the meeting-name
                // user is muted. A remote stream goes black only when its id equals the meeting
                // name; any other remote id leaves the screen as is.
                if (TextUtils.isEmpty(userId)) {
                    //本地，userId为空
                    if (!TextUtils.isEmpty(getMeetingName())) {

                        if (isUserMuted(getMeetingName())) { //本地静音
                            setBlackScreen(true)
                        } else {
                            setBlackScreen(false)
                        }
                    } else {
                        setBlackScreen(false)
                    }

                } else {
                    if (!TextUtils.isEmpty(getMeetingName()) && userId == getMeetingName()) {
                        setBlackScreen(true)
                    }


                }
            }

            override fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality?, remoteQuality: java.util.ArrayList<TRTCCloudDef.TRTCQuality>?) {
                super.onNetworkQuality(localQuality, remoteQuality)

                onNetworkQualityChange(localQuality)

            }

            override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
                super.onRecvCustomCmdMsg(userId, cmdID, seq, message)
                // Custom command 0 shows the share tip and 1 ends the share for that user; other
                // ids are ignored.
                when (cmdID) {
                    0 -> {
                        showScreenShareTip(userId)
                    }
                    1 -> {
                        onScreenShareStopped(userId)
                    }
                }


            }

            // 该回调在 userID 的用户进入房间时触发
            override fun onRemoteUserEnterRoom(userId: String?) {
                super.onRemoteUserEnterRoom(userId)
                // The live views are rebuilt on every remote enter and leave.
                initLiveView()


            }

            // 该回调在 userID 的用户离开房间时触发
            override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
                super.onRemoteUserLeaveRoom(userId, reason)
                initLiveView()

            }

            override fun onRemoteVideoStatusUpdated(userId: String?, streamType: Int, status: Int, reason: Int, extraInfo: Bundle?) {
                super.onRemoteVideoStatusUpdated(userId, streamType, status, reason, extraInfo)
                // Only status 0 clears the black screen, and only for the local stream or the
                // meeting-name user.
                if (status == 0) {
                    if (TextUtils.isEmpty(userId)) {
                        //本地，userId为空
                        setBlackScreen(false)
                    } else {
                        if (!TextUtils.isEmpty(getMeetingName()) && userId == getMeetingName()) {
                            setBlackScreen(false)
                        }
                    }
                }
            }

            override fun onStatistics(statistics: TRTCStatistics?) {
                super.onStatistics(statistics)
                updateStatistics(statistics)
            }

            override fun onUserAudioAvailable(userId: String?, available: Boolean) {
                super.onUserAudioAvailable(userId, available)

                // Audio is tracked in the pending id list: an available user not yet in it is
                // shown, an unavailable user in it is removed. userId is force-unwrapped below, so
                // a null id throws here.
                var index = getPendingUserIds().indexOf(userId)
                if (available) {
                    if (index == -1) {
                        showUserVideo(userId!!)
                    }
                } else {
                    if (index != -1) {
                        getPendingUserIds().removeAt(index)
                    }
                }
                initTrtcCloud()
                //小窗口底部逻辑
                EventBus.getDefault().post(GridEventBean(
                        userId!!,
                        isUserMuted(userId),
                        available,
                        null,
                        isFirstEnter()
                ))

                // Without a member list the mic state is not stored, but the member view is still
                // refreshed.
                getMeetingMembers()?.let { viewModel.updateMicState(userId, available, it) }
                showMemberView()

            }

            // available 为 true 表示用户开启了摄像头，为 false 表示关闭了摄像头
            override fun onUserVideoAvailable(userId: String?, available: Boolean) {


                // Video is tracked in the user id list. Entries are only removed here; an
                // unavailable user also gets a grid event whose audio flag comes from
                // isUserSpeaking.
                var index = getUserIds().indexOf(userId)
                if (available) {
                    if (index == -1) {

                        hideUserVideo(userId!!)

                        setUserVideoAvailable(userId, available)
                    }

                } else {
                    if (index != -1) {
                        getUserIds().removeAt(index)
                        EventBus.getDefault().post(GridEventBean(
                                userId!!,
                                isUserMuted(userId),
                                isUserSpeaking(userId),
                                null,
                                isFirstEnter()
                        ))
                        setUserVideoAvailable(userId, available)

                    }
                }


                // userId is force-unwrapped whenever a member list exists, even when neither
                // branch above ran.
                getMeetingMembers()?.let { viewModel.updateCameraState(userId!!, available, it) }
                showMemberView()
            }

            // 统计当前房间内每个用户的音量大小
            override fun onUserVoiceVolume(userVolumes: java.util.ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
                super.onUserVoiceVolume(userVolumes, totalVolume)


                updateVolumeLevels(userVolumes, totalVolume)
            }
        })

    }

    /**
     * Nothing is drawn until audioUserIds has entries. Every volume entry posts a
     * GridVoiceEventBean with the raw volume, while the on-screen meters clamp negatives to 0,
     * e.g. -3 shows as 0 but is posted as -3.
     */
    fun updateVolumeLevels(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {

        if (audioUserIds.isEmpty()) return
        if (userVolumes == null) return
        for (volumeInfo in userVolumes) {
            if (bigScreenId == volumeInfo.userId) {
                // With the bottom-left user bar visible only its meter moves; otherwise the name
                // label, the "me" badge and the centre meter are refreshed as well.
                if (binding.mCcBottomLeftUser.visibility == View.VISIBLE) {
                    binding.mainLiveLeftAudioImage.setProgress(
                            if (volumeInfo.volume > 0) volumeInfo.volume else 0
                    )
                } else {
                    binding.ImgBottomMe.visibility = if (bigScreenId == currentUserId) View.VISIBLE else View.GONE


                    // An id missing from the member list leaves the label with null text.
                    binding.tvCurrentUser.text = findMemberById(bigScreenId)?.attendeeName
                    binding.mainLiveLeftAudioImage.setProgress(
                            if (volumeInfo.volume > 0) volumeInfo.volume else 0
                    )

                    binding.mCenterAudioImage.setProgress(
                            if (volumeInfo.volume > 0) volumeInfo.volume else 0
                    )
                }

                EventBus.getDefault().post(GridVoiceEventBean(volumeInfo.userId, isCameraOn(volumeInfo.userId), isAudioOn(volumeInfo.userId), volumeInfo.volume, isFrontCamera))
            } else if (smallScreenId == volumeInfo.userId) {

                binding.lsvOtherView.micView.setProgress(
                        if (volumeInfo.volume > 0) volumeInfo.volume else 0)
                EventBus.getDefault().post(GridVoiceEventBean(volumeInfo.userId, isCameraOn(volumeInfo.userId), isAudioOn(volumeInfo.userId), volumeInfo.volume, isFrontCamera))

            } else {
                EventBus.getDefault().post(GridVoiceEventBean(volumeInfo.userId, isCameraOn(volumeInfo.userId), isAudioOn(volumeInfo.userId), volumeInfo.volume, isFrontCamera))

            }
        }

    }


    private fun removeUser(userId: String) {
        // Only the host may change the host; for anyone else this does nothing. A missing meeting
        // id is sent as an empty string.
        if (viewModel.isCurrentUserHost(joinMeetingBean?.hostId)) { // 当前登录者是主持人
            viewModel.changeHost(joinMeetingBean?.meetingId ?: "", userId, currentUserId)
        }

    }

    /****
     * 展示会议信息
     */
    fun showMeetingInfo(mMeetingBean: MeetingDetailsBean) {
        liveInfoView?.updateJoinInfo(mMeetingBean.info.joinCode,mMeetingBean.info.beginTime)
    }

    private fun createTrtcParams(): TRTCCloudDef.TRTCParams {
        val params = TRTCCloudDef.TRTCParams()
        params.sdkAppId = MeetingConfig.sdkAppId
        params.userId = currentUserId
        params.strRoomId = joinMeetingBean?.meetingId
        // The signature is generated for the same userId placed in the params; every user joins as
        // an anchor.
        params.userSig = MeetingConfig.genUserSig(params.userId)
        params.role = TRTCCloudDef.TRTCRoleAnchor
        return params
    }
    override fun onRefresh() {
        // If meetingDetails or its info is null, the comparison with 0 is false, so any user
        // reaches the invite page; only a loaded isHostShare of 0 limits inviting to the host.
        val isRefreshOnly = meetingDetails?.info?.isHostShare == 0
        if (currentUserId != joinMeetingBean?.hostId && isRefreshOnly) {

            activity?.let {
                showOnlyHostInviteOaPop(it)
            }
            return
        }

        // 跳转到邀请人员页面
        val title = joinMeetingBean?.meetingTitle?:""

        // The invite page starts with an empty member list.
        val members = ArrayList<MeetingDetailsBean.Info.MeetingMembersVo>()
        val inviteBean = MeetingInviteBean(
            title,
            members,
            true,
            joinMeetingBean?.meetingId?:""
        )

        // Portrait is locked before the invite screen opens.
        lockPortrait()
        activity?.let { InvitePeopleActivity.start(it, inviteBean) }

    }

    fun showLiveInfo() {
        /* 如果不在会议中，不响应 */
        if (!isInMeeting) {
            return
        }
        isLocalVideoOn = isSpeakerSettingOn()

        // When the speaker setting is on, route 0 is used with the loud-speaker icon; otherwise
        // route 1 is used with the receiver icon.
        trtcCloud?.setAudioRoute(if (isLocalVideoOn) 0 else 1);
        binding.imgVoice.setImageResource(if (isLocalVideoOn) R.mipmap.icon_live_voice else R.mipmap.icon_meeting_recevier)


    }


    fun setJoinBean(bean: IntentJoinMeetingBean?) {
        this.joinMeetingBean = bean
    }


    private fun setBlackBackground(isBlack: Boolean) {
        // A repeated call with the same value is skipped; the flag changes only after the colour
        // is set.
        if (this.isBlackBackground == isBlack) {
            return
        }
        if (isBlack) {
            binding.liveViewMain.setBackgroundColor(getColor(R.color.black))
        } else {
            binding.liveViewMain.setBackgroundColor(getColor(R.color.f5))
        }
        this.isBlackBackground = isBlack
    }

    protected fun setAudioOpen(isOpenAudio: Boolean) {
        // allMuted is the inverse of the argument, and the audio route is refreshed at once.
        allMuted = !isOpenAudio
        refreshAudioRoute();
    }

    /**
     * 首次调用时锁定竖屏并设置状态栏，之后调用时重置状态栏
     */
    private fun lockPortrait() {
        if (!isPortrait) {
            isPortrait = true

            (activity as MeetingActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            (activity as MeetingActivity).setStatusBarMode()

        } else {

            (activity as MeetingActivity).resetStatusBarMode()
        }

    }


    companion object Factory {
        fun create(mJoinMeetingBean: IntentJoinMeetingBean?): MeetingMainFragment {
            return MeetingMainFragment(mJoinMeetingBean)
        }
    }


}

package ui.meeting.main

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseVmFragment
import app.binding.getString2
import app.solvalio.CommonUtils
import app.solvalio.KvStore
import app.meeting.callback.MeetingControlCallback
import app.meeting.emoji.VideoRenderUtil
import app.meeting.presenter.LivePresenter
import app.meeting.viewmodel.MeetingViewModel
import com.blankj.utilcode.util.TimeUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.FragmentMeetingMainBinding
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import com.velrobex.meeting.ui.meeting.pop.view.MeetingLiveMemberView
import com.velrobex.meeting.util.wieght.LiveSubVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import kotlinx.coroutines.Job
import unnamed.roleLabel

/**
 * Main meeting screen fragment.
 */
class MeetingMainFragment : BaseVmFragment<MeetingViewModel, FragmentMeetingMainBinding>(),
    MeetingControlCallback {

    val viewModel: MeetingViewModel by lazy { ViewModelProvider(this)[MeetingViewModel::class.java] }

    /** Members shown in the member counter and the member list */
    var meetingMembers: MutableList<MeetingDetailsBean.Info.MeetingMembersVo>? = null

    /** Small video views */
    var subVideoViews: List<LiveSubVideoView> = ArrayList()

    /** Attendee ids with camera enabled */
    var memberIds: List<String> = ArrayList()

    /** Attendee ids with microphone enabled */
    var audioUserIds: List<String> = ArrayList()

    /** Current local user id */
    var currentUserId: String = ""

    /** Big-screen attendee id */
    var bigScreenId: String = ""

    /** Small-screen attendee id */
    var smallScreenId: String = ""

    /** Members currently in the room */
    var allMembers: MutableList<MeetingDetailsBean.Info.MeetingMembersVo> = ArrayList()

    var isPortrait: Boolean = false

    var isInMeeting: Boolean = false

    fun hideChatHistory() {
        if (cameraOn) {
            if (bigScreenId.equals(currentUserId)) {
                binding.clCenterHead.visibility = View.VISIBLE
            } else if (currentUserId.equals(smallScreenId)) {
                subVideoViews[0].setMuteVideoVisiable(true)
            }
            cameraOn = true
            startScreenShare()
        }
        (activity as MeetingActivity).requestMediaPermissions()
    }

    /**
     * Synchronize attendee, TRTC, big-screen, and small-screen states after a member-list update.
     */
    fun updateMemberList(meetingMembersVoList: List<MeetingDetailsBean.Info.MeetingMembersVo>) {
        // allMembers is rebuilt on every update and keeps only members with inRoom == 1.
        allMembers.clear()
        val list = viewModel.sortAndFilterMembers(
            meetingMembersVoList,
            memberIds,
            audioUserIds
        )
        // If meetingMembers is null, the list is not stored and the counter shows 0.
        meetingMembers?.clear()
        meetingMembers?.addAll(list)
        binding.bottomBar.findViewById<TextView>(R.id.tv_member).text =
            String.format(
                getString2(R.string.live_member),
                (meetingMembers?.size ?: 0)
            )
        if (list.isEmpty().not()) {
            for (member in list) {
                if (member.inRoom == 1) {
                    // Mic and camera flags come from the local id lists rather than the incoming
                    // bean, and the speaking flag is reset on every update.
                    member.openMic = isAudioOn(member.attendeeId)
                    member.openCamera = isCameraOn(member.attendeeId)
                    member.spaking = false
                    // Only the local member takes isFrontCamera. Remote members are always marked
                    // true.
                    if (member.attendeeId == currentUserId)
                        member.mIsFrontCamera = isFrontCamera
                    else member.mIsFrontCamera = true
                    allMembers.add(member)
                }

            }
        }
        (activity as MeetingActivity).updateMemberList(allMembers)
        bindSubViewListeners()
        refreshBigAndSmallScreenUsers()

        // Update the member popup if it is showing
        if (liveMemberView != null) {
            if (liveMemberView != null)
                // With no join bean, an empty host id is passed.
                liveMemberView!!.setIsSpaker(joinMeetingBean?.hostId ?: "")
            if (liveMemberView != null)
                liveMemberView!!.setMemberList(list)
        }

        swapScreens(bigScreenId, smallScreenId)

    }

    /**
     * Bind meeting information and start the meeting timer.
     */
    fun bindMeetingInfo(mMeetingBean: MeetingDetailsBean) {
        val info = mMeetingBean.info
        val startMs = info.beginTime
        val currentMs = TimeUtils.getNowString()
        CommonUtils.getTimeDifference(startMs, currentMs)

        // When the fragment is not attached to an activity, no countdown is started and
        // coroutineJob keeps its old value.
        val lifecycleScope = activity?.lifecycleScope ?: return

        // The returned job is kept so the countdown can be cancelled later.
        coroutineJob = CommonUtils.startCountdown(
            startTimeMs = Int.MAX_VALUE,
            titleTimeUpdater = TitleTimeUpdater(mMeetingBean, this),
            lifecycleScope = lifecycleScope
        )
    }

    /**
     * Handle remote video track changes.
     */
    fun onRemoteVideoChanged(userId: String, available: Boolean) {
        if (available) {
            if (userId == bigScreenId) {
                // The remote stream is rendered only while the activity reports position 0. The
                // placeholder visibility below is updated either way.
                if ((activity as MeetingActivity).getPosition() == 0) {
                    trtcCloud?.startRemoteView(
                        userId,
                        TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                        binding.liveViewMain
                    )
                    VideoRenderUtil.applyRenderMode(userId, isPortrait)

                }
                binding.clCenterHead.visibility = View.GONE
            } else if (userId == smallScreenId) {
                if ((activity as MeetingActivity).getPosition() == 0) {
                    // Requires subVideoViews to hold at least one view. An empty list throws here.
                    trtcCloud?.startRemoteView(
                        userId,
                        TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                        subVideoViews[0].videoView
                    )
                    VideoRenderUtil.applyRenderMode(userId, isPortrait)
                }
                subVideoViews[0].setMuteVideoVisiable(false)
            }
        } else {
            if (userId == bigScreenId) {
                // Stopping is not limited to position 0, so a stream is stopped whatever the
                // current position.
                trtcCloud?.stopRemoteView(
                    userId,
                    TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG
                )
                binding.clCenterHead.visibility = View.VISIBLE
            } else if (userId == smallScreenId) {
                trtcCloud?.stopRemoteView(
                    userId,
                    TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG
                )
                subVideoViews[0].setMuteVideoVisiable(true)
            }
        }
        // Mic indicators are refreshed after every remote video change.
        initTrtcCloud()
    }

    fun isCameraOn(userId: String): Boolean {
        // Ids match only by exact string equality, and an empty list means nobody has the camera
        // on.
        if (memberIds.isNullOrEmpty()) return false
        for (id in memberIds!!) {
            if (id.equals(userId))
                return true
        }
        return false
    }

    fun isAudioOn(userId: String): Boolean {
        if (audioUserIds.isNullOrEmpty()) return false
        for (id in audioUserIds) {
            if (id.equals(userId))
                return true
        }
        return false
    }

    /**
     * Update the bottom user-info panel based on current screen selection.
     */
    fun updateBottomUserInfo() {
        // The bottom panel is shown only while the big-screen user's camera is on.
        if (isCameraOn(bigScreenId)) {
            binding.mCcBottomLeftUser.visibility = View.VISIBLE
            binding.ImgBottomMe.visibility = if (bigScreenId == currentUserId) View.VISIBLE else View.GONE
            binding.tvCurrentUser.text = String.format(
                getString2(R.string.current_user),
                findMemberById(bigScreenId)?.attendeeName,
                (joinMeetingBean?.hostId ?: "").roleLabel(bigScreenId)
            )
            if (isAudioOn(bigScreenId)) {
                // false is passed when audio is on, true when it is off. The same convention holds
                // in initTrtcCloud.
                binding.mainLiveLeftAudioImage.setBackgroundResource(false)
            } else {
                binding.mainLiveLeftAudioImage.setBackgroundResource(true)

            }
        } else {
            binding.mCcBottomLeftUser.visibility = View.GONE
        }
    }

    var coroutineJob: Job? = null
    var trtcCloud: TRTCCloud? = null
    var viewModel2: LivePresenter? = null
    var meetingDetails: MeetingDetailsBean? = null
    var cameraOpen: Boolean = false
    var audioOpen: Boolean = false
    var liveMemberView: MeetingLiveMemberView? = null
    var joinMeetingBean: IntentJoinMeetingBean? = null
    var isFrontCamera: Boolean = false
    var cameraOn: Boolean = false
    var allMuted = false

    /**
     * Apply the requested camera and microphone state to the bottom bar once.
     */
    fun startTimer() {
        if (!isInMeeting) return
        // The camera shows as on only when it was requested through setCameraAndAudio and the
        // camera setting is on.
        if (cameraOpen && isCameraSettingOn()) {
            cameraOn = true
            binding.bottomBar.findViewById<ImageView>(R.id.img_live_camre)
                .setImageResource(R.mipmap.icon_live_open_camre)
            binding.bottomBar.findViewById<TextView>(R.id.tv_camre)
                .text = getString2(R.string.live_camre_close)
        } else {
            cameraOn = false
            binding.bottomBar.findViewById<ImageView>(R.id.img_live_camre)
                .setImageResource(R.mipmap.icon_live_close_camre)
            binding.bottomBar.findViewById<TextView>(R.id.tv_camre)
                .text = getString2(R.string.live_camre_open)
        }
        // The microphone may start only when the meeting's isMute is 0. A null meetingDetails or
        // info gives false, so the mic stays off.
        var baseAllowed = meetingDetails?.info?.isMute == 0
        if (baseAllowed && audioOpen && isMicrophoneSettingOn()) {
            // allMuted is true when the local microphone was started. initTrtcCloud treats it like
            // isAudioOn for the current user.
            allMuted = true
            trtcCloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
            binding.bottomBar.findViewById<ImageView>(R.id.img_live_audio)
                .setImageResource(R.mipmap.icon_live_audio)
            binding.bottomBar.findViewById<TextView>(R.id.tv_audio)
                .text = getString2(R.string.live_audio)
            addMicUserId(currentUserId)
        } else {
            allMuted = false
            binding.bottomBar.findViewById<ImageView>(R.id.img_live_audio)
                .setImageResource(R.mipmap.icon_live_audio_close)
            binding.bottomBar.findViewById<TextView>(R.id.tv_audio)
                .text = getString2(R.string.live_audio)
        }
        binding.imgUserSpeek.setImageResource(
            if (allMuted) R.mipmap.icon_live_audio_white else R.mipmap.icon_live_audio_white_close
        )

        // Clearing the flag makes startTimer a one-shot: later calls return at the guard until
        // isInMeeting is set true again.
        isInMeeting = false
    }

    fun setCameraAndAudio(isOpenCamera: Boolean, isOpenAudio: Boolean) {
        // Stored for startTimer, which applies them once.
        cameraOpen = isOpenCamera
        audioOpen = isOpenAudio
    }

    fun loadCameraPreference() {
        // The stored preference is read from the join key or the create key. A null join bean uses
        // the create key, and a missing value gives false.
        isFrontCamera = if (joinMeetingBean?.isJoinMeeting == true) {
            KvStore.getBoolean("JOIN_MEETING_CAMERA_KEY") ?: false
        } else {
            KvStore.getBoolean("CREATE_MEETING_CAMERA_KEY") ?: false
        }
    }

    /**
     * Refresh the microphone indicators of the big and small screens.
     */
    fun initTrtcCloud() {
        // When the local user is on the big screen, its indicators follow allMuted rather than
        // audioUserIds.
        if (currentUserId == bigScreenId) {
            if (allMuted) {
                binding.mCenterAudioImage.setBackgroundResource(false)
                binding.mainLiveLeftAudioImage.setBackgroundResource(false)
            } else {
                binding.mCenterAudioImage.setBackgroundResource(true)
                binding.mainLiveLeftAudioImage.setBackgroundResource(true)
            }
            // An empty smallScreenId leaves the small view's mic icon unchanged.
            if (!TextUtils.isEmpty(smallScreenId)) {
                if (isAudioOn(smallScreenId)) {
                    subVideoViews[0].getMicView().setBackgroundResource(false)
                } else {
                    subVideoViews[0].getMicView().setBackgroundResource(true)
                }
            }
        } else {
            if (isAudioOn(bigScreenId)) {
                binding.mCenterAudioImage.setBackgroundResource(false)
                binding.mainLiveLeftAudioImage.setBackgroundResource(false)
            } else {
                binding.mCenterAudioImage.setBackgroundResource(true)
                binding.mainLiveLeftAudioImage.setBackgroundResource(true)
            }
            // A local user on the small screen also takes its mic state from allMuted.
            if (smallScreenId == currentUserId) {
                if (allMuted)
                    subVideoViews[0].getMicView().setBackgroundResource(false)
                else subVideoViews[0].getMicView().setBackgroundResource(true)
            } else if (!TextUtils.isEmpty(smallScreenId)) {
                if (isAudioOn(smallScreenId)) {
                    subVideoViews[0].getMicView().setBackgroundResource(false)
                } else {
                    subVideoViews[0].getMicView().setBackgroundResource(true)
                }
            }
        }
    }


}

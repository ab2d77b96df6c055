/*
 * Runs the main meeting screen: it enters a TRTC room, tracks which attendees have camera and
 * microphone on, and decides who fills the big view and who fills the small view. TRTC listener
 * callbacks, EventBus group messages and view-model results all write the same shared fields:
 * memberIds, audioUserIds, bigScreenId, smallScreenId, cameraOn and isMicOn. Most of these paths
 * end in swapScreens, which redraws the layout, or initTrtcCloud, which redraws the mic
 * indicators. swapScreens compares against lastBigScreenUserId and inviteCode, which hold the last
 * layout it drew, so clearing either field forces a full redraw. observeData enters the room and
 * subscribes to the view model, onEnterRoom then fetches details and logs in to IM, and
 * exitMeeting releases TRTC, IM and the countdown before finishing the activity.
 */
package ui.meeting.main

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.AppScope
import app.base.BaseVmFragment
import app.base.UiState
import app.binding.getColor
import app.binding.getString2
import app.binding.handleState as observeState
import app.click.click as setLifecycleClick
import app.click.setThrottledClick
import app.meeting.callback.CurrentUserCallback
import app.meeting.callback.MeetingControlCallback
import app.meeting.callback.PositionCallback
import app.meeting.emoji.EmojiPanel
import app.meeting.emoji.GroupManager
import app.meeting.emoji.GroupManagerHelper
import app.meeting.emoji.ImMessageManager
import app.meeting.emoji.ImSessionManager
import app.meeting.emoji.MessageBarAnimator
import app.meeting.emoji.VideoRenderUtil
import app.meeting.popup.showAllMuteNotAllowedPop
import app.meeting.popup.showCloseShareScreenPop
import app.meeting.popup.showMemberNotInMeetingPop
import app.meeting.popup.showOnlyHostInviteOaPop
import app.meeting.popup.showOnlySpeakerSettingPop
import app.meeting.popup.showRemovedFromMeetingPop
import app.meeting.popup.showSpeakerAllMutePop
import app.meeting.popup.showStartShareScreenPop
import app.meeting.popup.showUnlockMutePop
import app.meeting.popup.showYjzNoticePop
import app.meeting.viewmodel.MeetingViewModel
import app.solvalio.CommonUtils
import app.solvalio.KvStore
import app.util.ToastUtils
import app.util.toast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.tencent.trtc.TRTCStatistics
import com.velrobex.meeting.R
import com.velrobex.meeting.common.pop.ShareScrrenPop
import com.velrobex.meeting.databinding.FragmentMeetingMainBinding
import com.velrobex.meeting.ui.home.InvitePeopleActivity
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.home.bean.MeetingInviteBean
import com.velrobex.meeting.ui.home.bean.NotifyMemberEventBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.MeetingSetingActivity
import com.velrobex.meeting.ui.meeting.bean.GridEventBean
import com.velrobex.meeting.ui.meeting.bean.GridVoiceEventBean
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import com.velrobex.meeting.ui.meeting.bean.MeetingImChatBean
import com.velrobex.meeting.ui.meeting.bean.MeetingMembersListVo
import com.velrobex.meeting.ui.meeting.bean.MeetingSettingBean
import com.velrobex.meeting.ui.meeting.bean.SendGroupCustomBean
import com.velrobex.meeting.ui.meeting.pop.MeetingMemberHeadInfoPop
import com.velrobex.meeting.ui.meeting.pop.view.MeetingChatHistoryView
import com.velrobex.meeting.ui.meeting.pop.view.MeetingLiveInfoView
import com.velrobex.meeting.ui.meeting.pop.view.MeetingLiveInviteView
import com.velrobex.meeting.ui.meeting.pop.view.MeetingLiveMemberView
import com.velrobex.meeting.ui.meeting.pop.view.MeetingLiveMoreView
import com.velrobex.meeting.ui.meeting.presenter.LivePresenter
import com.velrobex.meeting.ui.meeting.presenter.NetworkQualityUtils
import com.velrobex.meeting.ui.meeting.view.SwipeDrawer
import com.velrobex.meeting.util.wieght.LiveSubVideoView
import com.velrobex.meeting.util.wieght.LiveSubView
import config.MeetingConfig
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBus as EventDispatcher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.drawer.DrawerScrollListener
import unnamed.hostDisplayName
import unnamed.hostIdentifyLabel
import util.DensityUtils

/**
 * Main meeting screen fragment.
 *
 * The app makes instances only through Factory.create; the no-arg constructor is the fragment
 * manager's, for a restore. The join bean given here can later be replaced through setJoinBean.
 */
class MeetingMainFragment private constructor(var mJoinMeetingBean: IntentJoinMeetingBean?) :
    BaseVmFragment<MeetingViewModel, FragmentMeetingMainBinding>(),
    MeetingControlCallback {

    /** The fragment manager recreates the fragment through this; onCreate takes the bean back from the arguments. */
    constructor() : this(null)

    /**
     * Only a non-null bean is written, under the key "joinMeetingBean" that onCreate reads back. A
     * fragment built with null keeps whatever arguments the fragment manager restores, so the
     * restore path can still find the bean saved by the first instance.
     */
    init {
        if (mJoinMeetingBean != null) arguments = Bundle().apply { putParcelable("joinMeetingBean", mJoinMeetingBean) }
    }

    /**
     * The app's instances come only from Factory.create, since the constructor with the bean is private.
     */
    companion object Factory {
        /**
         * Hands the bean straight to the private constructor, whose init block also stores it in
         * the arguments. create2 and newInstance below do exactly the same, so any of the three
         * gives the same fragment.
         */
        fun create(
            mJoinMeetingBean: IntentJoinMeetingBean?,
        ): MeetingMainFragment {
            return MeetingMainFragment(mJoinMeetingBean)
        }

        /**
         * The constructor with the bean is private, so the app makes instances only here.
         */
        fun create2(mJoinMeetingBean: IntentJoinMeetingBean?): MeetingMainFragment =
            MeetingMainFragment(mJoinMeetingBean)

        /**
         * The constructor with the bean is private, so this is the app's way to create the fragment. A null bean
         * makes hostId and meetingId fall back to "".
         */
        fun newInstance(mJoinMeetingBean: IntentJoinMeetingBean?): MeetingMainFragment {
            return MeetingMainFragment(mJoinMeetingBean)
        }
    }

    /**
     * Resolved lazily through this fragment's ViewModelProvider. The code uses it next to
     * mViewModel from the base class, for member sorting, screen-user choice, host checks and the
     * mic and camera state updates that TRTC callbacks report.
     */
    val viewModel: MeetingViewModel by lazy { ViewModelProvider(this)[MeetingViewModel::class.java] }

    /** Slides the title and bottom bars in and out; getRoomStatus hands it out. */
    private val roomStatus: Lazy<MessageBarAnimator> = lazy { MessageBarAnimator() }

    /** Members shown in the member counter and the member list */
    var meetingMembers: MutableList<MeetingDetailsBean.Info.MeetingMembersVo>? = mutableListOf()

    /** Small video views */
    var subVideoViews: MutableList<LiveSubVideoView> = ArrayList()

    /** Attendee ids with camera enabled */
    var memberIds: MutableList<String> = ArrayList()

    /** Attendee ids with microphone enabled */
    var audioUserIds: MutableList<String> = ArrayList()

    /** Current local user id */
    var currentUserId: String = ""

    /** Big-screen attendee id */
    var bigScreenId: String = ""

    /** Small-screen attendee id */
    var smallScreenId: String = ""

    /** Members currently in the room */
    var allMembers: MutableList<MeetingDetailsBean.Info.MeetingMembersVo> = ArrayList()

    //是否是竖屏？
    var isPortrait: Boolean = false

    /**
     * Starts true and is cleared at the end of startTimer, so startTimer applies its camera and
     * mic setup once. refreshAudioRoute also returns early once this is false, so after startTimer
     * it no longer changes the audio route.
     */
    private var isInMeeting = true

    /**
     * Holds the duration countdown started by bindMeetingInfo. It is cancelled when the details
     * are bound again and in exitMeeting, and set back to null there.
     */
    var coroutineJob: Job? = null

    /**
     * Created in startRoom from the shared TRTC instance and set to null in exitMeeting. Every use
     * goes through ?., so a call after exit does nothing rather than reaching a destroyed
     * instance.
     */
    var trtcCloud: TRTCCloud? = null
    /**
     * Taken from trtcCloud in startRoom. switchCamera goes through it, so switching before the
     * room is started has no device effect, though isFrontCamera still flips.
     */
    var deviceManager : TXDeviceManager? = null
    /**
     * A LivePresenter created in initView and bound to the danmu view. Incoming chat messages are
     * shown through it as danmu, and exitMeeting releases it.
     */
    var viewModel2: LivePresenter? = null
    var livePresenter: LivePresenter? = null
    /**
     * Read for info.isHostShare and info.isMute. While it is null, both "== 0" checks are false:
     * startTimer keeps the mic closed, and copying the invite or the clipboard flag is turned off.
     */
    var meetingDetails: MeetingDetailsBean? = null
    /**
     * The camera wish passed at join time through setCameraAndAudio. startTimer turns the camera
     * flag on only when this and the stored camera_key setting are both true.
     */
    var cameraOpen: Boolean = false
    /**
     * The JvmName keeps this property's setter from clashing with fun setAudioOpen(Boolean), which
     * would otherwise share the JVM signature setAudioOpen(Z). The value itself is the join-time
     * audio wish that startTimer reads.
     */
    @set:JvmName("assignAudioOpen") var audioOpen: Boolean = false
    /**
     * Created on first use by attachChatHistoryView and kept for later openings.
     * onGetGroupMeesageEvent adds messages to it only while it exists, so messages that arrive
     * before the first opening are not added here.
     */
    var chatHistoryView: MeetingChatHistoryView? = null
    /**
     * Created on first use by showLiveMembers. updateMemberList pushes new lists into it and
     * refreshMemberList2 redraws its adapter, but both do so only once it exists.
     */
    var liveMemberView: MeetingLiveMemberView? = null
    /**
     * Created on first use by showLiveInfo. It receives network quality, delay statistics, the
     * clipboard flag and the chat view toggles, and each of these is skipped while it is null.
     */
    var liveInfoView: MeetingLiveInfoView? = null
    //  加入会议参数
    var joinMeetingBean: IntentJoinMeetingBean? = mJoinMeetingBean

    //  是否使用前置摄像头
    var isFrontCamera: Boolean = false
    /**
     * The local camera state that swapScreens and the bottom bar follow. refreshMemberList flips
     * it on a user toggle, startTimer sets it from the join wish, and a successful
     * observeCameraState result flips it too.
     */
    var cameraOn: Boolean = false //摄像头状态
    //  麦克风状态  默认为关闭
    var isMicOn = false
    // True while members may open their own mic (MMF.3 starts the all-mute state so); a host's
    // MUTE_ALL_MICROPHONES without "allow unmute" clears it.
    @set:JvmName("assignIsAllMuted") var isAllMuted = true //全员禁言
    /**
     * The JvmName keeps the generated setter name apart from other members. restoreScreenLayout
     * redraws only while this is false and then resets it to false, so setting it true skips
     * exactly one redraw.
     */
    @set:JvmName("assignIsCameraOn") var isCameraOn = false
    private var micOn: Boolean = false

    /**
     * Read once, on first use, from the logged-in user's name, and empty when that name is
     * missing. A later change to the login info is not seen through getShareTitle.
     */
    @get:JvmName("shareTitleValue") private val shareTitle: String by lazy {
        appViewModel.loginInfo.value?.info?.name ?: ""
    }

    private var currentAttendeeName = ""
    var currentAttendeeId: String = ""
    /**
     * This and lastLookTaTime drive the 500 ms repeat filter of the MEETING_ALL_LOOK_TA message.
     * lastLookTaTime is also updated on the branch that returns early.
     */
    private var currentLookTaTime = 0L
    private var lastLookTaTime = 0L
    private var lastClickTime = 0L
    private var lastUpdateTime = 0L
    /**
     * This and endTimeMillis filter CHANGE_SPAKER_MEETING messages. The gap is measured from the
     * event just before, whether or not that event was handled.
     */
    private var lastSpeakerChangeTime = 0L
    private var endTimeMillis = 0L
    private var outOfMeeting = false;
    var hasJoined = false
    private var isFirstLoad = true
    private var isFirstUpdate = true
    private var isMicListenerBinded = false

    /**
     * Serves two uses. showScreenShareTip and onScreenShareStopped keep the users sharing their
     * screen here, and observeMicState toggles currentUserId in and out of the same list on a
     * successful result.
     */
    var mutedUserIds: MutableList<String> = ArrayList()
    /**
     * Flipped on each small-view tap and set to false whenever swapScreens draws a one-member
     * layout.
     */
    var isCenterHidden = false
    /**
     * Holds the smallScreenId of the last layout swapScreens drew. Together with
     * lastBigScreenUserId it lets swapScreens skip an unchanged layout and avoid restarting the
     * small view's stream; restoreScreenLayout and refreshBigAndSmallScreenUsers clear it.
     */
    var inviteCode: String = ""
    /**
     * The big-screen user of the last drawn layout. swapScreens restarts the main view's stream
     * only when the new big user differs from it. onScreenShareStopped and the -1308 error branch
     * clear it to force a restart.
     */
    var lastBigScreenUserId: String = ""
    /**
     * Set from the stored speaker setting in refreshAudioRoute and flipped by the voice button.
     * True selects audio route 0 and the speaker icon, and false selects route 1 and the receiver
     * icon.
     */
    var isLocalVideoOn = false
    /**
     * The JvmName keeps the setter from clashing with the private fun setBlackBackground(Boolean).
     * That function compares against this value, so it must only change there.
     */
    @set:JvmName("assignBlackBackground") var isBlackBackground = false

    private var isFirstEnter = false
    /**
     * State of the mirror toggle in menu item 5. It starts false, so the first tap sets it true
     * and sends mirrorType 2.
     */
    private var isPublished = false

    /**
     * Only acts when the camera is on. It restores the avatar or the mute overlay on whichever
     * screen shows the local user. Because cameraOn is still true when openCameraWithPermission
     * runs, refreshMemberList then takes its closing branch and stops the local preview. Media
     * permissions are requested from the activity in every case.
     */
    fun hideChatHistory() {
        if (cameraOn) {
            if (bigScreenId.equals(currentUserId)) {
                binding.clCenterHead.visibility = View.VISIBLE
            } else if (currentUserId.equals(smallScreenId)) {
                subVideoViews[0].setMuteVideoVisiable(true)
            }
            cameraOn = true
            openCameraWithPermission()
        }
        (activity as MeetingActivity).requestMediaPermissions()
    }

    /**
     * Synchronize attendee, TRTC, big-screen, and small-screen states after a member-list update.
     */
    fun updateMemberList(meetingMembersVoList: List<MeetingDetailsBean.Info.MeetingMembersVo>) {
        // allMembers is rebuilt from scratch on each update and keeps only members with inRoom ==
        // 1. meetingMembers keeps the whole sorted list, so the counter and findMemberById also
        // see members who are not in the room.
        allMembers.clear()
        // The view model orders and filters the raw list, given the current camera and mic id
        // lists. Its result feeds both the member counter and the in-room list built below.
        val list = viewModel.sortAndFilterMembers(
            meetingMembersVoList.toMutableList(),
            memberIds,
            audioUserIds
        )
        meetingMembers?.clear()
        meetingMembers?.addAll(list)
        // The counter uses meetingMembers.size, which also counts members not in the room. For
        // example, 5 members of whom 3 are in the room show 5 here, while getMemberCount returns
        // 3.
        binding.bottomBar.findViewById<TextView>(R.id.tv_member).text =
            String.format(
                getString2(R.string.live_member),
                (meetingMembers?.size ?: 0)
            )
        if (list.isEmpty().not()) {
            for (member in list) {
                if (member.inRoom == 1) {
                    // In-room members take their mic and camera flags from audioUserIds and
                    // memberIds, so TRTC callbacks that arrived before this list are reflected.
                    // The speaking flag is reset on each update.
                    member.isOpenMic = isAudioOn(member.attendeeId)
                    member.isOpenCamera = isCameraOn(member.attendeeId)
                    member.isSpaking = false
                    // Only the local entry carries the real camera facing. Every remote entry is
                    // marked front-facing.
                    if (member.attendeeId == currentUserId)
                        member.mIsFrontCamera = isFrontCamera
                    else member.mIsFrontCamera = true
                    allMembers.add(member)
                }

            }
        }
        (activity as MeetingActivity).updateMemberList(allMembers)
        // Binds the small-view tap listener again after each member update.
        bindSubViewListeners()
        // Picks the big and small users from the fresh allMembers before swapScreens draws them.
        // Remembered ids of members who have left the room are cleared first.
        refreshBigAndSmallScreenUsers()

        // Update the member popup if it is showing
        if (liveMemberView != null) {
            if (liveMemberView != null)
                // The member popup gets the current host id before its list, so the new list is
                // drawn with the right host.
                liveMemberView!!.setIsSpaker(joinMeetingBean?.hostId ?: "")
            if (liveMemberView != null)
                liveMemberView!!.setMemberList(list)
        }

        // Draws the chosen layout. When both ids match the previous draw, swapScreens only
        // refreshes the bottom user label and returns.
        swapScreens(bigScreenId, smallScreenId)

    }

    /**
     * Bind meeting information and start the meeting timer.
     */
    fun bindMeetingInfo(mMeetingBean: MeetingDetailsBean) {
        val info = mMeetingBean.info
        val startMs = info.beginTime
        val currentMs = TimeUtils.getNowString()
        CommonUtils.formatDuration(startMs, currentMs)

        // With no activity the method returns before cancelling, so a countdown started earlier
        // keeps running.
        val lifecycleScope = activity?.lifecycleScope ?: return

        // The returned job is kept so the countdown can be cancelled later. Each details refresh
        // binds again, so the countdown started before is cancelled first.
        coroutineJob?.cancel()
        // The countdown runs for Int.MAX_VALUE ticks in the activity's lifecycle scope. Each tick
        // goes to a TitleTimeUpdater built with the meeting bean and this fragment.
        coroutineJob = CommonUtils.startCountdown(
            total = Int.MAX_VALUE,
            onTick = TitleTimeUpdater(mMeetingBean, this),
            scope = lifecycleScope
        )
    }

    /**
     * Handle remote video track changes.
     */
    fun onRemoteVideoChanged(userId: String, available: Boolean) {
        // Only users on the big or small screen are handled. Remote rendering starts only while
        // the activity's current page is 0, but the avatar and mute overlays change either way.
        if (available) {
            if (userId == bigScreenId) {
                if ((activity as MeetingActivity).getCurrentPage() == 0) {
                    trtcCloud?.startRemoteView(
                        userId,
                        TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                        binding.liveViewMain
                    )
                    VideoRenderUtil.applyRenderParams(userId, isPortrait)

                }
                // The avatar card hides even when rendering was skipped because another page is
                // showing.
                binding.clCenterHead.visibility = View.GONE
            } else if (userId == smallScreenId) {
                if ((activity as MeetingActivity).getCurrentPage() == 0) {
                    trtcCloud?.startRemoteView(
                        userId,
                        TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
                        subVideoViews[0].videoView
                    )
                    VideoRenderUtil.applyRenderParams(userId, isPortrait)
                }
                subVideoViews[0].setMuteVideoVisiable(false)
            }
        } else {
            if (userId == bigScreenId) {
                // Stopping the stream happens whatever page is showing, and the avatar card
                // returns in its place.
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
        // Redraws both mic indicators. It leaves TRTC itself untouched.
        initTrtcCloud()
    }

    /**
     * Linear search through memberIds, which holds the ids whose camera is on. Remote ids come
     * from onUserVideoAvailable and the local id from addMember calls. An empty list gives false.
     */
    fun isCameraOn(userId: String): Boolean {
        if (memberIds.isNullOrEmpty()) return false
        for (id in memberIds!!) {
            if (id.equals(userId))
                return true
        }
        return false
    }

    /**
     * Linear search through audioUserIds. It gives false for an empty list. For the local user it
     * matches isMicOn only where addMicUserId or a removal kept the two in step.
     */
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
        // The bottom label shows only when the big-screen user's camera is on. With the camera off
        // it is hidden, and the centre avatar card carries the name.
        if (isCameraOn(bigScreenId)) {
            binding.mCcBottomLeftUser.visibility = View.VISIBLE
            binding.ImgBottomMe.visibility = if (bigScreenId == currentUserId) View.VISIBLE else View.GONE
            // The format gets the attendee name, which is null when the id is not in
            // meetingMembers, and hostIdentifyLabel's label for the host id and the big-screen id.
            binding.tvCurrentUser.text = String.format(
                getString2(R.string.current_user),
                findMemberById(bigScreenId)?.attendeeName,
                hostIdentifyLabel(joinMeetingBean?.hostId ?: "", bigScreenId)
            )
            if (isAudioOn(bigScreenId)) {
                // The custom audio image takes false when the mic is open and true when it is
                // closed, the same convention initTrtcCloud uses.
                binding.mainLiveLeftAudioImage.setBackgroundResource(false)
            } else {
                binding.mainLiveLeftAudioImage.setBackgroundResource(true)

            }
        } else {
            binding.mCcBottomLeftUser.visibility = View.GONE
        }
    }

    /**
     * Apply the requested camera and microphone state to the bottom bar once.
     */
    fun startTimer() {
        // After the first run isInMeeting is false, so later calls return here without touching
        // the bar.
        if (!isInMeeting) return
        // Sets only the flag, the icon and the label. No preview is started here, so the first
        // preview comes from a later swapScreens or toggle.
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
        // The mic opens only when the meeting's isMute is 0, the join asked for audio and
        // microphone_key is set. For example, isMute = 1 keeps the mic closed even with audioOpen
        // true, and a null meetingDetails also keeps it closed.
        var baseAllowed = meetingDetails?.info?.isMute == 0
        if (baseAllowed && audioOpen && isMicrophoneSettingOn()) {
            // isMicOn is true when the local microphone was started. initTrtcCloud treats it like
            // isAudioOn for the current user.
            isMicOn = true
            trtcCloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
            binding.bottomBar.findViewById<ImageView>(R.id.img_live_audio)
                .setImageResource(R.mipmap.icon_live_audio)
            binding.bottomBar.findViewById<TextView>(R.id.tv_audio)
                .text = getString2(R.string.live_audio)
            // Adds the local id so that isAudioOn(currentUserId) agrees with isMicOn.
            addMicUserId(currentUserId)
        } else {
            isMicOn = false
            binding.bottomBar.findViewById<ImageView>(R.id.img_live_audio)
                .setImageResource(R.mipmap.icon_live_audio_close)
            binding.bottomBar.findViewById<TextView>(R.id.tv_audio)
                .text = getString2(R.string.live_audio)
        }
        // The floating speak button follows the same state as the bottom-bar mic icon.
        binding.imgUserSpeek.setImageResource(
            if (isMicOn) R.mipmap.icon_live_audio_white else R.mipmap.icon_live_audio_white_close
        )

        isInMeeting = false
    }

    /**
     * Must be called before startTimer, which reads both values once.
     */
    fun setCameraAndAudio(isOpenCamera: Boolean, isOpenAudio: Boolean) {
        cameraOpen = isOpenCamera
        audioOpen = isOpenAudio
    }

    /**
     * Joining and creating keep separate stored facings. A missing value leaves isFrontCamera
     * false. onEnterRoom calls this after a successful join.
     */
    fun loadCameraPreference() {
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
        // When the local user is on the big screen, its indicators follow isMicOn rather than
        // audioUserIds.
        if (currentUserId == bigScreenId) {
            if (isMicOn) {
                binding.mCenterAudioImage.setBackgroundResource(false)
                binding.mainLiveLeftAudioImage.setBackgroundResource(false)
            } else {
                binding.mCenterAudioImage.setBackgroundResource(true)
                binding.mainLiveLeftAudioImage.setBackgroundResource(true)
            }
            // The small-screen indicator is only touched when a small-screen user is set, so a
            // one-member layout leaves it as it was.
            if (!TextUtils.isEmpty(smallScreenId)) {
                if (isAudioOn(smallScreenId)) {
                    subVideoViews[0].getMicView().setBackgroundResource(false)
                } else {
                    subVideoViews[0].getMicView().setBackgroundResource(true)
                }
            }
        } else {
            // Here the big-screen user is remote, so its indicator follows audioUserIds.
            if (isAudioOn(bigScreenId)) {
                binding.mCenterAudioImage.setBackgroundResource(false)
                binding.mainLiveLeftAudioImage.setBackgroundResource(false)
            } else {
                binding.mCenterAudioImage.setBackgroundResource(true)
                binding.mainLiveLeftAudioImage.setBackgroundResource(true)
            }
            // A local user on the small screen also takes its mic state from isMicOn.
            if (smallScreenId == currentUserId) {
                if (isMicOn)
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

    // Opens or closes the live invite panel on the main thread after a short delay.
    private fun toggleLiveInvite(show: Boolean) {
        // The 350 ms delay runs in the fragment's lifecycleScope. If that scope ends during the
        // wait, the panel is not built.
        if (show) {
            lifecycleScope.launch {
                delay(350L)
                withContext(Dispatchers.Main) {
                    // Copying the invite is allowed only when isHostShare is 0. A null
                    // meetingDetails also turns copying off.
                    val canCopy = meetingDetails?.info?.isHostShare == 0
                    val inviteView = MeetingLiveInviteView(activity)
                    // The invite bean carries the title, an empty member list, true and the
                    // meeting id, with empty strings when there is no join bean.
                    val inviteBean = MeetingInviteBean(
                        joinMeetingBean?.meetingTitle ?: "",
                        ArrayList(),
                        true,
                        joinMeetingBean?.meetingId ?: ""
                    )
                    inviteView.initData(
                        joinMeetingBean,
                        WeakReference(activity),
                        mDataBind.mainDrawer,
                        isPortrait,
                        inviteBean
                    )
                    inviteView.setHasClickClipboard(canCopy)
                    // attachPanel empties both containers first, so the invite replaces any open
                    // panel.
                    attachPanel(inviteView)
                }
            }
        } else {
            lifecycleScope.launch {
                delay(350L)
                withContext(Dispatchers.Main) {
                    mDataBind.mainDrawer.closeDrawer()
                }
            }
        }
    }

    /**
     * Posts to the main looper because attachPanel calls this from a new background thread, and
     * the drawer must be opened on the main thread.
     */
    private fun postOpenMainDrawer() {
        //抽屉打开
        Handler(Looper.getMainLooper()).post {
            openMainDrawer()
        }
    }

    /**
     * Called only through postOpenMainDrawer, which attachPanel uses for the portrait bottom
     * container. Landscape opens the drawer with Gravity.LEFT instead.
     */
    private fun openMainDrawer() {
        //抽屉打开
        binding.mainDrawer.openDrawer(4)
    }

    /**
     * Successful meeting-details results go to a MeetingDetailsRefresher built with this fragment.
     * Errors show their message as a long toast.
     */
    private fun observeJoinState(state: UiState<MeetingDetailsBean>) {
        observeState(
            state,
            onSuccess = MeetingDetailsRefresher(this),
            onError = { e ->
                ToastUtils.showLong(e.errorMsg)
            }
        )
    }

    // 点击关闭提示条，并记住本会议已关闭
    private var closeTipsSpan = object : ClickableSpan() {
        // Closing is remembered under "HAS_CLOSE_TIPS_" plus mJoinMeetingBean's meeting id.
        // setupHintTips reads the same prefix with joinMeetingBean's id on the next room entry and
        // keeps the bar hidden.
        override fun onClick(widget: View) {
            binding.rlHintTips.visibility = View.GONE
            KvStore.putValue("HAS_CLOSE_TIPS_" + mJoinMeetingBean?.meetingId, true)
        }

        // Colours the clickable part with fabe46 and removes the default link underline.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = getColor(R.color.fabe46)
            ds.isUnderlineText = false
        }
    }

    // 麦的状态
    private fun observeMicState(state: UiState<Boolean>) {
        // Each success toggles currentUserId in mutedUserIds. That list also drives
        // isSharingScreen and the share banner.
        observeState(
            state,
            onSuccess = { e ->
                if (mutedUserIds.contains(currentUserId)) {
                    mutedUserIds.remove(currentUserId)
                } else {
                    mutedUserIds.add(currentUserId)
                }
            },
            onError = { e ->
                ToastUtils.showLong(e.errorMsg)
            }
        )
    }

    // 摄像头的状态
    private fun observeCameraState(state: UiState<Boolean>) {
        // A success flips cameraOn and starts or stops the local preview in the main view,
        // whichever screen the local user is on.
        observeState(
            state,
            onSuccess = { e ->
                cameraOn = !cameraOn
                if (cameraOn) {
                    // 开启摄像头
                    trtcCloud?.startLocalPreview(isFrontCamera, binding.liveViewMain)
                } else {
                    // 关闭摄像头
                    trtcCloud?.stopLocalPreview()
                }
            },
            onError = { e ->
                ToastUtils.showLong(e.errorMsg)
            }
        )
    }

    // 屏幕的状态
    private fun observeScreenState(state: UiState<Any>) {
        // Successes are ignored. Only errors are shown, as a long toast.
        observeState(
            state,
            onSuccess = { },
            onError = { e ->
                ToastUtils.showLong(e.errorMsg)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment rebuilt through the no-arg constructor has a null bean. It reads the bean
        // back from the arguments written by init, and copies it into joinMeetingBean because that
        // field was initialised from the null value.
        if (mJoinMeetingBean == null) {
            mJoinMeetingBean = arguments?.getParcelable("joinMeetingBean")
            joinMeetingBean = mJoinMeetingBean
        }
        // Guarded because EventBus throws when the same subscriber registers twice, which could
        // happen if onCreate runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in onCreate. Group events stop reaching this fragment from
        // here on.
        EventBus.getDefault().unregister(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The login id is used unless key_snow_user_id holds a non-empty value. In that case that
        // value replaces both currentUserId and the id stored in the login info. createTrtcParams
        // later sends currentUserId as the TRTC user id.
        currentUserId = appViewModel.loginInfo.value?.info?.id ?: ""
        val snowId = KvStore.getString("key_snow_user_id")
        val emptyId = TextUtils.isEmpty(snowId)
        if (!emptyId) {
            appViewModel.loginInfo.value?.info?.id = snowId ?: ""
            currentUserId = snowId ?: ""
        }
        mDataBind.tvLiveTitle.text = joinMeetingBean?.meetingTitle

        //成员数量
        mDataBind.bottomBar.findViewById<TextView>(R.id.tv_member).text =
            String.format(
                getString2(R.string.live_member),
                0
            )
        // This is the only entry subVideoViews gets. Every subVideoViews[0] access elsewhere
        // relies on it being added here first.
        subVideoViews.add(mDataBind.lsvOtherView)
        viewModel2 = LivePresenter()
        // Binds the presenter to the danmu view that onGetGroupMeesageEvent later writes into.
        viewModel2?.bindView(mDataBind.mMeetingDanmuView)
        // The meeting id and host id are passed as strings taken now. Later changes to
        // joinMeetingBean, such as a new host from applyMeetingDetails, do not reach the emoji
        // panel.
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

    /**
     * Delivered on the main thread. A null messageType returns at once, and unknown types fall
     * through every branch unhandled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetGroupCustomMeesageEvent(mEvent: SendGroupCustomBean) {
        when (mEvent.messageType ?: return) {


            "HAS_ALLOW_SCREEN_SHOTS" -> {
                // The screen-shot flags apply only to messages whose group id is this meeting's
                // id, and are passed to the activity's setSecure.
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
                // The payload holds the removed attendee's id as bytes. Only the matching local
                // user sees the popup, whose callback leaves through exitMeeting(false), quitting
                // the group rather than dismissing it.
                if (mEvent.groupID == joinMeetingBean?.meetingId &&
                    mEvent.mByteData != null
                ) {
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
                // A repeat within 500 ms of the previous event is dropped, and endTimeMillis moves
                // on every event. For example, events at 0, 300 and 700 ms: only the first is
                // handled, because each gap is measured from the event just before.
                lastSpeakerChangeTime = System.currentTimeMillis()
                if (lastSpeakerChangeTime - endTimeMillis >= 500 && mEvent.mByteData != null) {
                    if (mEvent.groupID == joinMeetingBean?.meetingId) {
                        val uid = String(mEvent.mByteData!!)
                        val tips = getString2(R.string.become_a_new_host)
                        toast(String.format(tips, findMemberById(uid)?.attendeeName))
                        requestMeetingDetails()
                    }
                }
                endTimeMillis = lastSpeakerChangeTime
            }


            "MEMBER_NOTITY_CHANGE_HOST" -> {
                // The host ignores this message, and everyone else refetches the details. Unlike
                // most branches, it does not compare the group id.
                if (currentUserId == joinMeetingBean?.hostId) {
                    return
                }
                requestMeetingDetails()
            }


            //全员静音
            "MUTE_ALL_MICROPHONES" -> {
                // The host who sent mute-all is not muted by it.
                if (currentUserId == joinMeetingBean?.hostId) {
                    return
                }
                // A payload of "true", or no payload, keeps members allowed to unmute. Any other
                // payload clears isAllMuted, after which a mic click shows the not-allowed popup.
                if (mEvent.mByteData != null) {
                    val isOpen = String(mEvent.mByteData!!)
                    isAllMuted = !TextUtils.isEmpty(isOpen) && isOpen == "true"
                    // isMicOn is forced true so the toggle that follows, which is not a click and
                    // so skips the all-mute check, closes the mic even if it was already closed.
                    isMicOn = true
                } else {
                    isAllMuted = true
                    isMicOn = true
                }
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
                // Set before asking, so unmuting is allowed whichever button the member picks.
                isAllMuted = true
                // Falls back to the top activity when the fragment has no activity, casting it to
                // ComponentActivity.
                ShareScrrenPop(activity ?: ActivityUtils.getTopActivity() as ComponentActivity).apply {
                    selectMode(2)
                    setContentText(String.format(getString2(R.string.spaker_request_unlock_mute),
                        joinMeetingBean?.speakerName))
                    setConfirmTextColor(R.color.main_color)
                    setCancelText(getString2(R.string.hold_mute))
                    setConfirmText(getString2(R.string.unlock_mute))
                    setCancelable(false)
                    // Confirm marks the mic off, so the toggle reopens it. Cancel leaves the mic
                    // muted.
                    setConfirmCallback {
                        isMicOn = false
                        toggleMicWithPermission(false)
                    }
                    showPopupWindow()
                }

            }

            //结束会议
            "END_MEETING" -> {
                // Only for this meeting's group and only for non-host users. The host's own device
                // returns here without a popup.
                if (mEvent.groupID == joinMeetingBean?.meetingId) {
                    if (currentUserId == joinMeetingBean?.hostId) return

                    ShareScrrenPop(activity ?: ActivityUtils.getTopActivity() as ComponentActivity).apply {
                        selectMode(1)
                        setContentText(getString2(R.string.spaker_close_meeting))
                        setConfirmTextColor(R.color.main_color)
                        setConfirmText(getString2(R.string.know))
                        setCancelable(false)
                        // The popup's cancel callback dismisses it and then leaves through
                        // exitMeeting(false), which quits the IM group.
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
                // Invited members are picked up by refetching the meeting details.
                if (mEvent.groupID == joinMeetingBean?.meetingId) {
                    requestMeetingDetails()
                }
            }

            //设置是否加入静音
            "JOIN_MEETING_MUTE" -> {
                // The join-mute setting arrives inside the refetched details rather than in this
                // message.
                if (mEvent.groupID == joinMeetingBean?.meetingId) {
                    requestMeetingDetails()
                }
            }

            //视讯长
            "MEETING_ALL_LOOK_TA" -> {
                // Filtered like host changes, with a 500 ms gap measured from the previous event
                // of this type.
                if (mEvent.groupID == joinMeetingBean?.meetingId) {
                    currentLookTaTime = System.currentTimeMillis()
                    if (currentLookTaTime - lastLookTaTime > 500) {
                        if (mEvent.mByteData != null) {
                            val uid = String(mEvent.mByteData!!)
                            // The user who is pinned is told first, before any screen change.
                            if (uid == currentUserId) {
                                activity?.let {
                                    it.showYjzNoticePop()
                                }
                            }
                            // The user is already on the big screen, so nothing moves, but the
                            // time stamp still advances.
                            if (uid == bigScreenId) {       //不重复切换
                                lastLookTaTime = currentLookTaTime
                                return
                            }
                            // From the small screen the two users swap places. Otherwise the user
                            // takes the big screen and the small screen keeps its user. For
                            // example, with big A and small B, uid B gives big B and small A,
                            // while uid C gives big C and small B, so A leaves both views.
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
        // Each message is added to the history view if it exists. The danmu is told whether the
        // big-screen user has a camera on, through memberIds.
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
        // Any member-notify event shows the sent toast and refetches details, whatever its
        // content.
        toast(getString2(R.string.meeting_invitation_sent))
        requestMeetingDetails()
    }

    /**
     * A tap on yourself does nothing, and a member not in the room gets a popup. Other members
     * open the head-info popup in portrait, or a delayed card in landscape.
     */
    override fun onPositionUserChanged(positionUser: MeetingDetailsBean.Info.MeetingMembersVo) {
        when (positionUser.attendeeId){
            this.currentUserId -> {}
            else ->{
                if (positionUser.inRoom == 0){
                    activity?.showMemberNotInMeetingPop()
                }else{
                    // Records the tapped member's id, or an empty string when it is null.
                    currentAttendeeId = positionUser.attendeeId?:""
                    //角色互调用的弹窗
                    if (isPortrait){
                        // The popup gets two actions. The first sends a role change through
                        // setMemberRole. The trailing one calls removeUser, which asks for a host
                        // change only when the local user is host, and then transfers the group's
                        // ownership. These match checkTransferGroup and getOnDomainChangeAction
                        // below.
                        MeetingMemberHeadInfoPop(
                            WeakReference(activity), joinMeetingBean?.hostId?:"", positionUser,
                            joinMeetingBean?.meetingId?:"", UserTopListener(), {
                                setMemberRole(positionUser)
                            }){
                            removeUser(positionUser.attendeeId)
                            GroupManagerHelper.transferGroupOwner2(
                                joinMeetingBean?.meetingId ?: "",
                                positionUser.attendeeId
                            )
                        }
                            .showPopupWindow()
                    }else{
                        // 横屏时延迟后再在主线程处理
                        GlobalScope.async {
                            // Landscape waits 250 ms before showing the member card; the card is then
                            // built on the main thread and shown in the drawer. Portrait shows the popup at once.
                            delay(250)
                            withContext(Dispatchers.Main, MemberHeadInfoCoroutine(this@MeetingMainFragment, positionUser))
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps audioUserIds free of duplicates. Unlike addMember, it posts no grid event.
     */
    fun addMicUserId(uid: String) {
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

    /**
     * Adds uid to memberIds once. It always posts a GridEventBean with the user's camera and mic
     * state and the local facing, even when uid was already listed, so every swapScreens pass that
     * keeps a camera on also notifies the grid.
     */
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
        EventDispatcher.getDefault().post(
            GridEventBean(
                uid, isCameraOn(uid), isAudioOn(uid), mIsFrontCamera = isFrontCamera
            )
        )
    }

    /**
     * Only one panel shows at a time, because both containers are emptied first. Portrait puts the
     * panel in the bottom container and opens the drawer from a new thread that posts back to the
     * main looper. Landscape puts it in the right-hand container and opens the drawer from the
     * left.
     */
    fun attachPanel(view: View) {
        mDataBind.rlBottom.removeAllViews()
        mDataBind.llRightChild.removeAllViews()
        if (isPortrait) {
            mDataBind.rlBottom.addView(view)
            mDataBind.rlBottom.layoutParams
            Thread(Runnable { postOpenMainDrawer() }).start()
        } else {
            mDataBind.llRightChild.addView(view)
            mDataBind.mainDrawer.openDrawer(Gravity.LEFT)
        }
    }


    //初始化界面上的所有的信息
    fun initLayoutViews() {
        // A tap on the main video view calls this. The animator gets the message bar, the title,
        // the bottom bar, the hint bar, the activity and the rotate, speak and direction controls.
        getRoomStatus().toggleLayout(
            mDataBind.rlMeessage, mDataBind.clTitle, mDataBind.bottomBar, mDataBind.rlHintTips,
            activity as MeetingActivity, mDataBind.imgRotate, mDataBind.imgUserSpeek, mDataBind.rrDirection
        )
    }

    /**
     * 切换屏幕
     */
    fun switchBigScreen(bigScreenId: String) {
        // Only acts for a user on neither screen, and the local user then moves to the small
        // screen. For example, with big A, small B and local L, switchBigScreen(C) gives big C and
        // small L, so B leaves both views. Passing the current big or small id does nothing, not
        // even a page switch.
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

    /**
     * True shows the unlock popup, whose action sends OPEN_MICROPHONES_MODEL with false to the
     * group. False sets isMicOn and shows the speaker-only popup.
     */
    override fun onAllMuteChanged(isAllMute: Boolean) {
        if (isAllMute) {
            activity?.let {
                it.showUnlockMutePop {
                    GroupManagerHelper.sendMeetingCustomMessage(
                        joinMeetingBean?.meetingId ?: "",
                        "OPEN_MICROPHONES_MODEL", false
                    )
                }
            }
        } else {
            this.isMicOn = true
            showOnlySpeakerSetting()
        }

    }

    // Puts the given users on the big (main) and small screen, starting or stopping the
    // local preview and remote views as needed; does nothing if the layout is unchanged.
    fun swapScreens(bigScreenId: String, smallScreenId: String) {
        // The bottom label is refreshed even when the layout is unchanged and the method returns
        // just below.
        updateBottomUserInfo()
        // Skips when both ids match the last drawn layout and both are non-empty. Clearing
        // lastBigScreenUserId or inviteCode, as onScreenShareStopped and restoreScreenLayout do,
        // forces a redraw.
        if (lastBigScreenUserId == bigScreenId && inviteCode == smallScreenId && !TextUtils.isEmpty(
                bigScreenId
            ) && !TextUtils.isEmpty(inviteCode)
        ) {
            return
        }
        // With no in-room members nothing is drawn, and the ids passed in are not stored.
        if (allMembers.isNullOrEmpty()) {
            return
        }
        this.bigScreenId = bigScreenId
        this.smallScreenId = smallScreenId

        // With one member the small view is hidden, and the main view shows either the local
        // camera or an avatar card for bigScreenId.
        if (allMembers!!.size == 1) {
            subVideoViews[0].visibility = View.GONE
            if (cameraOn) {
                // The preview restarts only when the big user changed since the last draw, so
                // repeated refreshes do not restart it.
                if (this.bigScreenId != lastBigScreenUserId) {
                    trtcCloud?.startLocalPreview(isFrontCamera, binding!!.liveViewMain)
                }
                binding!!.clCenterHead.visibility = View.GONE
                // Puts the id into memberIds and posts a grid event, so isCameraOn agrees with
                // cameraOn.
                addMember(this.bigScreenId)
            } else {
                // Camera off: the id leaves memberIds, and the avatar card shows the picture, the
                // name and the "me" mark when it is the local user.
                val bigIndex = memberIds.indexOf(this.bigScreenId)
                if (bigIndex != -1) memberIds.removeAt(bigIndex)
                trtcCloud?.stopLocalPreview()
                binding!!.clCenterHead.visibility = View.VISIBLE
                val bigUser = findMemberById(this.bigScreenId)
                binding!!.centerAvatar.setAvatarAndName(
                    bigUser?.avatar, bigUser?.attendeeName ?: ""
                )
                binding!!.ImgCenterMe.visibility =
                    if (this.bigScreenId == currentUserId) View.VISIBLE else View.GONE
                binding!!.tvCenterUserName.text =
                    findMemberById(this.bigScreenId)?.attendeeName ?: ""
            }
            isCenterHidden = false
            initTrtcCloud()
        } else if (allMembers!!.size == 2) {
            // With two members, a big user other than the local one means the local user is drawn
            // in the small view.
            subVideoViews[0].visibility = View.VISIBLE
            if (this.bigScreenId != currentUserId) {
                subVideoViews[0].setMuteVideoVisiable(!cameraOn)
                if (cameraOn) {
                    // The local preview moves into the small view only when the small user changed
                    // since the last draw.
                    if (this.smallScreenId != inviteCode) {
                        trtcCloud?.startLocalPreview(
                            isFrontCamera, subVideoViews[0].videoView
                        )
                    }
                    addMember(this.smallScreenId)
                } else {
                    trtcCloud?.stopLocalPreview()
                    val smallIndex = memberIds.indexOf(this.smallScreenId)
                    if (smallIndex != -1) memberIds.removeAt(smallIndex)
                }
                if (isCameraOn(this.bigScreenId)) {
                    // The remote big stream starts only for a new big user, but render params are
                    // applied on every pass.
                    if (this.bigScreenId != lastBigScreenUserId) trtcCloud?.startRemoteView(
                        this.bigScreenId, 0, binding!!.liveViewMain
                    )
                    VideoRenderUtil.applyRenderParams(
                        this.bigScreenId, isPortrait
                    )
                    binding!!.clCenterHead.visibility = View.GONE
                } else {
                    // Stops the stream of the previously drawn big user, and shows the avatar card
                    // in its place.
                    trtcCloud?.stopRemoteView(lastBigScreenUserId, 0)
                    binding!!.clCenterHead.visibility = View.VISIBLE
                }
            } else {
                // The local user is on the big screen, so its camera decides between the preview
                // and the avatar card.
                binding!!.clCenterHead.visibility = if (cameraOn) View.GONE else View.VISIBLE
                if (cameraOn) {
                    if (this.bigScreenId != lastBigScreenUserId) {
                        trtcCloud?.startLocalPreview(isFrontCamera, binding!!.liveViewMain)
                    }
                    addMember(this.bigScreenId)
                } else {
                    trtcCloud?.stopLocalPreview()
                    val bigIndex = memberIds.indexOf(this.bigScreenId)
                    if (bigIndex != -1) memberIds.removeAt(bigIndex)
                }

                // smallScreenId here is the parameter, which was already copied into
                // this.smallScreenId, so both name the same user.
                if (isCameraOn(smallScreenId)) {
                    if (smallScreenId != inviteCode) {
                        trtcCloud?.startRemoteView(
                            smallScreenId, 0, subVideoViews[0].videoView
                        )
                    }
                    VideoRenderUtil.applyRenderParams(smallScreenId, isPortrait)
                    subVideoViews[0].setMuteVideoVisiable(false)
                } else {
                    // Stops the stream of the previously drawn small user, the id kept in
                    // inviteCode.
                    trtcCloud?.stopRemoteView(inviteCode, 0)
                    subVideoViews[0].setMuteVideoVisiable(true)
                }
            }
            // Labels the small view with the camera flag, the id, the avatar and name from
            // meetingMembers, and the host id, all with empty fallbacks.
            subVideoViews[0].updateUserInfo(
                isCameraOn(smallScreenId),
                smallScreenId,
                findMemberById(smallScreenId)?.avatar ?: "",
                findMemberById(smallScreenId)?.attendeeName ?: "",
                joinMeetingBean?.hostId ?: ""
            )
            val bigUser = findMemberById(this.bigScreenId)
            binding!!.centerAvatar.setAvatarAndName(bigUser?.avatar, bigUser?.attendeeName ?: "")
            binding!!.ImgCenterMe.visibility =
                if (this.bigScreenId != currentUserId) View.GONE else View.VISIBLE
            binding!!.tvCenterUserName.text =
                findMemberById(this.bigScreenId)?.attendeeName ?: ""
            initTrtcCloud()
        } else {
            // Three or more members: the local user may be on neither screen. In that case its
            // preview goes to the separate lsvNotScrren view, and both screens show remote users.
            subVideoViews[0].visibility = View.VISIBLE
            if (this.bigScreenId != currentUserId && smallScreenId != currentUserId) {
                if (cameraOn) {
                    trtcCloud?.startLocalPreview(
                        isFrontCamera, binding!!.lsvNotScrren.videoView
                    )
                } else {
                    trtcCloud?.stopLocalPreview()
                }

                if (isCameraOn(this.bigScreenId)) {
                    if (this.bigScreenId != lastBigScreenUserId) trtcCloud?.startRemoteView(
                        this.bigScreenId, 0, binding!!.liveViewMain
                    )
                    VideoRenderUtil.applyRenderParams(
                        this.bigScreenId, isPortrait
                    )
                    binding!!.clCenterHead.visibility = View.GONE
                } else {
                    // Unlike the two-member branch, this stops the current big user's own stream.
                    trtcCloud?.stopRemoteView(this.bigScreenId, 0)
                    binding!!.clCenterHead.visibility = View.VISIBLE
                }
                if (isCameraOn(smallScreenId)) {
                    if (smallScreenId != inviteCode) {
                        trtcCloud?.startRemoteView(
                            smallScreenId, 0, subVideoViews[0].videoView
                        )
                    }
                    VideoRenderUtil.applyRenderParams(smallScreenId, isPortrait)
                    subVideoViews[0].setMuteVideoVisiable(false)
                } else {
                    trtcCloud?.stopRemoteView(smallScreenId, 0)
                    subVideoViews[0].setMuteVideoVisiable(true)
                }
                subVideoViews[0].updateUserInfo(
                    isCameraOn(smallScreenId),
                    smallScreenId,
                    findMemberById(smallScreenId)?.avatar ?: "",
                    findMemberById(smallScreenId)?.attendeeName ?: "",
                    joinMeetingBean?.hostId ?: ""
                )
                val bigUser = findMemberById(this.bigScreenId)
                binding!!.centerAvatar.setAvatarAndName(bigUser?.avatar, bigUser?.attendeeName ?: "")
                binding!!.ImgCenterMe.visibility =
                    if (this.bigScreenId != currentUserId) View.GONE else View.VISIBLE
                binding!!.tvCenterUserName.text =
                    findMemberById(this.bigScreenId)?.attendeeName ?: ""
            } else {
                // The local user is on one of the two screens, and the steps match the two-member
                // case.
                if (this.bigScreenId == currentUserId) {
                    binding!!.clCenterHead.visibility = if (cameraOn) View.GONE else View.VISIBLE
                    if (cameraOn) {
                        if (this.bigScreenId != lastBigScreenUserId) {
                            trtcCloud?.startLocalPreview(isFrontCamera, binding!!.liveViewMain)
                        }
                        addMember(this.bigScreenId)
                    } else {
                        trtcCloud?.stopLocalPreview()
                        val bigIndex = memberIds.indexOf(this.bigScreenId)
                        if (bigIndex != -1) memberIds.removeAt(bigIndex)
                    }

                    if (isCameraOn(smallScreenId)) {
                        if (smallScreenId != inviteCode) {
                            trtcCloud?.startRemoteView(
                                smallScreenId, 0, subVideoViews[0].videoView
                            )
                        }
                        VideoRenderUtil.applyRenderParams(smallScreenId, isPortrait)
                        subVideoViews[0].setMuteVideoVisiable(false)
                    } else {
                        trtcCloud?.stopRemoteView(inviteCode, 0)
                        subVideoViews[0].setMuteVideoVisiable(true)
                    }
                } else {
                    // The local user is on the small screen. Its mute overlay shows while the
                    // camera is off.
                    subVideoViews[0].setMuteVideoVisiable(!cameraOn)
                    if (cameraOn) {
                        if (smallScreenId != inviteCode) {
                            trtcCloud?.startLocalPreview(
                                isFrontCamera, subVideoViews[0].videoView
                            )
                        }
                        addMember(this.smallScreenId)
                    } else {
                        trtcCloud?.stopLocalPreview()
                        val smallIndex = memberIds.indexOf(this.smallScreenId)
                        if (smallIndex != -1) memberIds.removeAt(smallIndex)
                    }

                    if (isCameraOn(this.bigScreenId)) {
                        if (this.bigScreenId != lastBigScreenUserId) trtcCloud?.startRemoteView(
                            this.bigScreenId, 0, binding!!.liveViewMain
                        )
                        VideoRenderUtil.applyRenderParams(
                            this.bigScreenId, isPortrait
                        )
                        binding!!.clCenterHead.visibility = View.GONE
                    } else {
                        trtcCloud?.stopRemoteView(lastBigScreenUserId, 0)
                        binding!!.clCenterHead.visibility = View.VISIBLE
                    }
                }
                subVideoViews[0].updateUserInfo(
                    isCameraOn(smallScreenId),
                    smallScreenId,
                    findMemberById(smallScreenId)?.avatar ?: "",
                    findMemberById(smallScreenId)?.attendeeName ?: "",
                    joinMeetingBean?.hostId ?: ""
                )
                val bigUser = findMemberById(this.bigScreenId)
                binding!!.centerAvatar.setAvatarAndName(bigUser?.avatar, bigUser?.attendeeName ?: "")
                binding!!.ImgCenterMe.visibility =
                    if (this.bigScreenId != currentUserId) View.GONE else View.VISIBLE
                binding!!.tvCenterUserName.text =
                    findMemberById(this.bigScreenId)?.attendeeName ?: ""
            }
            // Redraws both mic indicators for the new layout.
            initTrtcCloud()
        }
        // Stores this layout for the next early-return check and for deciding which streams to
        // restart.
        lastBigScreenUserId = this.bigScreenId
        inviteCode = this.smallScreenId
    }

    // Drops the user from the sharing list, updates the share banner and re-lays out the screens.
    fun onScreenShareStopped(userId: String?) {
        // An id that is not listed changes nothing here. The banner then names the first remaining
        // sharer.
        val shareIndex = mutedUserIds.indexOf(userId)
        if (shareIndex != -1) mutedUserIds.removeAt(shareIndex)
        if (mutedUserIds != null && mutedUserIds.size > 0) {
            binding!!.mLeftShareLayout.visibility = View.VISIBLE
            binding!!.mLeftShareLayout.findViewById<TextView>(R.id.tvLeftShareScrren).text = String.format(
                getString2(R.string.you_are_shareing_screen),
                hostDisplayName(mutedUserIds[0], joinMeetingBean?.speakerName ?: "")
            )
        } else {
            binding!!.mLeftShareLayout.visibility = View.GONE
        }
        // With false the share button returns to its start-sharing look, whoever stopped.
        setMeetingStatusButtons(false, userId)
        // Clearing lastBigScreenUserId makes swapScreens redraw and restart the big-screen stream
        // after the share ends.
        lastBigScreenUserId = ""
        swapScreens(bigScreenId, smallScreenId)
    }

    fun getMainDrawer(): SwipeDrawer = mDataBind.mainDrawer


    /**
     * The first call creates the animator, and later calls return the same one.
     */
    fun getRoomStatus():MessageBarAnimator{
       return roomStatus.value
    }

    fun requestMeetingDetails() {
        // Sends an empty id when there is no join bean. Its result reaches observeJoinState
        // through the meetingDetails observer.
        mViewModel.requestMeetingDetails(joinMeetingBean?.meetingId ?: "")
    }

    /**
     * 退出会议并释放资源
     * @param isCloseMeeting true：结束会议；false：离开会议
     */
    fun exitMeeting(isCloseMeeting: Boolean) {
        // Teardown order: stop screen capture, quit or dismiss the IM group, stop local audio and
        // preview, exit the TRTC room, drop the listener, then destroy the shared TRTC instance.
        if ((activity as MeetingActivity).isScreenCapturing()) {
            (activity as MeetingActivity).stopScreenCapture()
        }
        if (isCloseMeeting) {
            GroupManager.dismissGroup2(joinMeetingBean?.meetingId ?: "")
        } else {
            GroupManager.quitGroup2(joinMeetingBean?.meetingId ?: "")
        }
        if (trtcCloud != null) {
            trtcCloud?.stopLocalAudio()
            trtcCloud?.stopLocalPreview()
            trtcCloud?.exitRoom()
            trtcCloud?.setListener(null)
        }
        trtcCloud = null
        // The shared instance is destroyed even when trtcCloud was already null.
        TRTCCloud.destroySharedInstance()
        if (subVideoViews.size > 0) {
            subVideoViews[0].setLiveSubViewListener(null)
        }
        coroutineJob?.cancel()
        coroutineJob = null
        ImMessageManager.removeListener()
        ImSessionManager.destroy()
        GroupManager.release()
        // Clears the pinned-user list that UserTopListener stores, so pins do not carry into the
        // next meeting.
        KvStore.remove("PLACED_AT_AHE_TOP")
        viewModel2?.release()
        // Finishing the activity is the final step, after every resource above has been released.
        activity?.finish()
    }

    fun leaveMeeting(){
        // Only sets liveInfoView's clipboard flag: true when isHostShare is 0, and false otherwise
        // or when details are missing. The listener's onError calls it for code -3301.
        val isClickClipboard = if(meetingDetails?.info?.let{it.isHostShare ==0} == true) true else false
        liveInfoView?.hasClickClipboard = isClickClipboard
    }

    /**
     * 检测是否开启摄像头
     */
    fun isCameraSettingOn(): Boolean {
        // Expects camera_key to have been stored. A missing value makes !! throw a
        // NullPointerException. startTimer calls this.
        return KvStore.getBoolean("camera_key")!!;
    }

    /**
     * 检测是否开启麦克风
     */
    fun isMicrophoneSettingOn(): Boolean {
        // Same precondition for microphone_key. startTimer calls this before opening the mic.
        return KvStore.getBoolean("microphone_key")!!;
    }

    /**
     * 检测是否开启扬声器
     */
    fun isSpeakerSettingOn(): Boolean {
        // Same precondition for speaker_key. refreshAudioRoute calls this while isInMeeting is
        // still true.
        return KvStore.getBoolean("speaker_key")!!;
    }

    /**
     * Searches meetingMembers, which includes members not in the room. It returns null when the
     * list is empty or no id matches.
     */
    fun findMemberById(currentId: String): MeetingDetailsBean.Info.MeetingMembersVo? {
        if (meetingMembers.isNullOrEmpty()) return null

        return meetingMembers?.find { it.attendeeId == currentId }
    }

    fun getMemberCount(): Int {
       // Counts in-room members only, unlike the bottom counter.
       return allMembers.size
    }

    /**
     * Reading this creates the animator on first access.
     */
    val isRoomActive:Boolean get()= getRoomStatus().isShown()

    fun getShareTitle(): String {
        return shareTitle
    }

    /**
     * 开始直播 - 先判断参数是否合法 -会议ID是不是为空
     */
    fun startRoom() {
       // Without a meeting id it shows a toast and sets nothing up, so no room is entered.
       if( joinMeetingBean == null || TextUtils.isEmpty(joinMeetingBean?.meetingId)) {
           ToastUtils.showShort(getString2(R.string.meeting_id_failed))
           return
       }
        //开启trtc实际视频通话
        //1. 获取trtc实例
        if (trtcCloud == null) {
            // Reuses an existing instance on a second call.
            trtcCloud = TRTCCloud.sharedInstance(AppScope.getAppContext())
        }
        //2. 获取设备管理器
        trtcCloud?.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE)
        // Volume evaluation, with 300 as its interval argument, drives onUserVoiceVolume and
        // therefore updateVolumeLevels.
        trtcCloud?.enableAudioVolumeEvaluation(300, true);
        deviceManager = trtcCloud?.deviceManager
        val trtcParams = createTrtcParams()
        // The listener is set before enterRoom, so the onEnterRoom result reaches it.
        setTrtcListener()
        //3. 开始进入房间
        trtcCloud?.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE)
    }

    /**
     * Sends the attendee id, the meeting id, role "1" and the member's joinMethod as a string. A
     * member not found gives the string "null", because toString on a null value returns it.
     */
    fun setMemberRole(positionUser: MeetingDetailsBean.Info.MeetingMembersVo) {
        mViewModel.notifyAttendeeJoin(
            positionUser.attendeeId ?: "",
            joinMeetingBean?.meetingId ?: "",
            "1",
            findMemberById(positionUser.attendeeId ?: "")?.joinMethod.toString()
        )
    }

    /**
     * 打开或关闭麦克风
     * @param  isClick 是否由点击触发
     */
    fun setMicEnabled(
        isClick: Boolean
    ) {
        // 判断点击后的状态
        if (!isAllMuted && isClick) {
            // A click while members may not unmute shows a popup and changes nothing. The
            // non-click path used by host mute events skips this check.
            activity?.let { it.showAllMuteNotAllowedPop() }
            return
        }
        val indexOf = audioUserIds.indexOf(currentUserId)
        // Closing mutes and stops local audio and removes the local id from audioUserIds. Opening
        // reverses each step. The index was taken before the change.
        if (isMicOn) {
            isMicOn = false
            trtcCloud?.muteLocalAudio(true)
            trtcCloud?.stopLocalAudio()
            mDataBind.bottomBar
                .findViewById<ImageView>(R.id.img_live_audio).setImageResource(
                    com.velrobex.meeting.R.mipmap.icon_live_audio_close
                )
            mDataBind.bottomBar.findViewById<TextView>(R.id.tv_audio).text =
                getString2(R.string.live_audio)
            if (indexOf != -1) {
                audioUserIds.removeAt(indexOf)
            }
            ToastUtils.showLong(getString2(R.string.micro_is_close))
        } else {
            isMicOn = true
            trtcCloud?.muteLocalAudio(false)
            trtcCloud?.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
            mDataBind.bottomBar.findViewById<ImageView>(R.id.img_live_audio).setImageResource(
                com.velrobex.meeting.R.mipmap.icon_live_audio
            )
            mDataBind.bottomBar.findViewById<TextView>(R.id.tv_audio).text =
                getString2(R.string.live_audio)
            addMicUserId(currentUserId)
            ToastUtils.showLong(getString2(R.string.micro_is_open))
        }
        mDataBind.imgUserSpeek.setImageResource(
            if (!isMicOn) com.velrobex.meeting.R.mipmap.icon_live_audio_white_close else com.velrobex.meeting.R.mipmap.icon_live_audio_white
        )
        //通知宫格视图更新麦克风状态
        EventBus.getDefault().post(
            GridEventBean(
                currentUserId,
                isCameraOn(currentUserId),
                isMicOn,
                null,
                isFrontCamera
            )
        )
        // Refreshes the bottom label, whose mic icon follows audioUserIds for the big-screen user.
        updateBottomUserInfo()

        if (meetingMembers != null) {
            mViewModel.updateMicState(currentUserId,isMicOn,meetingMembers!!)
        }
        // Redraws the member popup's list if the popup exists.
        refreshMemberList2()
    }

    fun refreshMemberList(){


        // Toggling the camera is refused with a toast while this device is capturing its screen.
        if ((activity as MeetingActivity).isScreenCapturing()) {
            ToastUtils.showShort(getString2(R.string.current_share_screen))
            return
        }
        val indexOf = memberIds.indexOf(currentUserId)
        // Turning off: the local id leaves memberIds, and whichever screen shows the local user
        // falls back to the avatar card or the mute overlay.
        if (cameraOn) {
            cameraOn = false
            if (bigScreenId == currentUserId) {
                mDataBind.clCenterHead.visibility = View.VISIBLE
                if (indexOf != -1) {
                    memberIds.removeAt(indexOf)
                }
                val currentAvatar =
                    findMemberById(bigScreenId)
                mDataBind.centerAvatar.setAvatarAndName(
                    currentAvatar?.avatar, currentAvatar?.attendeeName?:"" )
                mDataBind.ImgCenterMe.visibility =
                    if (bigScreenId == currentUserId) View.VISIBLE else View.GONE

                mDataBind.tvCenterUserName.text =findMemberById(bigScreenId)?.attendeeName?:""

            }else if (currentUserId == smallScreenId ) {
                subVideoViews[0].setMuteVideoVisiable(true)
                if (indexOf != -1) {
                    memberIds?.removeAt(indexOf)
                }
            } else {
                if (indexOf != -1) {
                    memberIds?.removeAt(indexOf)
                }
            }
            // 关闭摄像头
            trtcCloud?.stopLocalPreview()
            // Every closing case returns the main view to the light background.
            setBlackBackground(false)

            mDataBind.bottomBar.findViewById<ImageView>(R.id.img_live_camre)
                .setImageResource(com.velrobex.meeting.R.mipmap.icon_live_close_camre)
            mDataBind.bottomBar.findViewById<TextView>(R.id.tv_camre).text =
                getString2(R.string.live_camre_open)
            ToastUtils.showLong(getString2(R.string.camera_is_close))

        } else {
            // Turning on: the preview goes to the main view, the small view or lsvNotScrren,
            // depending on where the local user sits.
            cameraOn = true

            if (bigScreenId == currentUserId) {
                trtcCloud?.startLocalPreview(isFrontCamera, mDataBind.liveViewMain)
                mDataBind.clCenterHead.visibility = View.GONE
            } else if (  currentUserId == smallScreenId) {
                trtcCloud?.startLocalPreview(isFrontCamera, subVideoViews[0].videoView)
                subVideoViews[0].setMuteVideoVisiable(false)
            }else {

                trtcCloud?.startLocalPreview(isFrontCamera, mDataBind.lsvNotScrren.videoView)
            }
            mDataBind.bottomBar.findViewById<ImageView>(R.id.img_live_camre)
                .setImageResource(com.velrobex.meeting.R.mipmap.icon_live_open_camre)
            mDataBind.bottomBar.findViewById<TextView>(R.id.tv_camre).text =
                getString2(R.string.live_camre_close)
            // addMember posts its own grid event, so this change reaches the grid twice, once here
            // and once just below.
            addMember(currentUserId)

            ToastUtils.showLong(getString2(R.string.camera_is_open))
        }
        updateBottomUserInfo()
        //通知宫格视图更新摄像头状态
        EventBus.getDefault().post(
            GridEventBean(
                currentUserId,
                isCameraOn(currentUserId),
                isMicOn,
                null,
                isFrontCamera
            )
        )
        // Redraws the mic indicators after the camera change.
        initTrtcCloud()
        if (meetingMembers != null) {
            // Passes the new camera state and the member list to the view model, but only when
            // meetingMembers is not null.
            mViewModel.updateCameraState(currentUserId ,cameraOn,meetingMembers!!)
        }
        refreshMemberList2()
    }
    fun refreshMemberList2(){
        // Redraws the popup's adapter over the entries the view model has just updated.
        liveMemberView?.memberRecyclerAdapter?.notifyDataSetChanged()
    }

    fun restoreScreenLayout(){
        // While isCameraOn is false, both remembered ids are cleared, so swapScreens redraws
        // everything. isCameraOn is then reset, so a true value suppresses only one redraw.
        if (!isCameraOn) {
            lastBigScreenUserId = ""
            inviteCode = ""
            swapScreens(
                bigScreenId, smallScreenId
            )
        }
        isCameraOn = false
    }

    // mutedUserIds holds the users sharing their screen (see onScreenShareStopped).
    fun isSharingScreen(): Boolean = mutedUserIds.isNotEmpty()

    /**
     * 展示是否共享屏幕
     */
    fun showScreenShareTip(userId:String?){
        // Adds the sharer once. The !! throws for a null id that is not yet listed.
        if (mutedUserIds.indexOf(userId) == -1)  mutedUserIds.add(userId!!)
       mDataBind.mLeftShareLayout.visibility = View.VISIBLE
        // The banner names this user through hostDisplayName, rather than the first listed sharer
        // as onScreenShareStopped does.
        mDataBind.mLeftShareLayout.findViewById<TextView>(R.id.tvLeftShareScrren).text =  String.format( getString2(R.string.you_are_shareing_screen),
            hostDisplayName(userId ?: "", joinMeetingBean?.speakerName?:"")
            )
        // The button switches to its stop look only when the sharer is the local user.
        setMeetingStatusButtons(true, userId)
    }

    private fun setTrtcListener() {

        trtcCloud?.setListener(object : TRTCCloudListener() {
            // 进房结果回调，result > 0 表示进房成功
            override fun onEnterRoom(result: Long) {
                super.onEnterRoom(result)
                // On success it loads the camera facing, shows the hint bar, fetches details, logs
                // in to IM and shows a loading indicator. On failure it shows a toast and finishes
                // the activity.
                if (result > 0) {
                    ToastUtils.show(getString2(R.string.join_meeting_succ))
                    loadCameraPreference()
                    setupHintTips()
                    requestMeetingDetails()
                    ImSessionManager.login(joinMeetingBean, WeakReference(activity as MeetingActivity));

                    activity?.let { DensityUtils.showLoading(it, "") }
                } else {
                    ToastUtils.show(getString2(R.string.join_meeting_fail))
                    activity?.finish()
                }
            }

            override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
                super.onError(errCode, errMsg, extraInfo)
                // Code -3301 only refreshes the clipboard flag through leaveMeeting. Code -1308
                // ends this device's screen share and redraws with the big-screen memory cleared.
                // Other codes are ignored.
                if (errCode == -3301) {
                    leaveMeeting()
                } else if (errCode == -1308) {
                    /* 屏幕采集出错，结束共享 */
                    binding.mLeftShareLayout.visibility = View.GONE
                    setMeetingStatusButtons(false, currentUserId)
                    (activity as MeetingActivity).setCapturing(false)
                    (activity as MeetingActivity).stopScreenCapture()
                    lastBigScreenUserId = ""
                    swapScreens(bigScreenId, smallScreenId)

                }
            }

            override fun onExitRoom(reason: Int) {
                super.onExitRoom(reason)
            }

            override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
                super.onFirstVideoFrame(userId, streamType, width, height)


                // An empty userId is the local stream. Its first frame turns the background black
                // only when the big user's camera is on.
                if (TextUtils.isEmpty(userId)) {
                    //本地，userId为空
                    if (!TextUtils.isEmpty(bigScreenId)) {

                        if (isCameraOn(bigScreenId)) { //本地静音
                            setBlackBackground(true)
                        } else {
                            setBlackBackground(false)
                        }
                    } else {
                        setBlackBackground(false)
                    }

                } else {
                    // A remote first frame turns the background black only for the big-screen
                    // user.
                    if (!TextUtils.isEmpty(bigScreenId) && userId == bigScreenId) {
                        setBlackBackground(true)
                    }


                }
            }

            override fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality?, remoteQuality: java.util.ArrayList<TRTCCloudDef.TRTCQuality>?) {
                super.onNetworkQuality(localQuality, remoteQuality)

                // A null local quality is dropped before it reaches the info panel.
                this@MeetingMainFragment.onNetworkQuality(localQuality ?: return)

            }

            override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
                super.onRecvCustomCmdMsg(userId, cmdID, seq, message)
                // Custom command 2 shows the share tip and 1 ends the share for that user; other
                // ids are ignored.
                when (cmdID) {
                    2 -> {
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
                // Arrivals are picked up by refetching the details, not by editing the lists here.
                requestMeetingDetails()


            }

            // 该回调在 userID 的用户离开房间时触发
            override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
                super.onRemoteUserLeaveRoom(userId, reason)
                // Departures also go through a details refetch, which rebuilds allMembers and the
                // screen choice.
                requestMeetingDetails()

            }

            override fun onRemoteVideoStatusUpdated(userId: String?, streamType: Int, status: Int, reason: Int, extraInfo: Bundle?) {
                super.onRemoteVideoStatusUpdated(userId, streamType, status, reason, extraInfo)
                // Only status 0 is handled. It restores the light background for the local stream
                // or for the big-screen user.
                if (status == 0) {
                    if (TextUtils.isEmpty(userId)) {
                        //本地，userId为空
                        setBlackBackground(false)
                    } else {
                        if (!TextUtils.isEmpty(bigScreenId) && userId == bigScreenId) {
                            setBlackBackground(false)
                        }
                    }
                }
            }

            override fun onStatistics(statistics: TRTCStatistics?) {
                super.onStatistics(statistics)
                this@MeetingMainFragment.onStatistics(statistics ?: return)
            }

            override fun onUserAudioAvailable(userId: String?, available: Boolean) {
                super.onUserAudioAvailable(userId, available)

                // Keeps audioUserIds in step with TRTC. The !! calls expect a non-null user id.
                var index = audioUserIds.indexOf(userId)
                if (available) {
                    if (index == -1) {
                        addMicUserId(userId!!)
                    }
                } else {
                    if (index != -1) {
                        audioUserIds.removeAt(index)
                    }
                }
                // Redraws the mic indicators before the grid and the member list hear of the
                // change.
                initTrtcCloud()
                //小窗口底部逻辑
                EventBus.getDefault().post(GridEventBean(
                        userId!!,
                        isCameraOn(userId),
                        available,
                        null,
                        isFrontCamera
                ))

                // The view model gets the new mic state together with the member list.
                meetingMembers?.let { viewModel.updateMicState(userId, available, it) }
                refreshMemberList2()

            }

            // available 为 true 表示用户开启了摄像头，为 false 表示关闭了摄像头
            override fun onUserVideoAvailable(userId: String?, available: Boolean) {


                // Acts only on a real change. An already-listed user turning on, or an unlisted
                // user turning off, skips the list edit, the grid event and onRemoteVideoChanged.
                // The member state and the popup are still updated.
                var index = memberIds.indexOf(userId)
                if (available) {
                    if (index == -1) {

                        // addMember posts the grid event for the newly opened camera.
                        addMember(userId!!)

                        onRemoteVideoChanged(userId, available)
                    }

                } else {
                    if (index != -1) {
                        memberIds.removeAt(index)
                        // Removal posts its own grid event, because nothing else does on this
                        // path.
                        EventBus.getDefault().post(GridEventBean(
                                userId!!,
                                isCameraOn(userId),
                                isAudioOn(userId),
                                null,
                                isFrontCamera
                        ))
                        onRemoteVideoChanged(userId, available)

                    }
                }


                // The view model gets every report, whether or not the id lists changed.
                meetingMembers?.let { viewModel.updateCameraState(userId!!, available, it) }
                refreshMemberList2()
            }

            // 统计当前房间内每个用户的音量大小
            override fun onUserVoiceVolume(userVolumes: java.util.ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {
                super.onUserVoiceVolume(userVolumes, totalVolume)


                // Forwards to updateVolumeLevels with the same list and total.
                updateVolumeLevels(userVolumes, totalVolume)
            }
        })

    }

    fun updateVolumeLevels(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>?, totalVolume: Int) {

        // Nothing is drawn while no one has a mic open, or when the list is null.
        if (audioUserIds.isEmpty()) return
        if (userVolumes == null) return
        for (volumeInfo in userVolumes) {
            if (bigScreenId == volumeInfo.userId) {
                // When the bottom label is hidden, its "me" mark and name are filled in and the
                // centre indicator also shows the volume. Negative volumes are drawn as 0.
                if (binding.mCcBottomLeftUser.visibility == View.VISIBLE) {
                    binding.mainLiveLeftAudioImage.setProgress(
                            if (volumeInfo.volume > 0) volumeInfo.volume else 0
                    )
                } else {
                    binding.ImgBottomMe.visibility = if (bigScreenId == currentUserId) View.VISIBLE else View.GONE


                    binding.tvCurrentUser.text = findMemberById(bigScreenId)?.attendeeName
                    binding.mainLiveLeftAudioImage.setProgress(
                            if (volumeInfo.volume > 0) volumeInfo.volume else 0
                    )

                    binding.mCenterAudioImage.setProgress(
                            if (volumeInfo.volume > 0) volumeInfo.volume else 0
                    )
                }

                // Every user in the list gets a GridVoiceEventBean with the raw volume, whether on
                // a screen or not.
                EventBus.getDefault().post(GridVoiceEventBean(volumeInfo.userId, isCameraOn(volumeInfo.userId), isAudioOn(volumeInfo.userId), volumeInfo.volume, isFrontCamera))
            } else if (smallScreenId == volumeInfo.userId) {

                binding.lsvOtherView.getMicView().setProgress(
                        if (volumeInfo.volume > 0) volumeInfo.volume else 0)
                EventBus.getDefault().post(GridVoiceEventBean(volumeInfo.userId, isCameraOn(volumeInfo.userId), isAudioOn(volumeInfo.userId), volumeInfo.volume, isFrontCamera))

            } else {
                EventBus.getDefault().post(GridVoiceEventBean(volumeInfo.userId, isCameraOn(volumeInfo.userId), isAudioOn(volumeInfo.userId), volumeInfo.volume, isFrontCamera))

            }
        }

    }


    fun removeUser(userId: String) {
        // Only the local host can hand over. The view model is asked to change the host from
        // currentUserId to userId, and for any other user nothing happens.
        if (viewModel.isCurrentUserHost(joinMeetingBean?.hostId)) { // 当前登录者是主持人
            viewModel.changeMeetingHost(joinMeetingBean?.meetingId ?: "", userId, currentUserId)
        }

    }

    /****
     * 展示会议信息
     */
    fun showMeetingInfo(mMeetingBean: MeetingDetailsBean) {
        // Updates the info panel's join code and start time, but only when the panel exists.
        liveInfoView?.updateJoinInfo(mMeetingBean.info.joinCode,mMeetingBean.info.beginTime)
    }

    private fun createTrtcParams(): TRTCCloudDef.TRTCParams {
        val params = TRTCCloudDef.TRTCParams()
        // The user signature is generated from the user id through MeetingConfig. The meeting id
        // is used as the string room id, and every user joins with the anchor role.
        params.sdkAppId = MeetingConfig.sdkAppId
        params.userId = currentUserId
        params.strRoomId = joinMeetingBean?.meetingId
        params.userSig = MeetingConfig.genUserSig(params.userId)
        params.role = TRTCCloudDef.TRTCRoleAnchor
        return params
    }
    override fun onRefresh() {
        // A non-host sees a popup when isHostShare is 0. Otherwise the invite screen opens with an
        // empty member list, after portrait is locked.
        val isRefreshOnly = meetingDetails?.info?.isHostShare == 0
        if (currentUserId != joinMeetingBean?.hostId && isRefreshOnly) {

            activity?.let {
                it.showOnlyHostInviteOaPop()
            }
            return
        }

        // 跳转到邀请人员页面
        val title = joinMeetingBean?.meetingTitle?:""

        val members = ArrayList<MeetingDetailsBean.Info.MeetingMembersVo>()
        val inviteBean = MeetingInviteBean(
            title,
            members,
            true,
            joinMeetingBean?.meetingId?:""
        )

        lockPortrait()
        activity?.let { InvitePeopleActivity.start(it, inviteBean) }

    }

    fun refreshAudioRoute() {
        /* 如果不在会议中，不响应 */
        if (!isInMeeting) {
            return
        }
        // Once startTimer has cleared isInMeeting this line is not reached, so the route is only
        // read from the setting before that.
        isLocalVideoOn = isSpeakerSettingOn()

        trtcCloud?.setAudioRoute(if (isLocalVideoOn) 0 else 1);
        binding.imgVoice.setImageResource(if (isLocalVideoOn) R.mipmap.icon_live_voice else R.mipmap.icon_meeting_recevier)


    }


    fun setJoinBean(bean: IntentJoinMeetingBean?) {
        // Replaces the bean that most methods read. mJoinMeetingBean, used for the hint key, and
        // the strings already passed to EmojiPanel keep the old values.
        this.joinMeetingBean = bean
    }


    private fun setBlackBackground(isBlack: Boolean) {
        // Skips when nothing changes. Because isBlackBackground starts false, the first call with
        // false does nothing.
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

    fun setAudioOpen(isOpenAudio: Boolean) {
        // isMicOn follows the argument, and the audio route is refreshed at once.
        isMicOn = isOpenAudio
        // After startTimer has run, refreshAudioRoute returns at once, so from then on this only
        // changes isMicOn.
        refreshAudioRoute();
    }

    /**
     * 首次调用时锁定竖屏并设置状态栏，之后调用时重置状态栏
     */
    fun lockPortrait() {
        // The first call forces portrait and sets the status bar. Later calls, with isPortrait
        // already true, only reset the status bar.
        if (!isPortrait) {
            isPortrait = true

            (activity as MeetingActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            (activity as MeetingActivity).setStatusBarMode()

        } else {

            (activity as MeetingActivity).resetStatusBarMode()
        }

    }

    private fun bindSubViewListeners() {
        for (index in subVideoViews.indices) {
            // Tapping the small view swaps the two users and redraws. For example, big A and small
            // B become big B and small A, and the background turns black when B's camera is on.
            subVideoViews[index].setLiveSubViewListener(object : LiveSubView.LiveSubViewListener {
                override fun onClick() {
                    isCenterHidden = !isCenterHidden
                    val lastMeetingName = bigScreenId
                    bigScreenId = smallScreenId
                    smallScreenId = lastMeetingName
                    if (isCameraOn(bigScreenId)) {
                        setBlackBackground(true)
                    } else {
                        setBlackBackground(false)
                    }
                    //交换之前bigScreen用户和子View中的用户
                    swapScreens(bigScreenId, smallScreenId)
                }
            })
        }
    }

    /**
     * Hides the hint bar without storing anything, unlike closeTipsSpan.
     */
    private var hintClickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            mDataBind.rlHintTips.visibility = View.GONE
        }
    }

    private fun setMeetingStatusButtons(isOpen: Boolean, userId: String?) {
        // The stop-sharing look applies only when the local user starts sharing. Every other case
        // restores the start look.
        if (userId == currentUserId && isOpen) {
            mDataBind.bottomBar.findViewById<ImageView>(R.id.img_live_share_screen)
                .setImageResource(R.mipmap.icon_live_share_screen_close)
            mDataBind.bottomBar.findViewById<TextView>(R.id.tv_screen)
                .text = getString2(R.string.close_share_screen)
        } else {
            mDataBind.bottomBar.findViewById<ImageView>(R.id.img_live_share_screen)
                .setImageResource(R.mipmap.icon_live_share_screen)
            mDataBind.bottomBar.findViewById<TextView>(R.id.tv_screen)
                .text = getString2(R.string.live_screen)
        }
    }

    private fun setupHintTips() {
        val hasClose = KvStore.getBoolean("HAS_CLOSE_TIPS_" + joinMeetingBean?.meetingId)
        // The hint bar stays hidden for a meeting whose tips were closed through the span.
        mDataBind.rlHintTips.visibility = if (hasClose == true) View.GONE else View.VISIBLE
        val spanStr = SpannableString(getString2(R.string.meeting_hint_tips))
        val ss = ForegroundColorSpan(getColor(R.color.fabe46))
        // Colour and click cover the text from the first occurrence of dot_not_hint to the end. If
        // that text is missing, indexOf gives -1 and setSpan throws.
        val s = spanStr.indexOf(getString2(R.string.dot_not_hint))
        spanStr.setSpan(ss, s, spanStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(closeTipsSpan, s, spanStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDataBind.tvHintTips.text = spanStr
        mDataBind.tvHintTips.movementMethod = LinkMovementMethod.getInstance()
        val imgHintClose = mDataBind.imgHintClose
        val onHintCloseClick: (View) -> Unit = {
            mDataBind.rlHintTips.visibility = View.GONE
        }
        // Without a lifecycle scope, fall back to a plain click listener
        val coroutineScope: LifecycleCoroutineScope? =
            imgHintClose.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
        // With a lifecycle owner, clicks go through a callbackFlow launched in its scope, and
        // awaitClose clears the listener when that scope ends. Without one, a plain listener is
        // set.
        if (coroutineScope == null) {
            imgHintClose.setOnClickListener { onHintCloseClick(it) }
        } else {
            try {
                callbackFlow {
                    imgHintClose.setOnClickListener { trySend(it) }
                    awaitClose { imgHintClose.setOnClickListener(null) }
                }.onEach { onHintCloseClick(imgHintClose) }
                    .launchIn(imgHintClose.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
            } catch (e: Exception) {
                LogUtils.e("view\u83b7\u53d6lifecycleOwner\u4e3anull,\u53ef\u80fd\u5df2detach")
                e.printStackTrace()
            }
        }
    }

    //刷新大屏和小屏用户
    private fun refreshBigAndSmallScreenUsers() {
        // Remembered ids of members no longer in the room are cleared. Otherwise
        // computeScreenUsers could keep a departed user, and swapScreens could take its early
        // return for that user.
        if (allMembers.none { it.attendeeId == lastBigScreenUserId }) {
            lastBigScreenUserId = ""
        }
        if (allMembers.none { it.attendeeId == inviteCode }) {
            inviteCode = ""
        }
        // The view model chooses the big and small users from the in-room list, the host id and
        // the remembered ids.
        val screenUsers = viewModel.computeScreenUsers(allMembers, joinMeetingBean?.hostId, lastBigScreenUserId, inviteCode)
        bigScreenId = screenUsers.bigScreenUserId
        smallScreenId = screenUsers.smallScreenUserId
    }

    /**
     * 设置视频编码参数和屏幕方向
     */
    private fun applyVideoEncoderAndOrientation() {
        // The encoder settings are fixed except the resolution mode, which follows isPortrait. The
        // activity orientation is then set to match.
        val param = TRTCCloudDef.TRTCVideoEncParam().apply {
            // 视频分辨率
            videoResolution = 114
            // 视频帧率
            videoFps = 8
            // 画面模式
            // 【特别说明】对于TRTC SDK，其画面分辨率，分为横向分辨率和纵向分辨率。
            // 横屏模式下，为横向分辨率为主，宽 = 横向分辨率；高 = 纵向分辨率。
            // 竖屏模式下，为纵向分辨率为主，宽 = 纵向分辨率；高 = 横向分辨率。
            enableAdjustRes = false // 是否可以调节分辨率
            videoBitrate = 2000
            videoResolutionMode = if (isPortrait) TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT else TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE
        }
        trtcCloud?.setVideoEncoderParam(param)
        (activity as MeetingActivity).requestedOrientation = if (isPortrait)
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    // The click listeners are bound where the base class binds them.
    override fun bindListeners() = bindViews()

    fun bindViews() {
        // Status bar colour follows the drawer state
        mDataBind.mainDrawer
                .setOnDrawerChange(object : DrawerScrollListener {
                    // Only drawer states 5 and 6 restyle the status bar, tinting it color_7f and
                    // white respectively; other states leave it as it is. In both cases
                    // isPortrait picks between the keyboard-style bar and the hidden status bar.
                    override fun onDrawerScrolled(view: SwipeDrawer?, state: Int, progress: Float) {
                        if (state == 5) {
                            if (isPortrait) {
                                (activity as MeetingActivity).immersionBarForKeyBoard(R.color.color_7f)
                            } else {
                                (activity as MeetingActivity).immersionBarHideStatusBar(R.color.color_7f)
                            }
                        } else if (state == 6) {
                            if (isPortrait) {
                                (activity as MeetingActivity).immersionBarForKeyBoard(R.color.white)
                            } else {
                                (activity as MeetingActivity).immersionBarHideStatusBar(R.color.white)
                            }
                        }
                    }
                })
        // Leaving forces portrait first. The host then gets the leave dialog, and other users get
        // the share-leave popup.
        mDataBind.tvCloseLive.setLifecycleClick {
            if (!isPortrait) {
                isPortrait = true
                (activity as MeetingActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            if (joinMeetingBean?.hostId == currentUserId) {
                (activity as MeetingActivity).showLeaveDialog()
            } else {
                (activity as MeetingActivity).showShareLeavePop()
            }
        }
        mDataBind.imgRotate.setLifecycleClick {
            // Flips the orientation flag before the encoder and the activity are updated.
            isPortrait = !isPortrait
            applyVideoEncoderAndOrientation()
        }
        mDataBind.imgUserSpeek.setLifecycleClick {
            toggleMicWithPermission(true)
        }

        // Flips the route, the icon and the toast together. The route is not written back to the
        // speaker setting.
        mDataBind.imgVoice.setThrottledClick(1500) {
            isLocalVideoOn = !isLocalVideoOn
            mDataBind.imgVoice.setImageResource(if (isLocalVideoOn) R.mipmap.icon_live_voice else R.mipmap.icon_meeting_recevier)
            trtcCloud?.setAudioRoute(if (!isLocalVideoOn) 1 else 0)
            ToastUtils.show(getString2(if (isLocalVideoOn) R.string.change_voice_speaker else R.string.change_voice_receiver))
        }
        mDataBind.imgCamera.setThrottledClick(1500) {
            // Camera switching is refused with a toast while the screen is being captured.
            if (!(activity as MeetingActivity).isScreenCapturing()) {
                switchCamera()
            } else {
                ToastUtils.show(getString2(R.string.not_channge_camera))
            }
        }

        mDataBind.bottomBar.findViewById<RelativeLayout>(R.id.llAudio).setLifecycleClick {
            //音频控制
            toggleMicWithPermission(true)
        }
        mDataBind.bottomBar.findViewById<RelativeLayout>(R.id.llCamera).setLifecycleClick {
            //视频控制
            openCameraWithPermission()
        }
        mDataBind.liveViewMain.setLifecycleClick {
            initLayoutViews()
        }
        mDataBind.ccTitle.setLifecycleClick {
            showLiveInfo()
        }
        //更多按钮
        mDataBind.bottomBar.findViewById<LinearLayout>(R.id.llMore).setLifecycleClick {
            // The more menu gets the host id, the in-room member count and a MenuClickListener,
            // then replaces any open panel.
            MeetingLiveMoreView(activity).run {
                setUpView(
                    joinMeetingBean?.hostId ?: "",
                    allMembers.size,
                    WeakReference(activity),
                    mDataBind.mainDrawer,
                    isPortrait,
                    MenuClickListener()
                )
                attachPanel(this)
            }
        }
        //屏幕共享
        mDataBind.bottomBar.findViewById<LinearLayout>(R.id.llShareScreen).visibility = View.VISIBLE
        mDataBind.bottomBar.findViewById<LinearLayout>(R.id.llShareScreen).setLifecycleClick {
            // Starting a share locks portrait and shows the start popup. While capturing, the
            // close popup shows instead.
            if (!(activity as MeetingActivity).isScreenCapturing()) {
                lockPortrait()
                activity?.run {
                    showStartShareScreenPop(
                        OverlayPermissionRequest(this@MeetingMainFragment)
                    )
                }
            } else {
                activity?.run {
                    showCloseShareScreenPop(
                        MeetingActivityStarter(this@MeetingMainFragment)
                    )
                }
            }
        }
        mDataBind.bottomBar.findViewById<LinearLayout>(R.id.llMember).setLifecycleClick {
            //成员按钮
            showLiveMembers()
        }
        //点击开启聊天
        mDataBind.rlMeessage.setLifecycleClick {
            mDataBind.llBottomChatView.visibility = View.VISIBLE
            // Launched on IO only to switch back to Main, so the chat view change runs on the main
            // thread.
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    liveInfoView?.showBottomChatView()
                }
            }
        }
        mDataBind.outView.setLifecycleClick {
            mDataBind.llBottomChatView.visibility = View.GONE
            lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    liveInfoView?.showBottomViewNomal()
                    // Sets the static clicekEmijo flag on MeetingEmojiDialog as the chat closes.
                    ui.meeting.dialog.MeetingEmojiDialog.clicekEmijo = true
                }
            }
        }
        // Clears the container's click listener, since bindViews can run again through
        // onMeetingSettingChanged.
        mDataBind.llBottomChatView.setOnClickListener(null)

    }

    fun attachChatHistoryView() {
        // The view is reused across openings, and bindData runs on each opening with the current
        // orientation.
        if (chatHistoryView == null) {
            chatHistoryView = MeetingChatHistoryView(activity)
        }
        chatHistoryView?.bindData(
            joinMeetingBean,
            WeakReference(activity),
            mDataBind.mainDrawer,
            isPortrait
        )
        attachPanel(chatHistoryView!!)
    }

    fun showLiveMembers() {
        // Reused across openings. It gets this fragment as the callback and the bottom or right
        // container depending on orientation.
        if (liveMemberView == null) {
            liveMemberView = MeetingLiveMemberView(activity)
        }
        liveMemberView?.bindData(
            joinMeetingBean?.hostId ?: "",
            meetingMembers ?: ArrayList(),
            this,
            mDataBind.mainDrawer,
            isPortrait,
            if (isPortrait) mDataBind.rlBottom else mDataBind.rlRight
        )
        attachPanel(liveMemberView!!)
    }

    fun showOnlySpeakerSetting() {
        activity?.let { it.showOnlySpeakerSettingPop() }
    }

    fun showLiveInfo() {
        if (liveInfoView == null) {
            liveInfoView = MeetingLiveInfoView(activity)
        }
        liveInfoView?.bindData(joinMeetingBean, WeakReference(activity), mDataBind.mainDrawer)
        liveInfoView?.setRrRootLive(isPortrait)
        attachPanel(liveInfoView!!)
    }

    fun toggleMicWithPermission(enabled: Boolean) {
        // Asks for RECORD_AUDIO first. A permanent denial opens the settings page and a plain one
        // shows a toast. The enabled value is passed on as isClick.
        if (!XXPermissions.isGranted(activity, "android.permission.RECORD_AUDIO")) {
            XXPermissions.with(this).permission("android.permission.RECORD_AUDIO")
                .request(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                        super.onDenied(permissions, never)
                        if (never) {
                            XXPermissions.startPermissionActivity(activity, permissions)
                        } else {
                            ToastUtils.showToast(getString2(R.string.failed_permission))
                        }
                    }

                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        setMicEnabled(enabled)
                    }
                })
        } else {
            setMicEnabled(enabled)
        }
    }

    fun openCameraWithPermission() {
        // Asks for CAMERA first, with the same denial handling. Once granted, refreshMemberList
        // toggles the camera.
        if (!XXPermissions.isGranted(activity, "android.permission.CAMERA")) {
            XXPermissions.with(this).permission("android.permission.CAMERA")
                .request(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                        super.onDenied(permissions, never)
                        if (never) {
                            XXPermissions.startPermissionActivity(activity, permissions)
                        } else {
                            ToastUtils.showToast(getString2(R.string.failed_permission))
                        }
                    }

                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        refreshMemberList()
                    }
                })
        } else {
            refreshMemberList()
        }
    }

    fun switchCamera() {
        // isFrontCamera flips before the device switch. The new value is also used by later
        // previews and grid events.
        isFrontCamera = !isFrontCamera
        deviceManager?.switchCamera(isFrontCamera)
        ToastUtils.showShortToast(
            getString2(if (isFrontCamera) R.string.change_camera_face else R.string.change_camera_back)
        )
    }

    /**
     * Copies the host, its name, the join code, the start time and the title into joinMeetingBean.
     * The many currentUserId == hostId checks then follow a host change.
     */
    fun applyMeetingDetails(mMeetingBean: MeetingDetailsBean) {
        mMeetingBean.info?.let {
            // The title is the meeting's name, speakerName the host's. Nothing changes when info
            // is null.
            joinMeetingBean?.hostId = it.hostId
            joinMeetingBean?.speakerName = it.hostName
            joinMeetingBean?.joinCode = it.joinCode
            joinMeetingBean?.meetingStartTime = mMeetingBean.info.beginTime
            joinMeetingBean?.meetingTitle = it.name
            mDataBind.tvLiveTitle.text = joinMeetingBean?.meetingTitle
        }
    }

    fun onMeetingSettingChanged(isHostShare: String, isMute: String) {
        // Both arguments are ignored. Only the listeners are bound again.
        bindViews()
    }

    fun onNetworkQuality(networkQuality: TRTCCloudDef.TRTCQuality) {
        // Shows the quality text and icon in the info panel, but only when the panel exists.
        liveInfoView?.netInfoText?.text =
            NetworkQualityUtils.getQualityText(networkQuality).toString()
        liveInfoView?.netInfoImage?.setImageResource(
            NetworkQualityUtils.getQualityIcon(
                networkQuality
            )
        )
    }

    fun onStatistics(statistics: TRTCStatistics) {
        // Passes the delay statistics to the info panel, but only when it exists.
        liveInfoView?.setNetDelay(statistics)
    }

    override fun onDismiss() {
        // Asks the host to confirm mute-all. The checkbox state goes out with MUTE_ALL_MICROPHONES
        // when confirmed, and closing without confirming sends nothing.
        val activity = activity ?: ActivityUtils.getTopActivity() as ComponentActivity
        val shareScrrenPop = ShareScrrenPop(activity)
        var isCheck = false
        shareScrrenPop.selectMode(2)
        shareScrrenPop.setContentText(getString2(R.string.all_man_mute))
        shareScrrenPop.setCheckText(getString2(R.string.allow_man_cancle_mute))
        shareScrrenPop.setConfirmTextColor(R.color.main_color)
        shareScrrenPop.showCheckLayout()
        shareScrrenPop.setConfirmText(getString2(R.string.ok))
        shareScrrenPop.setCheckListener { _, isChecked -> isCheck = isChecked }
        shareScrrenPop.setConfirmCallback {
            GroupManagerHelper.sendMeetingCustomMessage(
                joinMeetingBean?.meetingId ?: "", "MUTE_ALL_MICROPHONES",
                isCheck
            )
        }
        shareScrrenPop.showPopupWindow()
    }

    /**
     * 涉及到业务逻辑的地方在此观察
     */
    override fun observeData() {
        // startRoom runs before the observers are registered, followed by one details request.
        // onEnterRoom asks for details again after a successful join.
        startRoom()
        mViewModel.changeHostResult.observe(this) { observeState(it, OwnerDispatchLambda(this), ErrorMessageHandler) }
        mViewModel.meetingDetails.observe(this) { observeJoinState(it) }
        mViewModel.joinResult.observe(this) { observeState(it, JoinMeetingLambda(this), ErrorMessageHandler) }
        mViewModel.attendeeStatus.observe(this) { observeScreenState(it) }
        requestMeetingDetails()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class UserTopListener : CurrentUserCallback {
        /**
         * Stores the pinned list and moves the chosen user to its front. The same list is then
         * placed early in meetingMembers.
         */
        override fun onCurrentUserChanged(currentUser: MeetingDetailsBean.Info.MeetingMembersVo) {
            // The pinned users are stored and the current user is moved to their front
            val topList = KvStore.getParcelable("PLACED_AT_AHE_TOP", MeetingMembersListVo::class.java)
                ?: MeetingMembersListVo()
            if (!topList.meetingMembersVoList.isNullOrEmpty()) {
                val pinned = topList.meetingMembersVoList.find {
                    it.attendeeId == currentUser.attendeeId
                }
                if (pinned == null) {
                    topList.meetingMembersVoList.add(0, currentUser)
                } else {
                    topList.meetingMembersVoList.remove(currentUser)
                    topList.meetingMembersVoList.add(0, currentUser)
                }
            } else {
                val list = ArrayList<MeetingDetailsBean.Info.MeetingMembersVo>()
                list.add(0, currentUser)
                topList.meetingMembersVoList = list
            }
            KvStore.putParcelable("PLACED_AT_AHE_TOP", topList)
            if (!meetingMembers.isNullOrEmpty()) {
                var hasSpeaker = false
                meetingMembers?.forEach {
                    if (it.isSpeaker) {
                        hasSpeaker = true
                    }
                }
                // Pinned members are removed from meetingMembers by equality and inserted again.
                // For example, a 5-entry list with a speaker gets them at index 2, and a 1-entry
                // list without one gets them at index 1, the end.
                meetingMembers?.removeAll(topList.meetingMembersVoList)
                // Pinned users go after the first entry, or after the first two when a speaker is present,
                // or at the end when the list is shorter than that
                meetingMembers?.let { it.addAll(minOf(if (hasSpeaker) 2 else 1, it.size), topList.meetingMembersVoList) }
            }
        }
    }

    inner class MenuClickListener : PositionCallback {
        /**
         * Positions 1, 2, 4, 5 and 6 are handled, and any other position does nothing.
         */
        override fun onPositionSelected(position: Int) {
            when (position) {
                // toggleLiveInvite does its own delay and main-thread switch, so GlobalScope only
                // starts it.
                1 -> GlobalScope.async {
                    toggleLiveInvite(true)
                }
                // Views are built and attached on the main thread.
                2 -> GlobalScope.async(Dispatchers.Main) {
                    attachChatHistoryView()
                }
                4 -> {
                    // The page switch needs more than two in-room members and portrait. Otherwise
                    // the tap does nothing.
                    if (allMembers.size > 2 && isPortrait) {
                        (activity as MeetingActivity).switchPage(false)
                    }
                }
                5 -> {
                    isPublished = !isPublished
                    val params = TRTCCloudDef.TRTCRenderParams()
                    ToastUtils.showShortToast(
                        getString2(
                            if (isPublished) R.string.mirroring_is_close
                            else R.string.mirroring_is_open
                        )
                    )
                    // 2 turns the local mirror off, 1 turns it on
                    params.mirrorType = if (isPublished) 2 else 1
                    trtcCloud?.setLocalRenderParams(params)
                }
                6 -> {
                    // Only the host opens the settings screen, after portrait is forced. Everyone
                    // else gets the speaker-only popup.
                    if (currentUserId == joinMeetingBean?.hostId) {
                        if (!isPortrait) {
                            isPortrait = true
                            (activity as MeetingActivity).requestedOrientation = 1
                        }
                        val settingBean = MeetingSettingBean(
                            joinMeetingBean?.meetingId ?: "",
                            meetingDetails?.info?.isHostShare.toString(),
                            meetingDetails?.info?.isMute.toString(),
                            joinMeetingBean?.hostId ?: "",
                            joinMeetingBean?.speakerName ?: "",
                            joinMeetingBean?.meetingTitle ?: ""
                        )
                        activity?.let { MeetingSetingActivity.start(it, settingBean) }
                    } else {
                        showOnlySpeakerSetting()
                    }
                }
            }
        }
    }
}

/**
 * After 100 ms in the fragment's lifecycleScope, runs KeyboardHideOnSearch with this fragment on
 * the main thread.
 */
private fun MeetingMainFragment.startDelayedUiUpdate() {
    lifecycleScope.launch {
        delay(100)
        withContext(Dispatchers.Main) {
            KeyboardHideOnSearch(this@startDelayedUiUpdate)
        }
    }
}



/**
 * After 100 ms, hides the keyboard, restores the emoji button icon and hides the emoji panel.
 */
private fun MeetingMainFragment.startDelayedEmojiReset() {
    lifecycleScope.launch {
        delay(100)
        withContext(Dispatchers.Main) {
            KeyboardUtils.hideSoftInput(activity)
            (binding as FragmentMeetingMainBinding).includeChat.imgEmoji.setImageResource(R.mipmap.icon_meeting_chat_emjo)
            (binding as FragmentMeetingMainBinding).includeChat.mEmojiView.isVisible = false
        }
    }
}

/**
 * Turns the view's clicks into a Flow. The listener is removed when collection stops, and a click
 * that arrives after the channel closes is dropped.
 */
fun View.solvaLio(): Flow<View> = callbackFlow {
    val listener = View.OnClickListener {
        if (!isClosedForSend) {
            try {
                trySend(it).isSuccess
            } catch (e: CancellationException) {
                // channel was cancelled meanwhile; the click is dropped
            }
        }
    }
    setOnClickListener(listener)
    awaitClose { setOnClickListener(null) }
}


/**
 * Wraps onClick as a suspending handler. The argument it receives is ignored, and the receiver
 * view is passed instead.
 */
fun View.onClickSuspend(onClick: (View) -> Unit): suspend (View) -> Unit = {
    onClick(this)
}



/**
 * 统一点击事件处理
 *
 * @param callback 点击事件回调
 * @return OnClickListener 点击事件监听器
 */
fun MeetingMainFragment.clickCallback(callback: (View) -> Unit): View.OnClickListener {
    return View.OnClickListener {
        callback(it)
    }
}


/**
 * Builds the same plain listener as clickCallback. The fragment receiver is not used.
 */
fun MeetingMainFragment.clickFunction(callback: (View) -> Unit): View.OnClickListener {
    return View.OnClickListener { callback(it) }
}

/**
 * Same wrapper as onClickSuspend: the receiver view is passed whatever argument arrives.
 */
fun View.onClickSuspend2(onClick: (View) -> Unit): suspend (View) -> Unit = {
    onClick(this)
}


/**
 * Returns a plain, non-suspending listener that forwards the clicked view.
 */
fun MeetingMainFragment.clickSuspend(callback: (View) -> Unit): View.OnClickListener {
    return View.OnClickListener { view ->
        callback(view)
    }
}
/**
 * Same wrapper as onClickSuspend, so calls receive the receiver view.
 */
fun View.onClickSuspend3(onClick: (View) -> Unit): suspend (View) -> Unit = {
    onClick(this)
}

/**
 * Delays setMemberRole for the given member until the returned action runs.
 */
fun MeetingMainFragment.checkTransferGroup(positionUser: MeetingDetailsBean.Info.MeetingMembersVo): () -> Unit {
    return {setMemberRole(positionUser)}
}




/**
 * Runs the same steps as the trailing popup action in onPositionUserChanged: a host change when
 * the local user is host, then the group ownership transfer.
 */
fun MeetingMainFragment.getOnDomainChangeAction(positionUser: MeetingDetailsBean.Info.MeetingMembersVo): () -> Unit {
    return {
        removeUser(positionUser.attendeeId)
        val meetingId = joinMeetingBean?.meetingId ?: ""
        GroupManagerHelper.transferGroupOwner2(meetingId, positionUser.attendeeId)
    }
}

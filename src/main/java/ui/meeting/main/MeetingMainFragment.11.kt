package ui.meeting.main

import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.velrobex.meeting.R
import app.base.BaseVmFragment
import com.velrobex.meeting.app.binding.getString2
import app.solvalio.KvStore
import app.meeting.callback.CurrentUserCallback
import app.meeting.callback.MeetingControlCallback
import app.meeting.callback.PositionCallback
import app.meeting.emoji.GroupManagerHelper
import com.velrobex.meeting.app.meeting.popup.showOnlySpeakerSettingPop
import app.meeting.viewmodel.MeetingViewModel
import com.velrobex.meeting.common.pop.ShareScrrenPop
import com.velrobex.meeting.common.utils.ToastUtils
import com.velrobex.meeting.databinding.FragmentMeetingMainBinding
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.MeetingSetingActivity
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import com.velrobex.meeting.ui.meeting.bean.MeetingMembersListVo
import com.velrobex.meeting.ui.meeting.bean.MeetingSettingBean
import com.velrobex.meeting.ui.meeting.pop.view.MeetingChatHistoryView
import com.velrobex.meeting.ui.meeting.pop.view.MeetingLiveInfoView
import com.velrobex.meeting.ui.meeting.pop.view.MeetingLiveMemberView
import com.velrobex.meeting.ui.meeting.presenter.LivePresenter
import com.velrobex.meeting.ui.meeting.presenter.NetworkQualityUtils
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCStatistics
import java.lang.ref.WeakReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class MeetingMainFragment private constructor(mJoinMeetingBean: IntentJoinMeetingBean?) :
    BaseVmFragment<MeetingViewModel, FragmentMeetingMainBinding>(),
    MeetingControlCallback {
    /**
     * Instances come only from Factory.create, since the constructor is private.
     */
    companion object Factory {
        fun create(
            mJoinMeetingBean: IntentJoinMeetingBean?,
        ): MeetingMainFragment {
            return MeetingMainFragment(mJoinMeetingBean)
        }

    }

    private var cameraOn: Boolean = false
    private var micOn: Boolean = false

    var isFrontCamera: Boolean = false
    private var chatHistoryView: MeetingChatHistoryView? = null
    private var liveMemberView: MeetingLiveMemberView? = null
    private var liveInfoView: MeetingLiveInfoView? = null
    private val viewModel by viewModels<MeetingViewModel>()
    private var deviceManager: TXDeviceManager? = null
    private var viewModel2: LivePresenter? = null
    var joinMeetingBean: IntentJoinMeetingBean? = mJoinMeetingBean
    private var meetingMembers: MutableList<MeetingDetailsBean.Info.MeetingMembersVo>? = null
    private var isFirstEnter = false
    private var isSpeakerOn = false
    private var isPublished = false
    private var isPortrait = false
    private var trtcCloud: TRTCCloud? = null

    /**
     * The panel is created once and reused, but it is rebound on every call because
     * joinMeetingBean and isPortrait can change in between.
     */
    fun attachChatHistoryView() {
        if (chatHistoryView == null) {
            chatHistoryView = MeetingChatHistoryView(activity)
        }
        chatHistoryView?.bindData(
            joinMeetingBean,
            WeakReference(activity),
            mDataBind.mainDrawer,
            isPortrait
        )
        attachPanel(chatHistoryView)
    }

    fun showLiveMembers() {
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
        attachPanel(liveMemberView)
    }

    fun showOnlySpeakerSetting() {
        // With no attached activity, nothing is shown.
        activity?.let { showOnlySpeakerSettingPop(it) }
    }

    fun showLiveInfo() {
        if (liveInfoView == null) {
            liveInfoView = MeetingLiveInfoView(activity)
        }
        liveInfoView?.bindData(joinMeetingBean, WeakReference(activity), mDataBind.mainDrawer)
        liveInfoView?.rrRootLive = isPortrait
        attachPanel(liveInfoView)
    }

    fun toggleMicWithPermission(enabled: Boolean) {
        if (!XXPermissions.isGranted(activity, "android.permission.RECORD_AUDIO")) {
            XXPermissions.with(this).permission("android.permission.RECORD_AUDIO")
                .request(object : OnPermissionCallback {
                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                        super.onDenied(permissions, never)
                        // A permanent denial stops the system dialog from appearing again, so the
                        // app settings page is opened instead of showing a toast.
                        if (never) {
                            XXPermissions.startPermissionActivity(activity, permissions)
                        } else {
                            ToastUtils.showToast(getString2(R.string.failed_permission))
                        }
                    }

                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        // The requested state is captured from the caller, so granting applies the
                        // original toggle and not a recomputed one.
                        setMicEnabled(enabled)
                    }
                })
        } else {
            setMicEnabled(enabled)
        }
    }

    fun openCameraWithPermission() {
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
                        // Both the granted path and the already-granted path end in the same
                        // member-list refresh.
                        refreshMemberList()
                    }
                })
        } else {
            refreshMemberList()
        }
    }

    fun switchCamera() {
        // The flag is flipped before the device call. Starting from false, the first switch
        // targets the front camera.
        isFrontCamera = !isFrontCamera
        deviceManager?.switchCamera(isFrontCamera)
        ToastUtils.showShortToast(
            getString2(if (isFrontCamera) R.string.change_camera_face else R.string.change_camera_back)
        )
    }

    fun applyMeetingDetails(mMeetingBean: MeetingDetailsBean) {
        mMeetingBean.info?.let {
            // The title and speakerName are both taken from info.name. Nothing changes when info
            // is null.
            joinMeetingBean?.hostId = it.hostId
            joinMeetingBean?.speakerName = it.name
            joinMeetingBean?.joinCode = it.joinCode
            joinMeetingBean?.meetingStartTime = mMeetingBean.info.beginTime
            joinMeetingBean?.meetingTitle = it.name
            mDataBind.tvLiveTitle.text = joinMeetingBean?.meetingTitle
        }
    }

    fun onMeetingSettingChanged(isHostShare: String, isMute: String) {
        bindViews()
    }

    fun onNetworkQuality(networkQuality: TRTCCloudDef.TRTCQuality) {
        liveInfoView?.netInfoText?.text =
            NetworkQualityUtils.getQualityText(networkQuality).toString()
        liveInfoView?.netInfoImage?.setImageResource(
            NetworkQualityUtils.getQualityIcon(
                networkQuality
            )
        )
    }

    fun onStatistics(statistics: TRTCStatistics) {
        liveInfoView?.setNetDelay(statistics)
    }

    /**
     * The MeetingControlCallback dismissal asks for confirmation before sending
     * MUTE_ALL_MICROPHONES to everyone in the meeting. An absent meetingId is sent as "".
     */
    override fun onDismiss() {
        // When the fragment is detached, the top activity stands in as host for the popup. The
        // cast assumes it is a ComponentActivity.
        val activity = activity ?: ActivityUtils.getTopActivity() as ComponentActivity
        val shareScrrenPop = ShareScrrenPop(activity)
        var isCheck = false
        shareScrrenPop.selectMode(2)
        shareScrrenPop.setContentText(getString2(R.string.all_man_mute))
        shareScrrenPop.setCheckText(getString2(R.string.allow_man_cancle_mute))
        shareScrrenPop.setConfirmTextColor(R.color.main_color)
        shareScrrenPop.hideCheckLayout()
        shareScrrenPop.setConfirmText(getString2(R.string.ok))
        // isCheck is captured by both lambdas, so the confirm callback sends whatever the box held
        // at the moment of tapping.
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
        // The room is started before the observers are attached. initLiveView runs only after all
        // four observers are in place.
        startRoom()
        mViewModel.changeHostResult.observe(this) { observeJoinState(this, it) }
        mViewModel.meetingDetails.observe(this) { observeMicState(this, it) }
        mViewModel.joinResult.observe(this) { observeCameraState(this, it) }
        mViewModel.attendeeStatus.observe(this) { observeScreenState(this, it) }
        initLiveView()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class UserTopListener : CurrentUserCallback {
        /**
         * The pinned list is persisted under "PLACED_AT_AHE_TOP" and reloaded on every change, so
         * pins outlive this fragment. A missing entry starts an empty MeetingMembersListVo.
         */
        override fun onCurrentUserChanged(currentUser: MeetingDetailsBean.Info.MeetingMembersVo) {
            // The pinned users are stored and the current user is moved to their front
            val topList = KvStore.get("PLACED_AT_AHE_TOP", MeetingMembersListVo::class.java)
                ?: MeetingMembersListVo()
            if (!topList.meetingMembersVoList.isNullOrEmpty()) {
                val pinned = topList.meetingMembersVoList.find {
                    it.attendeeId == currentUser.attendeeId
                }
                if (pinned == null) {
                    topList.meetingMembersVoList.add(0, currentUser)
                } else {
                    // The lookup above matches by attendeeId, but remove relies on the member's
                    // own equality. The user is then put back at index 0, so the newest pick
                    // always leads the list.
                    topList.meetingMembersVoList.remove(currentUser)
                    topList.meetingMembersVoList.add(0, currentUser)
                }
            } else {
                val list = ArrayList<MeetingDetailsBean.Info.MeetingMembersVo>()
                list.add(0, currentUser)
                topList.meetingMembersVoList = list
            }
            KvStore.put("PLACED_AT_AHE_TOP", topList)
            // Reordering only happens once members are loaded. With an empty or null list, only
            // the stored pins change.
            if (!meetingMembers.isNullOrEmpty()) {
                var hasSpeaker = false
                meetingMembers?.forEach {
                    if (it.isSpeaker) {
                        hasSpeaker = true
                    }
                }
                // Pinned members are removed first so that re-inserting them below does not list
                // anyone twice.
                meetingMembers?.removeAll(topList.meetingMembersVoList)
                // Pinned users go after the first entry, or after the first two when a speaker is present
                meetingMembers?.addAll(if (hasSpeaker) 2 else 1, topList.meetingMembersVoList)
            }
        }
    }

    inner class MenuClickListener : PositionCallback {
        override fun onPositionSelected(position: Int) {
            when (position) {
                1 -> GlobalScope.async {
                    toggleMicWithPermission(!micOn)
                }
                2 -> GlobalScope.async {
                    openCameraWithPermission()
                }
                4 -> {
                    // The layout is switched only in speaker mode with more than two online
                    // members. A null list counts as zero.
                    if ((onlineMembers?.size ?: 0) > 2 && isSpeakerOn) {
                        (activity as MeetingActivity).changeLayoutMode(false)
                    }
                }
                5 -> {
                    // isPublished tracks whether mirroring is off. The toast and the render params
                    // both read the flipped value.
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
                    // Only the host opens the settings screen. The first time, this turns speaker
                    // mode on and fixes the orientation before launching.
                    if (currentUserId == joinMeetingBean?.hostId) {
                        if (!isSpeakerOn) {
                            isSpeakerOn = true
                            (activity as MeetingActivity).requestedOrientation = 1
                        }
                        val settingBean = MeetingSettingBean(
                            joinMeetingBean?.meetingId ?: "",
                            meetingBean?.info?.isHostShare.toString(),
                            meetingBean?.info?.isMute.toString(),
                            joinMeetingBean?.hostId ?: "",
                            joinMeetingBean?.speakerName ?: "",
                            joinMeetingBean?.meetingTitle ?: ""
                        )
                        activity?.let { MeetingSetingActivity.start(it, settingBean) }
                    } else {
                        // For anyone other than the host, this menu entry hides the video layout
                        // instead.
                        hideVideoLayout()
                    }
                }
            }
        }
    }
}

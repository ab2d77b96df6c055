package ui.meeting.main

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velrobex.meeting.R
import app.base.AppScope
import app.base.BaseVmFragment
import com.velrobex.meeting.app.binding.getString2
import app.solvalio.KvStore
import app.meeting.callback.MeetingControlCallback
import app.meeting.emoji.GroupManager
import app.meeting.emoji.ImMessageManager
import app.meeting.emoji.ImSessionManager
import app.meeting.emoji.MessageBarAnimator
import com.velrobex.meeting.app.meeting.popup.showAllMuteNotAllowedPop
import app.meeting.viewmodel.MeetingViewModel
import com.velrobex.meeting.databinding.FragmentMeetingMainBinding
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.GridEventBean
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import com.velrobex.meeting.ui.meeting.pop.view.MeetingLiveInfoView
import com.velrobex.meeting.ui.meeting.pop.view.MeetingLiveMemberView
import com.velrobex.meeting.ui.meeting.presenter.LivePresenter
import com.velrobex.meeting.ui.meeting.view.SwipeDrawer
import com.velrobex.meeting.util.ToastUtils
import com.velrobex.meeting.util.displayName
import com.velrobex.meeting.util.wieght.LiveSubVideoView
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

class MeetingMainFragment : BaseVmFragment<MeetingViewModel, FragmentMeetingMainBinding>(),MeetingControlCallback {

    private lateinit var shareTitle:Lazy<String>
    private var coroutineJob: Job? = null
     var liveInfoView: MeetingLiveInfoView? = null
    private lateinit var viewModel:Lazy<MessageBarAnimator>

    fun getMainDrawer(): SwipeDrawer = mDataBind.mainDrawer


    fun getRoomStatus():MessageBarAnimator{
       return viewModel.value
    }

    fun requestMeetingDetails() {
        mViewModel.getMeetingDetails(joinMeetingBean?.meetingId ?: "")
    }
    var trtcCloud: TRTCCloud? =null
    var deviceManager : TXDeviceManager? = null

    private var viewModel2: LivePresenter? = null

    private var meetingDetails : MeetingDetailsBean? = null


    var liveMemberView:MeetingLiveMemberView? = null
    //  加入会议参数
    private var joinMeetingBean : IntentJoinMeetingBean? = null

    //  是否使用前置摄像头
    var isFrontCamera = false
    private var cameraOn = false
    //  麦克风状态  默认为关闭
    private var allMuted = false
    
    var meetingMembers: MutableList<MeetingDetailsBean.Info.MeetingMembersVo>? = mutableListOf()
    lateinit var mutedUserIds:MutableList<String>
    lateinit var memberIds:MutableList<String>
    lateinit var audioUserIds:MutableList<String>
    lateinit var subVideoViews:MutableList<LiveSubVideoView>
    lateinit var currentUserId:String

    lateinit var bigScreenId:String
    lateinit var smallScreenId:String
    lateinit var lastBigScreenUserId: String
    lateinit var inviteCode:String
    lateinit var allMembers:MutableList<MeetingDetailsBean.Info.MeetingMembersVo>
    var isAllMuted = false
    var isCameraOn = false
    var isPortrait = false  // 是否竖屏

    /**
     * 退出会议并释放资源
     * @param isCloseMeeting true：结束会议；false：离开会议
     */
    fun exitMeeting(isCloseMeeting: Boolean) {
        // The activity is cast without a null check, so this must run while the fragment is
        // attached. Screen capture is stopped before the room is left.
        if ((activity as MeetingActivity).isScreenCapturing()) {
            (activity as MeetingActivity).stopScreenCapture()
        }
        // Closing dismisses the group for everyone, while leaving only quits it. A missing join
        // bean sends an empty meeting id.
        if (isCloseMeeting) {
            GroupManager.dismissGroup(joinMeetingBean?.meetingId ?: "")
        } else {
            GroupManager.quitGroup(joinMeetingBean?.meetingId ?: "")
        }
        // Audio and preview are stopped before exitRoom. The listener is then cleared so no TRTC
        // callback reaches this fragment after it is finished.
        if (trtcCloud != null) {
            trtcCloud?.stopLocalAudio()
            trtcCloud?.stopLocalPreview()
            trtcCloud?.exitRoom()
            trtcCloud?.setListener(null)
        }
        // Nulling the field and destroying the shared instance means a later startRoom obtains a
        // fresh instance.
        trtcCloud = null
        TRTCCloud.destroySharedInstance()
        // Only the first sub view holds a listener here. The size check avoids an index error on
        // an empty list.
        if (subVideoViews.size > 0) {
            subVideoViews[0].setLiveSubViewListener(null)
        }
        coroutineJob?.cancel()
        coroutineJob = null
        ImMessageManager.release()
        ImSessionManager.release()
        GroupManager.clear()
        KvStore.remove("PLACED_AT_AHE_TOP")
        viewModel2?.release()
        activity?.finish()
    }

    fun leaveMeeting(){
        // This is true only when details are loaded and isHostShare is 0. Missing details give
        // false.
        val isClickClipboard = if(meetingDetails?.info?.let{it.isHostShare ==0} == true) true else false
        liveInfoView?.hasClickClipboard = isClickClipboard
    }

    fun getJoinMeetingBean(): IntentJoinMeetingBean? {
        return joinMeetingBean
    }
    /**
     * allMuted is set to true when local audio is started in setMicEnabled, so this reads true
     * while the mic is on.
     */
    val isMicOn get() = allMuted

    /**
     * 检测是否开启摄像头
     */
    fun isCameraSettingOn(): Boolean {
        // `!!` throws if the stored value comes back null.
        return KvStore.getBoolean("camera_key")!!;
    }

    /**
     * 检测是否开启麦克风
     */
    fun isMicrophoneSettingOn(): Boolean {
        return KvStore.getBoolean("microphone_key")!!;
    }

    /**
     * 检测是否开启扬声器
     */
    fun isSpeakerSettingOn(): Boolean {
        return KvStore.getBoolean("speaker_key")!!;
    }

    fun findMemberById(currentId: String): MeetingDetailsBean.Info.MeetingMembersVo? {
        // A null or empty member list returns null without searching.
        if (meetingMembers.isNullOrEmpty()) return null

        return meetingMembers?.find { it.attendeeId == currentId }
    }

    fun getMemberCount(): Int {
       return allMembers.size
    }

    val isRoomActive:Boolean get()= getRoomStatus().isShown

    fun getShareTitle(): String {
        return shareTitle.value
    }

    /**
     * 开始直播 - 先判断参数是否合法 -会议ID是不是为空
     */
    fun startRoom() {
       // A null bean or an empty meeting id shows a toast and never enters a room.
       if( joinMeetingBean == null || TextUtils.isEmpty(joinMeetingBean?.meetingId)) {
           ToastUtils.showShort(getString2(R.string.meeting_id_failed))
           return
       }
        //开启trtc实际视频通话
        //1. 获取trtc实例
        if (trtcCloud == null) {
            trtcCloud = TRTCCloud.sharedInstance(AppScope.getAppContext())
        }
        //2. 获取设备管理器
        trtcCloud?.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE)
        // Volume callbacks arrive every 300 ms.
        trtcCloud?.enableAudioVolumeEvaluation(300, true);
        deviceManager = trtcCloud?.deviceManager
        val trtcParams = createTrtcParams()
        // The listener is set before enterRoom so the enter-room callbacks are not missed.
        setTrtcListener()
        //3. 开始进入房间
        trtcCloud?.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE)
    }

    fun setMemberRole(positionUser: MeetingDetailsBean.Info.MeetingMembersVo) {
        mViewModel.updateMemberRole(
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
            activity?.let { showAllMuteNotAllowedPop(it) }
            return
        }
        val indexOf = audioUserIds.indexOf(currentUserId)
        if (allMuted) {
            allMuted = false
            // Audio is muted before it is stopped, and when turning on it is unmuted before it is
            // started.
            trtcCloud?.muteLocalAudio(true)
            trtcCloud?.stopLocalAudio()
            mDataBind.bottomBar
                .findViewById<ImageView>(R.id.img_live_audio).setImageResource(
                    com.velrobex.meeting.R.mipmap.icon_live_audio_close
                )
            mDataBind.bottomBar.findViewById<TextView>(R.id.tv_audio).text =
                getString2(R.string.live_audio)
            // The user is removed only if present, so a repeated toggle-off cannot hit index -1.
            if (indexOf != -1) {
                audioUserIds.removeAt(indexOf)
            }
            ToastUtils.showLong(getString2(R.string.micro_is_close))
        } else {
            allMuted = true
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
            if (!allMuted) com.velrobex.meeting.R.mipmap.icon_live_audio_white_close else com.velrobex.meeting.R.mipmap.icon_live_audio_white
        )
        //通知宫格视图更新麦克风状态
        EventBus.getDefault().post(
            GridEventBean(
                currentUserId,
                isCameraOn(currentUserId),
                allMuted,
                null,
                isFrontCamera
            )
        )
        updateBottomUserInfo()

        // The server state is updated only when a member list exists. The adapter refresh still
        // runs.
        if (meetingMembers != null) {
            mViewModel.updateMicState(currentUserId,allMuted,meetingMembers!!)
        }
        refreshMemberList2()
    }

    fun refreshMemberList(){


        // The camera cannot be toggled while the screen is being shared.
        if ((activity as MeetingActivity).isScreenCapturing()) {
            ToastUtils.showShort(getString2(R.string.current_share_screen))
            return
        }
        // The index is taken once before the branches. Each branch removes the current user from
        // memberIds only if found.
        val indexOf = memberIds.indexOf(currentUserId)
        if (cameraOn) {
            cameraOn = false
            // In the big slot, the avatar and name replace the video. In the small slot, only the
            // mute overlay is shown.
            if (bigScreenId == currentUserId) {
                mDataBind.clCenterHead.visibility = View.VISIBLE
                if (indexOf != -1) {
                    memberIds.removeAt(indexOf)
                }
                val currentAvatar =
                    findMemberById(bigScreenId)
                mDataBind.centerAvatar.setData(
                    currentAvatar?.avatar, currentAvatar?.attendeeName?:"" )
                mDataBind.ImgCenterMe.visibility =
                    if (bigScreenId == currentUserId) View.VISIBLE else View.GONE

                mDataBind.tvCenterUserName.text =findMemberById(bigScreenId)?.attendeeName?:""

            }else if (currentUserId == smallScreenId ) {
                subVideoViews[0].isMuteVideoVisiable = true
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
            setBlackBackground(false)

            mDataBind.bottomBar.findViewById<ImageView>(R.id.img_live_camre)
                .setImageResource(com.velrobex.meeting.R.mipmap.icon_live_close_camre)
            mDataBind.bottomBar.findViewById<TextView>(R.id.tv_camre).text =
                getString2(R.string.live_camre_open)
            ToastUtils.showLong(getString2(R.string.camera_is_close))

        } else {
            cameraOn = true

            // The preview target follows the user's slot: the main view, the first sub view (which
            // must exist), or lsvNotScrren.
            if (bigScreenId == currentUserId) {
                trtcCloud?.startLocalPreview(isFrontCamera, mDataBind.liveViewMain)
                mDataBind.clCenterHead.visibility = View.GONE
            } else if (  currentUserId == smallScreenId) {
                trtcCloud?.startLocalPreview(isFrontCamera, subVideoViews[0].videoView)
                subVideoViews[0].isMuteVideoVisiable = false
            }else {

                trtcCloud?.startLocalPreview(isFrontCamera, mDataBind.lsvNotScrren.videoView)
            }
            mDataBind.bottomBar.findViewById<ImageView>(R.id.img_live_camre)
                .setImageResource(com.velrobex.meeting.R.mipmap.icon_live_open_camre)
            mDataBind.bottomBar.findViewById<TextView>(R.id.tv_camre).text =
                getString2(R.string.live_camre_close)
            addMember(currentUserId)

            ToastUtils.showLong(getString2(R.string.camera_is_open))
        }
        updateBottomUserInfo()
        //通知宫格视图更新摄像头状态
        EventBus.getDefault().post(
            GridEventBean(
                currentUserId,
                isCameraOn(currentUserId),
                allMuted,
                null,
                isFrontCamera
            )
        )
        refreshGridMembers()
        if (meetingMembers != null) {
            mViewModel.updateCameraState(currentUserId ,cameraOn,meetingMembers!!)
        }
        refreshMemberList2()
    }
    fun refreshMemberList2(){
        liveMemberView?.memberRecyclerAdapter?.notifyDataSetChanged()
    }

    fun restoreScreenLayout(){
        // The screens are swapped back only when isCameraOn is false. The flag is cleared in every
        // case.
        if (!isCameraOn) {
            lastBigScreenUserId = ""
            inviteCode = ""
            swapScreens(
                bigScreenId, smallScreenId
            )
        }
        isCameraOn = false
    }

    /**
     * 展示是否共享屏幕
     */
    fun showScreenShareTip(userId:String?){
        // A user id is added once. A null id not already in the list makes `!!` throw.
        if (mutedUserIds.indexOf(userId) == -1)  mutedUserIds.add(userId!!)
       mDataBind.mLeftShareLayout.visibility = View.VISIBLE
        mDataBind.mLeftShareLayout.findViewById<TextView>(R.id.tvLeftShareScrren).text =  String.format( getString2(R.string.you_are_shareing_screen),
            displayName(userId ?: "", joinMeetingBean?.speakerName?:"")
            )
        setUserCameraState(true, userId)
    }
}

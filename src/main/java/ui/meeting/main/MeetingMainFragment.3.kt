package ui.meeting.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.base.BaseVmFragment
import app.meeting.callback.MeetingControlCallback
import com.blankj.utilcode.util.ToastUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.FragmentMeetingMainBinding
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import com.velrobex.meeting.ui.meeting.pop.view.MeetingChatHistoryView
import com.velrobex.meeting.ui.meeting.pop.view.MeetingLiveInfoView
import com.velrobex.meeting.ui.meeting.pop.view.MeetingLiveMemberView
import com.velrobex.meeting.util.wieght.LiveSubVideoView
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.trtc.TRTCCloud
import ext.getColor
import ext.observeState
import kotlinx.coroutines.Job
import presenter.LivePresenter
import state.UiState
import u2ceu2cb.u2bd_2
import app.solvalio.KvStore
import app.meeting.viewmodel.MeetingViewModel

class MeetingMainFragment private constructor(var mJoinMeetingBean: IntentJoinMeetingBean?) : BaseVmFragment<MeetingViewModel,FragmentMeetingMainBinding>(), MeetingControlCallback {

    private var isFrontCamera = true
    private var cameraOn = true //摄像头状态
    private var allMuted = true//全员静音状态
    private val viewModel by lazy { getAppViewModel<MeetingViewModel>() }
    private var meetingMembers: MutableList<MeetingDetailsBean.Info.MeetingMembersVo>? = mutableListOf()
    private var coroutineJob: Job? = null
    private var trtcCloud: TRTCCloud? = null
    private var deviceManager: TXDeviceManager? = null
    private var subVideoViews = mutableListOf<LiveSubVideoView>()
    private var memberIds = mutableListOf<String>()
    private var audioUserIds = mutableListOf<String>()
    private var currentUserId = ""
    private val shareTitle: String by lazy {
        // Read once on first access and kept; later login changes are not picked up, and it is
        // empty when no login name is loaded yet.
        appViewModel.loginInfo.value?.info?.name ?: ""
    }

    private var currentAttendeeName = ""
    private var currentAttendeeId = ""
    private var currentLookTaTime = 0L
    private var lastLookTaTime = 0L
    private var lastClickTime = 0L
    private var lastUpdateTime = 0L
    private var bigScreenId = ""
    private var smallScreenId = ""
    private var outOfMeeting = false;
    private var hasJoined = false;
    private var allMembers: MutableList<MeetingDetailsBean.Info.MeetingMembersVo> = mutableListOf()
    private var isInMeeting = true
    private var isFirstLoad = true
    private var isFirstUpdate = true

    private fun postOpenMainDrawer() {
        //抽屉打开
        Handler(Looper.getMainLooper()).post {
            openMainDrawer()
        }
    }

    private fun openMainDrawer() {
        //抽屉打开
        binding.mainDrawer.openDrawer(4)
    }

    private fun observeJoinState(state: UiState<MeetingDetailsBean>) {
        observeState(
            state,
            onSuccess = { e ->
                meetingDetails = e
            },
            onError = { e ->
                ToastUtils.showLong(e.error)
            }
        )
    }

    private var isMicListenerBinded = false
    private var chatHistoryView : MeetingChatHistoryView? = null
    private var liveMemberView : MeetingLiveMemberView? = null
    private var liveInfoView : MeetingLiveInfoView? = null

    // 点击关闭提示条，并记住本会议已关闭
    private var closeTipsSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            binding.rlHintTips.visibility = View.GONE
            // The key is per meeting, so closing the tip here leaves other meetings' tips shown; a
            // null bean gives the key suffix "null".
            KvStore.put("HAS_CLOSE_TIPS_" + mJoinMeetingBean?.meetingId, true)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = getColor(R.color.fabe46)
            ds.isUnderlineText = false
        }
    }

    private var mutedUserIds = mutableListOf<String>()

    // 麦的状态
    private fun observeMicState(state: UiState<Boolean>) {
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
                ToastUtils.showLong(e.error)
            }
        )
    }

    // 摄像头的状态
    private fun observeCameraState(state: UiState<Boolean>) {
        observeState(
            state,
            onSuccess = { e ->
                cameraOn = !cameraOn
                if (cameraOn) {
                    // 开启摄像头
                    trtcCloud?.startLocalPreview(isFrontCamera, binding.bigView)
                } else {
                    // 关闭摄像头
                    trtcCloud?.stopLocalPreview()
                }
            },
            onError = { e ->
                ToastUtils.showLong(e.error)
            }
        )
    }

    // 屏幕的状态
    private fun observeScreenState(state: UiState<Boolean>) {
        observeState(
            state,
            onSuccess = { },
            onError = { e ->
                ToastUtils.showLong(e.error)
            }
        )
    }

    //是否是竖屏？
    private var isPortrait = true
    var isCenterHidden = false;
    private var lastBigScreenUserId = ""

    companion object {
        /**
         * The constructor is private, so instances are made only here.
         */
        fun create2(mJoinMeetingBean: IntentJoinMeetingBean?): MeetingMainFragment =
            MeetingMainFragment(mJoinMeetingBean)
    }

    private var meetingDetails: MeetingDetailsBean? = null
    var isLocalVideoOn = false
    var isBlackBackground = false
    private var viewModel2: LivePresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second call runs only when the first returns false for this fragment, so repeated
        // creation never repeats it; onDestroy makes the matching call with the same instance.
        if (!u2bd_2.ˆ().ـ(this)) {
            u2bd_2.ˆ().ⁱ(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        u2bd_2.ˆ().ᐧᐧ(this)
    }
}

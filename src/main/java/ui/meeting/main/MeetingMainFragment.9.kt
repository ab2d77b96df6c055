package ui.meeting.main

import android.content.pm.ActivityInfo
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.base.BaseVmFragment
import app.binding.getColor
import app.binding.getString2
import app.solvalio.KvStore
import app.meeting.callback.MeetingControlCallback
import app.meeting.live.LivePresenter
import app.meeting.live.LiveSubView
import app.meeting.viewmodel.MeetingViewModel
import com.blankj.utilcode.util.u2c8u2c8_2
import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.FragmentMeetingMainBinding
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import com.velrobex.meeting.util.wieght.LiveSubVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MeetingMainFragment:BaseVmFragment<MeetingViewModel, FragmentMeetingMainBinding>(), MeetingControlCallback {

    private var trtcCloud: TRTCCloud? = null

    private var livePresenter: LivePresenter? = null

    private var joinMeetingBean: IntentJoinMeetingBean? = null

    private val viewModel: MeetingViewModel by activityViewModels<MeetingViewModel>()

    private var subVideoViews: List<LiveSubVideoView> = emptyList()


    private fun bindSubViewListeners() {
        for (index in subVideoViews.indices) {
            subVideoViews[index].setLiveSubViewListener(object : LiveSubView.LiveSubViewListener {
                override fun onClick() {
                    setMeetingClosed(!isMeetingClosed())
                    // Name and title trade places through a temporary.
                    val lastMeetingName = getMeetingName()
                    setMeetingName(getMeetingTitle())
                    setMeetingTitle(lastMeetingName)
                    // The swap above must run first, so this checks the mute state of the user now
                    // under getMeetingName.
                    if (forwardIsUserMuted(getMeetingName())) {
                        forwardSetBlackScreen(true)
                    } else {
                        forwardSetBlackScreen(false)
                    }
                    //交换之前bigScreen用户和子View中的用户
                    forwardSwapScreens(getMeetingName(), getMeetingTitle())
                }
            })
        }
    }

    private var currentUserId: String = ""
    private var bigScreenId: String = ""
    private var smallScreenId: String = ""
    private var lastBigScreenUserId = ""
    private var inviteCode: String = ""
    private var allMembers = listOf<MeetingDetailsBean.Info.MeetingMembersVo>()
    private var isPortrait = false

    private var hintClickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            mDataBind.rlHintTips.visibility = View.GONE
        }
    }

    private fun setMeetingStatusButtons(isOpen: Boolean, userId: String) {
        // The "close share" state shows only when the current user is the one sharing and sharing
        // is open.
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
        // The key is per meeting. A null meetingId still builds a key, ending in "null".
        val hasClose = KvStore.getBoolean("HAS_CLOSE_TIPS_" + joinMeetingBean?.meetingId)
        // hasClose == true treats a missing (null) value as not closed, so the tips show.
        mDataBind.rlHintTips.visibility = if (hasClose == true) View.GONE else View.VISIBLE
        val spanStr = SpannableString(getString2(R.string.meeting_hint_tips))
        val ss = ForegroundColorSpan(getColor(R.color.fabe46))
        // The hint text must contain the dot_not_hint string. If it does not, indexOf returns -1
        // and setSpan throws.
        val s = spanStr.indexOf(getString2(R.string.dot_not_hint))
        // The colour and the click span both cover from that phrase to the end of the text.
        spanStr.setSpan(ss, s, spanStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(hintClickSpan, s, spanStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDataBind.tvHintTips.text = spanStr
        // Without LinkMovementMethod, the ClickableSpan never receives taps.
        mDataBind.tvHintTips.movementMethod = LinkMovementMethod.getInstance()
        val imgHintClose = mDataBind.imgHintClose
        val onHintCloseClick: (View) -> Unit = {
            mDataBind.rlHintTips.visibility = View.GONE
        }
        // Without a lifecycle scope, fall back to a plain click listener
        val coroutineScope: LifecycleCoroutineScope? =
            imgHintClose.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
        if (coroutineScope == null) {
            imgHintClose.setOnClickListener { onHintCloseClick(it) }
        } else {
            // The owner is looked up again below with !!. If the view has detached since the first
            // lookup, the exception lands here.
            try {
                callbackFlow {
                    imgHintClose.setOnClickListener { trySend(it) }
                    // When the lifecycle scope is cancelled, the listener is removed, so the view
                    // does not keep the flow's callback.
                    awaitClose { imgHintClose.setOnClickListener(null) }
                }.onEach { onHintCloseClick(imgHintClose) }
                    .launchIn(imgHintClose.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
            } catch (e: Exception) {
                u2c8u2c8_2.`ـ`("view\u83b7\u53d6lifecycleOwner\u4e3anull,\u53ef\u80fd\u5df2detach")
                e.printStackTrace()
            }
        }
    }

    //刷新大屏和小屏用户
    private fun refreshBigAndSmallScreenUsers() {
        // Clear remembered ids whose member has left, so computeScreenUsers is never handed a
        // departed user.
        if (allMembers.none { it.attendeeId == lastBigScreenUserId }) {
            lastBigScreenUserId = ""
        }
        if (allMembers.none { it.attendeeId == inviteCode }) {
            inviteCode = ""
        }
        val screenUsers = viewModel.computeScreenUsers(allMembers, joinMeetingBean?.hostId, lastBigScreenUserId, inviteCode)
        bigScreenId = screenUsers.bigScreenUserId
        smallScreenId = screenUsers.smallScreenUserId
    }

    /**
     * 设置视频编码参数和屏幕方向
     */
    private fun applyVideoEncoderAndOrientation() {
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
            // The encoder mode and the activity orientation below both follow isPortrait, so they
            // stay in step.
            videoResolutionMode = if (isPortrait) TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT else TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE
        }
        trtcCloud?.setVideoEncoderParam(param)
        (activity as MeetingActivity).requestedOrientation = if (isPortrait)
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

}

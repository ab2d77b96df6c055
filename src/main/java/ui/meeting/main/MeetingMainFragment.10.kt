package ui.meeting.main

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import app.base.BaseVmFragment
import app.binding.getString2
import app.click.setLifecycleClick
import app.click.setThrottledClick
import app.meeting.callback.MeetingControlCallback
import app.meeting.popup.showCloseShareScreenPop
import app.meeting.popup.showStartShareScreenPop
import app.meeting.viewmodel.MeetingViewModel
import app.util.ToastUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.FragmentMeetingMainBinding
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import com.velrobex.meeting.ui.meeting.pop.view.MeetingLiveInfoView
import com.velrobex.meeting.ui.meeting.pop.view.MeetingLiveMoreView
import com.velrobex.meeting.ui.meeting.view.SwipeDrawer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.drawer.DrawerScrollListener
import ui.meeting.presenter.LivePresenter

class MeetingMainFragment(mJoinMeetingBean: IntentJoinMeetingBean?) :
    BaseVmFragment<MeetingViewModel, FragmentMeetingMainBinding>(), MeetingControlCallback {

    companion object {
        fun newInstance(mJoinMeetingBean: IntentJoinMeetingBean?): MeetingMainFragment {
            return MeetingMainFragment(mJoinMeetingBean)
        }
    }

    var liveInfoView: MeetingLiveInfoView? = null
    var livePresenter: LivePresenter? = null
    val joinMeetingBean: IntentJoinMeetingBean? = mJoinMeetingBean
    var isAllMuted = false

    fun bindViews() {
        // Status bar colour follows the drawer state
        mDataBind.mainDrawer
                .setOnDrawerChange(object : DrawerScrollListener {
                    // Only drawer states 5 and 6 restyle the status bar, tinting it color_7f and
                    // white respectively; other states leave it as it is. In both cases
                    // isSpeakerOn picks between the keyboard-style bar and the hidden status bar.
                    override fun onDrawerChange(view: SwipeDrawer?, state: Int, progress: Float) {
                        if (state == 5) {
                            if (isSpeakerOn) {
                                (activity as MeetingActivity).immersionBarForKeyBoard(R.color.color_7f)
                            } else {
                                (activity as MeetingActivity).immersionBarHideStatusBar(R.color.color_7f)
                            }
                        } else if (state == 6) {
                            if (isSpeakerOn) {
                                (activity as MeetingActivity).immersionBarForKeyBoard(R.color.white)
                            } else {
                                (activity as MeetingActivity).immersionBarHideStatusBar(R.color.white)
                            }
                        }
                    }
                })
        mDataBind.tvCloseLive.setLifecycleClick {
            // Portrait is forced before any leave prompt is shown. The flag is only set when it is
            // not already set.
            if (!isSpeakerOn) {
                isSpeakerOn = true
                (activity as MeetingActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // Only the host gets the leave dialog and everyone else gets the share-leave pop. A
            // null join bean yields a null hostId here.
            if (joinMeetingBean?.hostId == currentUserId) {
                (activity as MeetingActivity).showLeaveDialog()
            } else {
                (activity as MeetingActivity).showShareLeavePop()
            }
        }
        mDataBind.imgRotate.setLifecycleClick {
            isSpeakerOn = !isSpeakerOn
            dismissPopups()
        }
        mDataBind.imgUserSpeek.setLifecycleClick {
            toggleUserSpeak()
        }

        mDataBind.imgVoice.setThrottledClick(1500) {
            // One flag drives the icon, the audio route and the toast, so all three switch
            // together on each tap. Taps are throttled to 1500 ms.
            isLocalVideoOn = !isLocalVideoOn
            mDataBind.imgVoice.setImageResource(if (isLocalVideoOn) R.mipmap.icon_live_voice else R.mipmap.icon_meeting_recevier)
            trtcCloud?.setAudioRoute(if (!isLocalVideoOn) 1 else 0)
            ToastUtils.show(getString2(if (isLocalVideoOn) R.string.change_voice_speaker else R.string.change_voice_receiver))
        }
        mDataBind.imgCamera.setThrottledClick(1500) {
            if (!(activity as MeetingActivity).isScreenCapturing) {
                stopScreenShare()
            } else {
                ToastUtils.show(getString2(R.string.not_channge_camera))
            }
        }

        mDataBind.bottomBar.findViewById<RelativeLayout>(R.id.llAudio).setLifecycleClick {
            //音频控制
            toggleUserSpeak()
        }
        mDataBind.bottomBar.findViewById<RelativeLayout>(R.id.llCamera).setLifecycleClick {
            //视频控制
            startScreenShare()
        }
        mDataBind.liveViewMain.setLifecycleClick {
            refreshLayout()
        }
        mDataBind.ccTitle.setLifecycleClick {
            resetVideoState()
        }
        //更多按钮
        mDataBind.bottomBar.findViewById<LinearLayout>(R.id.llMore).setLifecycleClick {
            MeetingLiveMoreView(activity).run {
                // The member count is read once, when the menu opens.
                setUpView(
                    joinMeetingBean?.hostId ?: "",
                    onlineMembers.size,
                    WeakReference(activity),
                    mDataBind.mainDrawer,
                    isSpeakerOn,
                    MenuClickListener()
                )
                showMoreView(this)
            }
        }
        //屏幕共享
        mDataBind.bottomBar.findViewById<LinearLayout>(R.id.llShareScreen).visibility = View.VISIBLE
        mDataBind.bottomBar.findViewById<LinearLayout>(R.id.llShareScreen).setLifecycleClick {
            // Portrait is locked before the start-share pop opens. The overlay permission request
            // is handed this fragment.
            if (!(activity as MeetingActivity).isScreenCapturing) {
                lockPortrait()
                activity?.run {
                    showStartShareScreenPop(
                        this,
                        OverlayPermissionRequester(this@MeetingMainFragment)
                    )
                }
            } else {
                activity?.run {
                    showCloseShareScreenPop(
                        this,
                        MeetingScreenCaptureController(this@MeetingMainFragment)
                    )
                }
            }
        }
        mDataBind.bottomBar.findViewById<LinearLayout>(R.id.llMember).setLifecycleClick {
            //成员按钮
            showSettings()
        }
        //点击开启聊天
        mDataBind.rlMeessage.setLifecycleClick {
            mDataBind.llBottomChatView.visibility = View.VISIBLE
            // The IO launch does no work itself; the chat view is updated on the main thread, and
            // lifecycleScope drops the call if the fragment is destroyed first.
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
                    ui.meeting.dialog.MeetingEmojiDialog.clicekEmijo = true
                }
            }
        }
        // Passing null still marks the panel clickable, so taps inside it are consumed instead of
        // falling through to the views beneath it.
        mDataBind.llBottomChatView.setOnClickListener(null)

    }

}

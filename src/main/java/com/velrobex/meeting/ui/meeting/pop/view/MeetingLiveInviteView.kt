/*
 * A pull-up panel, inflated from a layout, offers two invite actions: copying a formatted invite
 * text to the clipboard, and opening the invite-people screen or a host-only popup. Callers
 * configure it through initData, which stores the meeting data, the activity reference and the
 * drawer, then wires the clicks and sizes the layout for the orientation. Each click is turned
 * into a callbackFlow that is collected in the activity's lifecycle scope, or else the view
 * tree's. When the scope ends, the listener is cleared; with no scope at all, a plain listener is
 * set. Both actions close the shared SwipeDrawer.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.AppConfig
import app.base.AppScope.appViewModel
import app.binding.getString2
import app.meeting.popup.showOnlyHostInviteOaPop
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.InvitePeopleActivity
import com.velrobex.meeting.ui.home.bean.MeetingInviteBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import com.velrobex.meeting.ui.meeting.view.SwipeDrawer
import com.noober.background.view.BLView
import com.ruffian.library.widget.RRelativeLayout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.util.ToastUtils
import util.copyToClipboard
import util.dpToPx
import util.dpToPxFloat
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

class MeetingLiveInviteView : FrameLayout {
    /**
     * Each constructor applies !! to the context, so passing null throws a NullPointerException
     * before inflation.
     */
    constructor(context: Context?) : this(context!!, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context!!, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.bottom_dialog_live_invite, this)
    }
    /**
     * Held weakly, so every use goes through get(); once the activity is collected, copying,
     * navigation and popups silently do nothing.
     */
    private var activityRef: WeakReference<ComponentActivity>?=null
    private var swipeDrawer: SwipeDrawer?=null
    private var joinMeetingBean: IntentJoinMeetingBean?=null
    private var inviteBean: MeetingInviteBean?=null
    private val inviteLinkLayout: LinearLayout by lazy {
        findViewById(R.id.llInviteLink)
    }
    private val inviteOaLayout: LinearLayout by lazy {
        findViewById(R.id.llInviteOA)
    }
    private val marginLayout: LinearLayout by lazy {
        findViewById(R.id.llMarginView)
    }
    private val rootLayout: RRelativeLayout by lazy {
        findViewById(R.id.rrRootLiveInvite)
    }
    private val topView: BLView by lazy {
        findViewById(R.id.view)
    }

    /**
     * Portrait rounds one pair of corners by 12dp and shows the top handle view. Landscape rounds
     * a different pair, hides the handle and adds a 20dp top margin.
     */
    private fun setRrRootLive(isPortrait:Boolean){
        val layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        if (isPortrait) {
            rootLayout.helper.setCornerRadius(dpToPxFloat(12f), dpToPxFloat(12f), 0f, 0f)
            topView.visibility=VISIBLE
        } else {
            rootLayout.helper.setCornerRadius(dpToPxFloat(12f), 0f, 0f, dpToPxFloat(12f))
            topView.visibility=GONE
            layoutParams.topMargin=dpToPx( 20)
        }
        //获取自身高度，然后设置高度让页面时居中显示
        marginLayout.measure(0,0)
        layoutParams.height=marginLayout.measuredHeight+dpToPx( 30)
        layoutParams.gravity=Gravity.CENTER_VERTICAL
        marginLayout.layoutParams=layoutParams
    }
    fun bindClickListeners() {
        // Missing login or speaker names become empty strings, while the start time, join code and
        // meeting id are passed to String.format as they are. The link appends the meeting id as
        // the id query parameter of the configured base URL.
        val onInviteLinkClick: (View) -> Unit = {
            val content = getString2(R.string.str_invite_link_content)
            val loginBean = appViewModel.loginInfo.value
            val inviteLinkContent = String.format(
                content,
                loginBean?.info?.name ?: "",
                joinMeetingBean?.speakerName ?: "",
                joinMeetingBean?.meetingStartTime,
                joinMeetingBean?.joinCode,
                "${AppConfig.joinLinkBaseUrl}?id=${joinMeetingBean?.meetingId}"
            )
            val flag = activityRef?.get()?.let {
                copyToClipboard(it, inviteLinkContent)
            }
            if (flag == true) {
                ToastUtils.show(getString2(R.string.link_copy_succ), Gravity.CENTER)
            }
            swipeDrawer?.close()
        }

        inviteLinkLayout.apply {
            // Without any lifecycle scope, fall back to a plain click listener
            val lifecycleScope =activityRef?.get()?.lifecycleScope?:kotlin.run {
                val scope=findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?:kotlin.run {
                    inviteLinkLayout.setOnClickListener(onInviteLinkClick)
                    return@apply
                }
                scope
            }
            try {
                // Each click is offered to the channel only while it is open, so clicks after the
                // scope is cancelled are dropped. onEach hands the layout itself, not the emitted
                // view, to the handler.
                callbackFlow {
                    setOnClickListener {
                        if (!isClosedForSend) {
                            try {
                                trySend(it).isSuccess
                            } catch (e: CancellationException) {
                            }
                        }
                    }
                    // Suspends the producer until the collecting scope is cancelled, then removes
                    // the listener so the view no longer references the closed channel.
                    awaitClose { setOnClickListener(null) }
                }.onEach { onInviteLinkClick(this) }.launchIn(lifecycleScope)
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        }
        val onInviteOaClick: (View) -> Unit = {
            val loginBean = appViewModel.loginInfo.value
            val userId = loginBean?.info?.id
            if (userId == joinMeetingBean?.hostId || !hasClickClipboard) {
                activityRef?.get()?.let { activity ->
                    inviteBean?.let {
                        (activityRef?.get() as MeetingActivity).lockPortrait()
                        InvitePeopleActivity.start(activity, it)
                        swipeDrawer?.close()
                    }

                }
            }else{
                activityRef?.get()?.let { activity ->
                    activity.showOnlyHostInviteOaPop()
                }
                swipeDrawer?.close()

            }

        }
        inviteOaLayout.apply {
            val lifecycleScope =activityRef?.get()?.lifecycleScope?:kotlin.run {
                val scope=findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?:kotlin.run {
                    inviteOaLayout.setOnClickListener(onInviteOaClick)
                    // This plain return exits bindClickListeners entirely; nothing follows it in
                    // the method.
                    return
                }
                scope
            }
            try {
                callbackFlow {
                    setOnClickListener {
                        if (!isClosedForSend) {
                            try {
                                trySend(it).isSuccess
                            } catch (e: CancellationException) {
                            }
                        }
                    }
                    awaitClose { setOnClickListener(null) }
                }.onEach { onInviteOaClick(this) }.launchIn(lifecycleScope)
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        }
    }
    private var hasClickClipboard=true
    fun setHasClickClipboard(hasClipboard: Boolean) {
        hasClickClipboard = hasClipboard
    }
    /**
     * Fields are assigned before bindClickListeners because the scope lookup reads activityRef at
     * bind time, while the handlers read the beans when clicked. Calling initData again adds a new
     * collector in the same scope.
     */
    fun initData(
        mJoinMeetingBean: IntentJoinMeetingBean?,
        activity: WeakReference<ComponentActivity>,
        mDrawer: SwipeDrawer,
        isPortrait: Boolean,
        mMeetingInviteBean: MeetingInviteBean
    ) {
        joinMeetingBean = mJoinMeetingBean
        activityRef = activity
        swipeDrawer = mDrawer
        inviteBean=mMeetingInviteBean
        bindClickListeners()
        setRrRootLive(isPortrait)
    }
}

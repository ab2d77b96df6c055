/*
 * Shows a summary once a meeting has ended: the host, start and end dates and times, the duration,
 * and how many members attended or did not. The meeting id comes in through the launching intent
 * and is passed to MeetingViewModel. initView observes the details state, and initData starts the
 * request and wires the exit button. Leaving either logs out and returns to login when a user id
 * is stored, or notifies the main screen over EventBus and opens MainActivity.
 */
package com.velrobex.meeting.ui.meeting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.binding.getString2
import app.binding.handleState as handleRequest
import app.solvalio.CommonUtils
import app.solvalio.KvStore
import app.solvalio.clearLoginInfo
import app.solvalio.clearTokenInfo
import app.meeting.emoji.ImSessionManager
import app.meeting.viewmodel.MeetingViewModel
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.ActivityMeetingEndingBinding
import com.velrobex.meeting.ui.home.MainActivity
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.home.bean.NotifyMainBean
import com.velrobex.meeting.ui.login.LoginActivity
import com.velrobex.meeting.R
import app.util.ToastUtils
import util.ActivityIntentUtils
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.CancellationException

class MeetingEndingActivity :
    BaseActivity<MeetingViewModel, ActivityMeetingEndingBinding>() {

    /**
     * Read once from the intent. It is null when the extra is missing, which skips the details
     * request.
     */
    private val meetingId by lazy {
        ActivityIntentUtils.getString(
            intent, EXTRA_MEETING_ID, null
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Hardware back always goes to MainActivity, even when a user id is stored, unlike the
        // on-screen button, which may log out.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(NotifyMainBean(isNotify = true))
            startActivity(Intent(this@MeetingEndingActivity, MainActivity::class.java))
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object MeetingEndingLauncher {
        /**
         * The same key is used by start() to write the id and by meetingId to read it.
         */
        private const val EXTRA_MEETING_ID = "defaultIntent8"

        /**
         * Launch through this function so the id is stored under the key meetingId reads.
         */
        fun start(
            activity: ComponentActivity,
            meetingId: String
        ) {
            val intent = Intent(
                activity,
                MeetingEndingActivity::class.java
            )
            intent.putExtra(EXTRA_MEETING_ID, meetingId)
            activity.startActivity(intent)
        }

    }

    override fun initView() {
        super.initView()
        // The success branch fills the views; the error branch only shows errorMsg, so the fields
        // keep their layout defaults.
        viewModel.meetingDetails.observe(this) { state ->
            handleRequest(
                state,
                {
                    bindMeetingDetails(it)
                },
                {
                    ToastUtils.showShort(it.errorMsg)
                }
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Loading is shown before the request so it covers the wait for the first state.
        showLoading()
        meetingId?.let {
            viewModel.requestMeetingDetails(it, true)
        }
        mDataBind.tvBackMeetingMain.click {
            // A non-empty stored user id selects the logout path.
            if (!TextUtils.isEmpty(
                    KvStore.instance.getString("key_snow_user_id")
                )
            ) {
                ImSessionManager.logout2()
                // Join and attendee values on the view model are reset to null before the
                // credentials are cleared.
                viewModel.joinResult.value = null
                viewModel.attendeeStatus.value = null
                clearTokenInfo()
                clearLoginInfo()
                startActivity(
                    Intent(
                        this@MeetingEndingActivity,
                        LoginActivity::class.java
                    )
                )
                finish()
                // Closes every open activity so no screen from the signed-in session stays behind
                // LoginActivity.
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities()
            } else {
                EventBus.getDefault().post(NotifyMainBean(isNotify = true))
                startActivity(Intent(this@MeetingEndingActivity, MainActivity::class.java))
                finish()
            }
            // Runs after either branch, so a repeat click takes the MainActivity path.
            KvStore.instance.remove("key_snow_user_id")
        }
        // Runs on every initData. With a null id, the key removed ends in "null".
        KvStore.instance.remove("HAS_CLOSE_TIPS_${meetingId}")
    }

    private fun bindMeetingDetails(meetingDetailsBean: MeetingDetailsBean) {
        mDataBind.tvMeetingEndSpaker.text =
            String.format(
                getString2(R.string.meeting_end_spaker),
                meetingDetailsBean.info.hostName
            )
        // Assumes "yyyy-MM-dd HH:mm:ss": the first 10 characters are the date and the last 8 are
        // the time. Shorter strings throw StringIndexOutOfBoundsException.
        mDataBind.tvMeetingEndStartDate.text = meetingDetailsBean.info.beginTime.substring(0, 10)
        mDataBind.tvMeetingEndEndDate.text = meetingDetailsBean.info.endTime.substring(0, 10)

        // 开始时间（必须是有效的格式：HH:mm:ss）
        mDataBind.tvMeetingStartTime.text = meetingDetailsBean.info.beginTime.substring(
            meetingDetailsBean.info.beginTime.length - 8,
            meetingDetailsBean.info.beginTime.length
        )
        mDataBind.tvMeetingEndTime.text = meetingDetailsBean.info.endTime.substring(
            meetingDetailsBean.info.endTime.length - 8,
            meetingDetailsBean.info.endTime.length
        )

        val totalTimeString = CommonUtils.formatDuration(
            meetingDetailsBean.info.beginTime,
            meetingDetailsBean.info.endTime
        )
        mDataBind.tvMeetingEndTotalTime.text = totalTimeString
        // A null or empty member list shows 0 for both counts and stops there.
        if (meetingDetailsBean.info.meetingMembersVoList.isNullOrEmpty()) {
            mDataBind.tvNumberForParticipants.text = "0"
            mDataBind.tvNotNumberForParticipants.text = "0"
            return
        }
        val totalCount = meetingDetailsBean.info.meetingMembersVoList.size
        // Only status 1 counts as attended; any other status counts as not attended. For example,
        // 5 members with 3 at status 1 show 3 and 2.
        val attendCount = meetingDetailsBean.info.meetingMembersVoList.count { it.status == 1 }
        mDataBind.tvNumberForParticipants.text = attendCount.toString()
        val notAttendCount = totalCount - attendCount
        mDataBind.tvNotNumberForParticipants.text = notAttendCount.toString()
    }

}

/**
 * Click handling bound to the view's lifecycle; falls back to a plain listener
 * when the view has no lifecycle owner.
 */
private inline fun View.click(crossinline onClick: (View) -> Unit) {
    // Without a lifecycle owner there is no scope to cancel a flow, so a plain listener is set
    // instead.
    if (findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope == null) {
        setOnClickListener { onClick(it) }
    } else {
        try {
            // The collection lives in the lifecycle scope; when that scope is cancelled,
            // awaitClose removes the listener.
            solvaLio()
                .onEach { onClick(this) }
                .launchIn(findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
        } catch (e: Exception) {
            LogUtils.e("view获取lifecycleOwner为null,可能已detach")
            e.printStackTrace()
        }
    }
}

/**
 * Turns clicks into a Flow. Setting the listener replaces any listener the view already had.
 */
private fun View.solvaLio(): Flow<View> = callbackFlow {
    this@solvaLio.setOnClickListener {
        if (!isClosedForSend) {
            try {
                // The send result is ignored, so a click that cannot be queued is lost.
                trySend(it).isSuccess
            } catch (e: CancellationException) {
                // the flow was cancelled, the click is dropped
            }
        }
    }
    // Keeps the producer suspended until collection stops, then removes the listener.
    awaitClose { this@solvaLio.setOnClickListener(null) }
}

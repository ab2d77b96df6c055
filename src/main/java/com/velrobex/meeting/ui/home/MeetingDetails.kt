/*
 * Shows one meeting's details. The id passed through newIntent is read in initData and handed to
 * the view model's loadMeetingDetails. The result arrives through the meetingDetails observer
 * registered in initView and fills the header, the time range and two member lists. The title
 * bar's more button opens a pop that either reopens the meeting in CreateMeetingActivity or asks
 * to confirm deletion. A successful delete posts a DeleteMeetingBean on the event bus and closes
 * the screen, and the two count labels act as tabs that pick which list is visible.
 */
package com.velrobex.meeting.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.handleState as handle
import app.binding.getString2
import app.solvalio.CommonUtils
import app.solvalio.TitleBarHelper
import app.meeting.adapter.MeetingDetailAdapter
import app.meeting.adapter.MeetingMemberAdapter
import app.meeting.popup.showDeleteMeetingPop
import app.meeting.viewmodel2.MeetingViewModel
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.ActivityMettingDetailsBinding
import com.velrobex.meeting.ui.home.bean.DeleteMeetingBean
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.home.bean.MeetingInviteBean
import com.velrobex.meeting.ui.home.pop.MeetingDetailsMorePop
import com.velrobex.meeting.ui.home.CreateMeetingActivity
import org.greenrobot.eventbus.EventBus as MessageBus
import app.util.toast
import app.base.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.CancellationException

/**
 * description:会议详情
 */
class MeetingDetails : BaseActivity<MeetingViewModel, ActivityMettingDetailsBinding>() {

    private lateinit var mYesAdapter: MeetingDetailAdapter
    private lateinit var mNoAdapter: MeetingMemberAdapter

    /**
     * Assigned only when a detail load succeeds; both more-pop callbacks read bean.info, so they
     * rely on a load having completed first.
     */
    private lateinit var bean: MeetingDetailsBean
    /**
     * Read each time the more button is tapped, because the pop is built anew inside the click
     * lambda, so it reflects the latest loaded host.
     */
    private var isHost = false
    private var meetingId = ""
    /**
     * Resolved on first use and then fixed; empty when no login info is present, in which case no
     * member or host id can match it except an empty one.
     */
    private val userId by lazy { appViewModel.loginInfo.value?.info?.id ?: "" }

    companion object {
        /**
         * The extra key "id" must match the one initData reads back.
         */
        fun newIntent(context: Context, id: String): Intent {
            return Intent(context, MeetingDetails::class.java)
                .apply {
                    putExtra("id", id)
                }

        }
    }

    override fun initView() {
        super.initView()
        // 注册 메인 상태 관찰
        viewModel.meetingDetails.observe(this) { onDetailState(it) }
        // 注册 删除 상태 관찰
        viewModel.deleteResult.observe(this) { onCancelState(it) }

        // The two count labels work as tabs: the tapped one turns blue, the other gray, and only
        // its list stays visible.
        mDataBind.tvYesNumber.click {
            mDataBind.tvYesNumber.setTextColor(getColor(R.color.blue_2877))
            mDataBind.tvNoNumber.setTextColor(getColor(R.color.gray_9697))
            mDataBind.recyclerViewYes.visibility = View.VISIBLE
            mDataBind.recyclerViewNo.visibility = View.GONE
        }
        mDataBind.tvNoNumber.click {
            mDataBind.tvYesNumber.setTextColor(getColor(R.color.gray_9697))
            mDataBind.tvNoNumber.setTextColor(getColor(R.color.blue_2877))
            mDataBind.recyclerViewNo.visibility = View.VISIBLE
            mDataBind.recyclerViewYes.visibility = View.GONE
        }
        // Each adapter gets its own inflated empty view, since one Android view can have only one
        // parent.
        val view = LayoutInflater.from(this).inflate(R.layout.empty_list_layout, null)
        mYesAdapter = MeetingDetailAdapter()
        mDataBind.recyclerViewYes.adapter = mYesAdapter
        mYesAdapter.setEmptyView(view)

        val view2 = LayoutInflater.from(this).inflate(R.layout.empty_list_layout, null)
        mNoAdapter = MeetingMemberAdapter()
        mDataBind.recyclerViewNo.adapter = mNoAdapter
        mNoAdapter.setEmptyView(view2)
    }

    override fun initData(savedInstanceState: Bundle?) {
        TitleBarHelper.setTitleWithRightImage(R.mipmap.icon_more, this, getString2(R.string.join_meeting_details)) {
            // The first callback reopens the meeting in CreateMeetingActivity with its name and
            // members (an empty list when null). The second asks to confirm deletion.
            MeetingDetailsMorePop(this, isHost, {
                MeetingInviteBean(
                    bean.info.name,
                    (bean.info.meetingMembersVoList ?: arrayListOf()) as MutableList<MeetingDetailsBean.Info.MeetingMembersVo>,
                    false,
                    null
                ).also {
                    CreateMeetingActivity.start(this, it)
                }

            }, {
                // The confirm pop appears 200 ms after the tap and is shown on the main thread as
                // UI work requires; lifecycleScope drops it if the activity is destroyed first.
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(200)
                    withContext(Dispatchers.Main) {
                        this@MeetingDetails.showDeleteMeetingPop {
                            // Deletes just this meeting; the outcome comes back through
                            // deleteResult to onCancelState.
                            viewModel.deleteMeetings(userId, arrayListOf(bean.info.id))
                        }
                    }
                }
            }).showPopupWindow()
        }
        immersionBar()
        // A missing extra becomes the text "null" here rather than an empty id.
        meetingId = intent.getStringExtra("id").toString()
        viewModel.loadMeetingDetails(meetingId)
    }

    private fun onDetailState(state: UiState<MeetingDetailsBean>) {
        handle(
            state,
            {
                bean = it
                // Compares the loaded host id with the logged-in user's id.
                isHost = it?.info?.hostId == userId
                bindDetails(it.info)
            },
            { toast(it.errorMsg) }
        )
    }

    private fun onCancelState(state: UiState<Any>) {
        handle(
            state,
            {
                toast(getString2(R.string.meeting_has_delete))
                // Tells event bus subscribers which meeting was removed before this screen closes.
                MessageBus.getDefault().post(DeleteMeetingBean(meetingId, arrayListOf()))
                finish()
            },
            { toast(it.errorMsg) }
        )
    }

    // 填充 UI
    private fun bindDetails(info: MeetingDetailsBean.Info) {
        // 数据分类
        val cancelList = info.meetingMembersVoList.filter { it.status == 0 }
        // Members with status 1 fill the joined tab and status 0 the declined tab; any other
        // status appears in neither list nor count.
        val joinedList = info.meetingMembersVoList.filter { it.status == 1 }
        // 时长
        val my = info.meetingMembersVoList.firstOrNull { it.attendeeId == userId }
        // The duration line is only written when the current user is among the members; otherwise
        // tvDuration keeps whatever text it already had.
        my?.run {
            // Either missing timestamp gives "00:00:00", and a joinStatus of "0" replaces both
            // cases with "--".
            val duration = if (TextUtils.isEmpty(my.firstTime) || TextUtils.isEmpty(my.lastTime)) {
                "00:00:00"
            } else {
                CommonUtils.formatDuration(my.firstTime, my.lastTime)
            }
            mDataBind.tvDuration.text = buildString {
                append(getString2(R.string.meeting_join_duration))
                append(" ")
                append(if (info.joinStatus == "0") "--" else duration)
            }
        }
        // 会议名字
        mDataBind.tvMettingName.text = info.name
        // 会议时间
        val endTime = info.endTime
        mDataBind.tvMettingTime.apply {
            if (!TextUtils.isEmpty(endTime)) {
                // Splitting on the space keeps the time part. For example, an end time of "D
                // 10:30:00" gives "10:30:00", and dropping the last three characters leaves
                // "10:30".
                val endPoint = endTime.split(" ")[1] // 截取时分 ：00:00:00
                // The begin time keeps its whole text minus the seconds. So "D 09:00:00" and the
                // end above yield "D 09:00-10:30".
                text = StringBuilder()
                    .append(info.beginTime.substring(0, info.beginTime.length - 3))  // 截断： 00:00
                    .append("-")
                    .append(endPoint.substring(0, endPoint.length - 3))
                    .toString()
            } else {
                // With no end time, the range ends in a bare dash.
                text = StringBuilder()
                    .append(info.beginTime.substring(0, info.beginTime.length - 3))  // 截断： 00:00
                    .append("-")
                    .toString()
            }
        }
        // 创建名字
        mDataBind.tvCreatedName.text = buildString {
            append(getString2(R.string.meeting_created_by))
            append(" ")
            append(info.hostName)
        }
        // 加入时间
        mDataBind.tvJoinMeetingTime.text = buildString {
            append(getString2(R.string.meeting_join_lately))
            append(" ")
            // A joinStatus of "0" shows the not-participated text instead of firstTime.
            append(if (info.joinStatus == "0") getString2(R.string.not_participants) else info.firstTime)

        }
        // 参加的数量
        mDataBind.tvYesNumber.text =
            String.format(getString2(R.string.meeting_yes_number), joinedList.size)
        // 不参加的数量
        mDataBind.tvNoNumber.text =
            String.format(getString2(R.string.meeting_no_number), cancelList.size)
        // 列表
        mYesAdapter.setList(joinedList)
        // setList replaces each list's contents wholesale on every successful load.
        mNoAdapter.setList(cancelList)
    }

    /**
     * 点击事件: 能取到 lifecycleOwner 时通过 flow 分发, 否则直接设置监听
     */
    private inline fun View.click(crossinline onClick: (View) -> Unit) {
        // Without a lifecycle owner in the view tree, a plain listener is set. Otherwise, clicks
        // travel through a flow collected in that owner's scope, which removes the listener when
        // the scope ends.
        val scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
        if (scope == null) {
            setOnClickListener { onClick(it) }
        } else {
            try {
                callbackFlow<View> {
                    setOnClickListener {
                        if (!isClosedForSend) {
                            try {
                                // trySend does not suspend, and its result is ignored, so a click
                                // that cannot be delivered is simply dropped.
                                trySend(it).isSuccess
                            } catch (e: CancellationException) {
                            }
                        }
                    }
                    // Keeps the flow open until its collector is cancelled, then clears the
                    // listener so the view no longer calls into the closed flow.
                    awaitClose { setOnClickListener(null) }
                }.onEach { onClick(this@click) }
                    .launchIn(findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
            } catch (e: Exception) {
                // Reached only when building or launching the flow throws, for example if the
                // owner has gone by the time launchIn looks it up again.
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        }
    }
}

/*
 * Shows a meeting's details and live network figures in a panel with two tabs, and copies an
 * invite text to the clipboard from an invite row. The constructor inflates the layout, adds it as
 * the only child and wires all clicks through bindClickActions. At that point activityRef is still
 * null, so the flow-based listeners are used only if a view-tree lifecycle owner can already be
 * found; otherwise plain click listeners are set. bindData then supplies the meeting bean,
 * activity and drawer, and fills the labels through refreshInfoTexts. updateJoinInfo changes the
 * bean, and setNetDelay pushes network statistics in from outside.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.login.bean.LoginInfoBean
import com.velrobex.meeting.ui.meeting.bean.IntentJoinMeetingBean
import com.velrobex.meeting.ui.meeting.view.SwipeDrawer
import com.noober.background.view.BLView
import com.ruffian.library.widget.RRelativeLayout
import com.ruffian.library.widget.RTextView
import com.tencent.trtc.TRTCStatistics
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.base.AppConfig
import app.base.AppScope
import app.binding.getColor
import app.binding.getString2
import util.DensityUtils
import app.util.ToastUtils
import unnamed.formatCardNumber

/**
 * A FrameLayout whose single child is the inflated panel; it measures itself from that child, and
 * its public methods switch visibility, corner shape and the label texts.
 */
class MeetingLiveInfoView : FrameLayout {
    /**
     * Holds the data behind the labels and the invite text; it stays null until bindData, and
     * updateJoinInfo changes it in place.
     */
    private var joinMeetingBean: IntentJoinMeetingBean? = null

    /**
     * A weak reference, so the panel does not keep the activity alive; it supplies the lifecycle
     * scope and the clipboard context, and if it has been cleared the invite copy is skipped and
     * no toast appears.
     */
    private var activityRef:  WeakReference<ComponentActivity>?=null

    /**
     * Closed after each invite click, whether or not the copy succeeded.
     */
    private var drawer:  SwipeDrawer ? = null
    /**
     * Each view is looked up on first access, which works only after contentView has been added;
     * the !! throws if the id is not in the inflated layout.
     */
    private val meetingInfoTextLazy = lazy { findViewById<RTextView>(R.id.rt_meeting_info)!! }
    private val mMeetingInfoText by meetingInfoTextLazy

    private val netWorkTextLazy = lazy { findViewById<RTextView>(R.id.rt_network_status)!! }
    private val mNetWorkText by netWorkTextLazy

    private val llMeetingInfoLazy = lazy { findViewById<LinearLayout>(R.id.ll_meeting_info)!! }
    private val mLLMeetingInfo by llMeetingInfoLazy
    private val llNetWorkInfoLazy = lazy { findViewById<LinearLayout>(R.id.ll_network_info)!! }
    private val mLLNetWorkInfo by llNetWorkInfoLazy

    private val tvTitleLazy = lazy { findViewById<TextView>(R.id.tv_title)!! }
    private val tvTitle by tvTitleLazy
    private val tvJoinCodeLazy = lazy { findViewById<TextView>(R.id.tvJoinCode)!! }
    private val tvJoinCode by tvJoinCodeLazy
    private val tvMeetingIdLazy = lazy { findViewById<TextView>(R.id.tvMeetingId)!! }
    private val tvMeetingId by tvMeetingIdLazy
    private val tvSpeakerNameLazy = lazy { findViewById<TextView>(R.id.tvSpeakerName)!! }
    private val tvSpeakerName by tvSpeakerNameLazy
    private val tvMeetingStartTimeLazy = lazy { findViewById<TextView>(R.id.tvMeetingStartTime)!! }
    private val tvMeetingStartTime by tvMeetingStartTimeLazy
    private val tvNetContentLazy = lazy { findViewById<TextView>(R.id.tvNetContent)!! }
    private val tvNetContent by tvNetContentLazy
    private val img_live_signalLazy = lazy { findViewById<ImageView>(R.id.img_live_signal)!! }
    private val img_live_signal by img_live_signalLazy
    private val tvDelayLazy = lazy { findViewById<TextView>(R.id.tvDelay)!! }
    private val tvDelay by tvDelayLazy
    private val tvArouterDelayLazy = lazy { findViewById<TextView>(R.id.tvArouterDelay)!! }
    private val tvArouterDelay by tvArouterDelayLazy
    private val tvSentBytesLazy = lazy { findViewById<TextView>(R.id.tvSentBytes)!! }
    private val tvSentBytes by tvSentBytesLazy
    private val tvDownBytesLazy = lazy { findViewById<TextView>(R.id.tvDownBytes)!! }
    private val tvDownBytes by tvDownBytesLazy
    private val llInviteJoinCodeLazy = lazy { findViewById<LinearLayout>(R.id.llInviteJoinCode)!! }
    private val llInviteJoinCode by llInviteJoinCodeLazy
    private val rrRootLiveLazy = lazy { findViewById<RRelativeLayout>(R.id.rrRootLive)!! }
    private val rrRootLive by rrRootLiveLazy

    /**
     * Shown only in portrait by setRrRootLive.
     */
    private val blTopviewLazy = lazy { findViewById<BLView>(R.id.view)!! }
    private val blTopview by blTopviewLazy

    var hasClickClipboard = true

    private var contentView: View? = null


    constructor(context: Context?) : this(context!!, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context!!, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        // Property initialisers run before this body, so contentView is still null here; with a
        // null root the inflater ignores attachToRoot and returns the view unattached, ready for
        // addView.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.bottom_dialog_live_info, null, true)
        }

        addView(contentView)
        // Binds the click handlers during construction, before bindData has run.
        init()
    }

    /**
     * Exposes the signal icon and the network text so that callers can update them directly.
     */
    val netInfoImage: ImageView
        get() = img_live_signal

    val netInfoText: TextView
        get() = tvNetContent

    // While the bottom chat bar is open it takes this panel's place; closing it brings the panel back.
    fun showBottomChatView() {
        visibility = GONE
    }

    /**
     * Brings the panel back after showBottomChatView hid it.
     */
    fun showBottomViewNomal() {
        visibility = VISIBLE
    }


    /**
     * The width is the spec size in any mode; the height is the exact spec size only under
     * EXACTLY, otherwise the tallest visible child, so AT_MOST 800 with a 500 px child gives 500.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val resolveSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val specMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        var measure = 0
        val count: Int = childCount
        if (count > 0) {
            for (count2 in 0 until count) {
                val childAt = getChildAt(count2)
                if (childAt.visibility != GONE) {
                    // Marks each measured child clickable, so touches on the panel's content are
                    // consumed there and do not fall through.
                    childAt.isClickable = true
                    measureChild(childAt, widthMeasureSpec, heightMeasureSpec)
                    measure = max(measure, childAt.measuredHeight)
                }
            }
        }
        setMeasuredDimension(
            resolveSize,
            if (specMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else measure
        )
    }

    /**
     * Every value is written with string interpolation, so an rtt of 45 shows as "45ms" and a null
     * statistics object shows the word null in each label.
     */
    fun setNetDelay(statistics: TRTCStatistics?) {
        tvDelay.text = "${statistics?.rtt}ms" //往返延迟，单位是毫秒
        tvArouterDelay.text = "${statistics?.gatewayRtt}ms"
        tvSentBytes.text = "${statistics?.upLoss}%"
        tvDownBytes.text = "${statistics?.downLoss}%"
        invalidate()
    }


    /**
     * Portrait and landscape get different 12 dp corner patterns on the root; the top strip view
     * appears only in portrait.
     */
    fun setRrRootLive(isPortrait: Boolean) {
        if(isPortrait){
            rrRootLive.helper.setCornerRadius(DensityUtils.dpToPx(12f),DensityUtils.dpToPx(12f), 0F,0F)
            blTopview.visibility= VISIBLE
        }else{
            rrRootLive.helper.setCornerRadius(DensityUtils.dpToPx(12f),0F, 0F,DensityUtils.dpToPx(12f))
            blTopview.visibility= GONE
        }
    }

    /**
     * Each of the three click targets follows the same pattern: if no coroutine scope is
     * available, it gets a plain listener; otherwise its clicks are forwarded through a
     * callbackFlow collected in that scope, so the listener lives only as long as the scope.
     */
    fun bindClickActions() {
        // 点击处理
        val meetingInfoView: View = mMeetingInfoText
        // The activity's scope is used first, and the view tree's lifecycle scope only when it is
        // missing.
        val meetingInfoScope = activityRef?.get()?.lifecycleScope
        // Shows the meeting section and gives the meeting tab the main colour, while the network
        // tab is greyed.
        val onMeetingInfoClick: (View) -> Unit = {
            mLLMeetingInfo.visibility = VISIBLE
            mLLNetWorkInfo.visibility = GONE
            mMeetingInfoText.helper.setBackgroundColorNormal(getColor(R.color.main_color))
            mMeetingInfoText.setTextColor(getColor(R.color.white))
            mNetWorkText.helper.setBackgroundColorNormal(getColor(R.color.f5))
            mNetWorkText.setTextColor(getColor(R.color.text_color_n1))
        }
        // 无可用协程作用域时退回普通点击监听
        if (meetingInfoScope == null &&
            meetingInfoView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope == null
        ) {
            meetingInfoView.setOnClickListener { onMeetingInfoClick(it) }
        } else {
            try {
                // The callbackFlow block runs only when launchIn starts collecting, so the
                // listener is registered at that moment.
                callbackFlow<View> {
                    meetingInfoView.setOnClickListener {
                        // Clicks that arrive after the channel is closed are skipped; trySend
                        // never suspends, and its result is discarded.
                        if (!isClosedForSend) {
                            try {
                                trySend(it).isSuccess
                            } catch (e: CancellationException) {
                            }
                        }
                    }
                    // awaitClose keeps the producer running until the scope is cancelled, then
                    // removes the listener so the view no longer refers to the flow.
                    awaitClose { meetingInfoView.setOnClickListener(null) }
                }.onEach { onMeetingInfoClick(meetingInfoView) }
                    .launchIn(
                        meetingInfoScope
                            ?: meetingInfoView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                    )
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        }

        // Mirrors the meeting tab, with the two sections and colour states swapped.
        val netWorkView: View = mNetWorkText
        val netWorkScope = activityRef?.get()?.lifecycleScope
        val onNetWorkClick: (View) -> Unit = {
            mLLMeetingInfo.visibility = GONE
            mLLNetWorkInfo.visibility = VISIBLE
            mMeetingInfoText.helper.setBackgroundColorNormal(getColor(R.color.f5))
            mMeetingInfoText.setTextColor(getColor(R.color.text_color_n1))
            mNetWorkText.helper.setBackgroundColorNormal(getColor(R.color.main_color))
            mNetWorkText.setTextColor(getColor(R.color.white))
        }
        // The same choice of scope as for the meeting tab.
        if (netWorkScope == null &&
            netWorkView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope == null
        ) {
            netWorkView.setOnClickListener { onNetWorkClick(it) }
        } else {
            try {
                callbackFlow<View> {
                    netWorkView.setOnClickListener {
                        if (!isClosedForSend) {
                            try {
                                trySend(it).isSuccess
                            } catch (e: CancellationException) {
                            }
                        }
                    }
                    awaitClose { netWorkView.setOnClickListener(null) }
                }.onEach { onNetWorkClick(netWorkView) }
                    .launchIn(
                        netWorkScope
                            ?: netWorkView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                    )
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        }

        val inviteView: View = llInviteJoinCode
        val inviteScope = activityRef?.get()?.lifecycleScope
        // Fills the invite template in this order: logged-in user name, speaker name, start time,
        // join code, then link. A missing name or speaker becomes empty, while a missing time,
        // code or id is formatted as null. A meetingId of "123" gives the base URL followed by
        // "?id=123". The toast appears only when the copy returns true.
        val onInviteClick: (View) -> Unit = {
            val link_str = getString2(R.string.str_invite_link_content)
            val  item=(AppScope.getAppViewModel().getLoginInfo().value as LoginInfoBean?)
            val call_en = (String.format(
                link_str,
                item?.info?.name ?: "",
                joinMeetingBean?.speakerName ?: "",
                joinMeetingBean?.meetingStartTime,
                joinMeetingBean?.joinCode,
                AppConfig.getJoinLinkBaseUrl() + "?id=${joinMeetingBean?.meetingId}"
            ))
            val res = activityRef?.get()?.let { DensityUtils.copyToClipboard(it, call_en) }

            if(res == true) ToastUtils.show(getString2(R.string.link_copy_succ), Gravity.CENTER)
            drawer?.closeDrawer()
        }
        // The same choice of scope as for the tabs.
        if (inviteScope == null &&
            inviteView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope == null
        ) {
            inviteView.setOnClickListener { onInviteClick(it) }
        } else {
            try {
                callbackFlow<View> {
                    inviteView.setOnClickListener {
                        if (!isClosedForSend) {
                            try {
                                trySend(it).isSuccess
                            } catch (e: CancellationException) {
                            }
                        }
                    }
                    awaitClose { inviteView.setOnClickListener(null) }
                }.onEach { onInviteClick(inviteView) }
                    .launchIn(
                        inviteScope
                            ?: inviteView.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
                    )
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        }
    }


    /**
     * Called only from the constructor, so the click binding runs once for each instance.
     */
    fun init() {
        bindClickActions()
    }

    /**
     * 绑定会议数据与依赖组件
     */
    fun bindData(
        mJoinMeetingBean: IntentJoinMeetingBean?,
        activity: WeakReference<ComponentActivity>,
        mDrawer: SwipeDrawer,
    ) {
        // The click handlers read these fields at click time, so they see the latest values, but
        // the scope used for the clicks was fixed at construction.
        joinMeetingBean = mJoinMeetingBean
        activityRef = activity
        drawer = mDrawer
        refreshInfoTexts()
    }

    /**
     * 更新当前会议的入会码与开始时间
     */
    fun updateJoinInfo(joinCode: String, startTime: String) {
        // Has no effect before bindData. Labels aren't redrawn here; call refreshInfoTexts to
        // show the new values. The invite text reads them directly on the next click.
        joinMeetingBean?.joinCode = joinCode
        joinMeetingBean?.meetingStartTime = startTime
    }

    /**
     * 根据绑定的数据刷新文本信息
     */
    fun refreshInfoTexts() {
        // Leaves the labels unchanged when no bean has been bound.
        val intent = joinMeetingBean ?: return
        // Inserts the meeting title into the title template.
        tvTitle.text = String.format(getString2(R.string.live_title_info), intent.meetingTitle)
        // The join code is reformatted for display with formatCardNumber; a null code gives null
        // text, which the TextView shows as empty.
        tvJoinCode.text = intent.joinCode?.formatCardNumber()
        tvMeetingId.text = intent.meetingId
        tvSpeakerName.text = intent.speakerName
        tvMeetingStartTime.text = intent.meetingStartTime
        invalidate()
    }
}

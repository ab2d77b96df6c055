/*
 * Shows two switches for a meeting's settings: whether only the speaker may invite, and whether
 * newcomers join muted. start copies the caller's bean into the "defaultIntent8" extra, and
 * settingBean reads it back lazily. initData sets both switches from the bean before attaching
 * listeners. Each toggle then sends an update through the view model and also calls
 * GroupManagerHelper. Results arrive on LiveData observed in initView, and failures show a toast.
 */
package com.velrobex.meeting.ui.meeting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.activity.ComponentActivity
import app.binding.getString2
import app.binding.handleState
import app.solvalio.TitleBarHelper
import app.meeting.emoji.GroupManagerHelper
import app.meeting.viewmodel.MeetingInfoViewModel
import app.base.UiState
import app.util.ToastUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.base.BaseActivity
import com.velrobex.meeting.databinding.ActivityMeetingSetingBinding
import com.velrobex.meeting.ui.meeting.bean.MeetingSettingBean

class MeetingSetingActivity : BaseActivity<MeetingInfoViewModel, ActivityMeetingSetingBinding>() {

    /**
     * Null when the intent has no such extra; every field read through it then falls back to "".
     */
    val settingBean: MeetingSettingBean? by lazy {
        intent?.getParcelableExtra<MeetingSettingBean>("defaultIntent8")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun start(activty: ComponentActivity, mMeetingSettingBean: MeetingSettingBean) {
            // Builds a new bean from these six fields, so the extra carries only these values.
            val mBean = MeetingSettingBean(
                mMeetingSettingBean.meetingId,
                mMeetingSettingBean.isHostShare,
                mMeetingSettingBean.isMute,
                mMeetingSettingBean.hostId,
                mMeetingSettingBean.speakerName,
                mMeetingSettingBean.meetingTitle
            )
            val intent = Intent(activty, MeetingSetingActivity::class.java)
            intent.putExtra("defaultIntent8", mBean)
            activty.startActivity(intent)
        }
    }

    fun setupListeners() {
        // Mapping is inverted: checked sends "0", which matches initData treating isHostShare "0"
        // as on.
        binding.swOnlySpakerInvite.setOnCheckedChangeListener { _, isChecked ->
            updateHostShare(if (isChecked) "0" else "1")
            val meetingId = settingBean?.meetingId ?: ""
            // Still called with "" as the meeting id when no bean was passed.
            GroupManagerHelper.setAnchorOnlyInvite(meetingId, isChecked)
        }
        binding.swJoinMeetingAudio.setOnCheckedChangeListener { _, isChecked ->
            updateMute(if (isChecked) "1" else "0")
            val meetingId = settingBean?.meetingId ?: ""
            GroupManagerHelper.setComingMute(meetingId, isChecked)
        }
    }

    fun updateHostShare(isHostShare: String) {
        // Each field is sent as "" when null or empty, e.g. a null hostId becomes "". An empty
        // flag becomes null, but the listeners always pass "0" or "1".
        viewModel.updateMeetingInfo(
            if (settingBean?.hostId.isNullOrEmpty()) "" else settingBean?.hostId ?: "",
            if (settingBean?.speakerName.isNullOrEmpty()) "" else settingBean?.speakerName ?: "",
            if (settingBean?.meetingTitle.isNullOrEmpty()) "" else settingBean?.meetingTitle ?: "",
            if (settingBean?.meetingId.isNullOrEmpty()) "" else settingBean?.meetingId ?: "",
            if (TextUtils.isEmpty(isHostShare)) null else isHostShare
        )
    }

    fun updateMute(isMute: String) {
        // 新人入会mute状态
        viewModel.updateMuteMeetingInfo(
            if (settingBean?.hostId.isNullOrEmpty()) "" else settingBean?.hostId ?: "",
            if (settingBean?.speakerName.isNullOrEmpty()) "" else settingBean?.speakerName ?: "",
            if (settingBean?.meetingTitle.isNullOrEmpty()) "" else settingBean?.meetingTitle ?: "",
            if (settingBean?.meetingId.isNullOrEmpty()) "" else settingBean?.meetingId ?: "",
            if (TextUtils.isEmpty(isMute)) null else isMute
        )
    }

    private fun handleShareState(state: UiState<Any>) {
        // Success needs no action because the switch already shows the new state; only errors are
        // reported.
        handleState(this, state, {
            // success
        }, {
            ToastUtils.show(it.errorMsg)
        })
    }

    private fun handleMuteState(state: UiState<Any>) {
        handleState(this, state, {
            // success
        }, {
            ToastUtils.show(it.errorMsg)
        })
    }

    override fun initView() {
        super.initView()
        // Observed with this activity as lifecycle owner, so results are delivered only while it
        // is active.
        viewModel.updateInfoResult.observe(this) {
            handleShareState(it)
        }
        viewModel.muteInfoResult.observe(this) {
            handleMuteState(it)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        immersionBar()
        TitleBarHelper.setTitleWithLeftClickOnly(this, R.string.meeting_seting.getString2()) {
            finish() //左按钮
        }

        // Only an exact "0" turns this on; a null bean leaves both switches off.
        binding.swOnlySpakerInvite.isChecked = settingBean?.isHostShare == "0"
        binding.swJoinMeetingAudio.isChecked = settingBean?.isMute == "1"

        // Called after the switches are set, so the initial values above don't fire the listeners
        // and send updates.
        setupListeners()
    }
}

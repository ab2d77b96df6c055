/*
 * Bottom, horizontally centred popup that shows the send-success layout and slides in from below.
 * It closes itself when a countdown finishes, and that countdown is launched in the activity's
 * lifecycleScope. The countdown starts from init, so it begins when the popup is built, not when
 * it is shown.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.animation.Animation
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.base.AppScope as AppContext
import app.binding.createBottomSlideIn as createSlideIn
import app.solvalio.CommonUtils.startCountdown
import com.velrobex.meeting.R
import razerdp.basepopup.BasePopupWindow

/**
 * 邮件发送成功通知pop
 */
class MailSendSuccessPop(
    private val activity: ComponentActivity,
) : BasePopupWindow(AppContext.context) {
    /**
     * 定义自动消失倒计时
     */
    private val dismissDelay = 3

    init {
        setContentView(createPopupById(R.layout.pop_send_success))
        setPopupGravity(android.view.Gravity.BOTTOM or android.view.Gravity.CENTER_HORIZONTAL)
        setOutSideTouchable(true)
        // Taps outside do not close the popup, so the countdown is what dismisses it.
        setOutSideDismiss(false)
        // Alpha 0 leaves the area behind the popup undimmed.
        popupBackground.alpha = 0
        // 调度销毁
        scheduleDismiss()
    }

    override fun onCreateShowAnimation(): Animation = createSlideIn()

    /**
     * 启动倒数销毁
     */
    fun scheduleDismiss() {
        // Counts down from dismissDelay (3), then dismisses this popup.
        startCountdown(dismissDelay, onFinish = dismiss@{
            this@MailSendSuccessPop.dismiss()
        }, scope = activity.lifecycleScope)
    }

    fun getActivity(): ComponentActivity {
        return activity
    }


}

/*
 * Shows a centered popup with two buttons: one runs readCallBack, the other ignoreCallBack, and
 * each then dismisses the popup. The callbacks are read at click time, so reassigning the var
 * fields after construction still takes effect.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.Gravity
import android.view.animation.Animation
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.binding.createBottomSlideIn
import app.binding.createBottomSlideInWithOffset
import app.click.click
import com.velrobex.meeting.R
import razerdp.basepopup.BasePopupWindow

class ReadReceiptPop(
    val activity: ComponentActivity,
    var ignoreCallBack: () -> Unit, var readCallBack: () -> Unit): BasePopupWindow(activity) {

    val mBtnDel by lazy { findViewById<TextView>(R.id.btn_del) }

    val mCancel by lazy { findViewById<TextView>(R.id.btn_cancel) }

    init {
       setContentView(createPopupById(R.layout.pop_read_receipt))
        setOutSideTouchable(false)
        // A tap outside closes the popup without running either callback.
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)

        // This must follow setContentView, because the lazy views are looked up in that content on
        // first access.
        bindClickListeners()
    }

    override fun onCreateDismissAnimation(): Animation {
        return createBottomSlideInWithOffset(offsetY)
    }

    override fun onCreateShowAnimation(): Animation {
        return createBottomSlideIn()
    }


    /**
     * 点击事件绑定模式
     */
    fun bindClickListeners() {

        // Although named mBtnDel, this button triggers the read callback, and the click is scoped
        // to the activity's lifecycleScope.
        mBtnDel.click(
            lifecycle = activity.lifecycleScope) {
            readCallBack.invoke()
            dismiss()
        }
        mCancel.click(
            lifecycle = activity.lifecycleScope) {
            ignoreCallBack.invoke()
            dismiss()
        }
        
    }
}

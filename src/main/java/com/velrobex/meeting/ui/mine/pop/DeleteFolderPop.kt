/*
 * A centered popup: its delete button runs the supplied callback and then dismisses, while cancel
 * only dismisses.
 */
package com.velrobex.meeting.ui.mine.pop

import android.view.Gravity
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.binding.createBottomSlideIn
import app.binding.createBottomSlideInWithOffset
import app.click.click
import com.velrobex.meeting.R
import razerdp.basepopup.BasePopupWindow

class DeleteFolderPop(val activity: ComponentActivity,var callBack: ()->Unit) : BasePopupWindow(activity) {
    val mBtnDel: TextView by lazy { findViewById<TextView>(R.id.btn_del) }
    val mCancel: TextView by lazy { findViewById<TextView>(R.id.btn_cancel) }

    init {
        // The lazy button lookups search this content view, so it must be set before
        // initClickListeners first touches them.
        contentView = createPopupById(R.layout.pop_delete_folder)
        isOutSideTouchable = false
        // Touches outside are not passed to views beneath, but tapping outside still closes the
        // popup.
        setOutSideDismiss(true)
        popupGravity = Gravity.CENTER
        initClickListeners()
    }

    override fun onCreateDismissAnimation(): android.view.animation.Animation {
       return createBottomSlideInWithOffset(offsetY)
    }

    override fun onCreateShowAnimation(): android.view.animation
    .Animation {
        return createBottomSlideIn()
    }
    fun initClickListeners() {
        mBtnDel.click(activity.lifecycleScope) {
            // The callback runs before dismiss(), while the popup is still showing.
            callBack()
            dismiss()
        }
        mCancel.click(activity.lifecycleScope) {
            dismiss()
        }

    }
}

/*
 * Shows a centered dialog-style popup with a title, message, optional checkbox row and either one
 * cancel button or a cancel/confirm pair, all inflated from one layout. Callers adjust text,
 * colors and which buttons show through the setters before showing it. Every button's click
 * handler dismisses the popup first, and the later click setters bind handlers that also run the
 * caller's callback after dismissing.
 */
package com.velrobex.meeting.common.pop

import android.view.Gravity
import android.view.KeyEvent
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.binding.getColor
import app.click.clickTrigger
import app.click.gone
import app.click.visible
import com.velrobex.meeting.R
import razerdp.basepopup.BasePopupWindow

class CommonTipPop(val activity: ComponentActivity) :
    BasePopupWindow(activity) {
    /**
     * Each view is looked up on first use, so it needs the content view that init sets up before
     * any setter or listener binding touches it.
     */
    val mTvContentText by lazy { findViewById<TextView>(R.id.tv_content) }
    val mTvCancel by lazy { findViewById<TextView>(R.id.tv_cancel) }
    val mTvCancel2 by lazy { findViewById<TextView>(R.id.tv_cancel_two) }
    val mTvConfirm by lazy { findViewById<TextView>(R.id.tv_sure) }
    val mCheckBox by lazy { findViewById<CheckBox>(R.id.checkbox) }
    val mClCheck by lazy { findViewById<ConstraintLayout>(R.id.cl_check) }
    val mCheckText by lazy { findViewById<TextView>(R.id.tv_content_two) }
    val mClButton2 by lazy { findViewById<ConstraintLayout>(R.id.cl_two) }
    val mTvTitle by lazy { findViewById<TextView>(R.id.tv_title) }

    init {
        setContentView(createPopupById(R.layout.pop_common))
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        // Must run after setContentView, because binding resolves the lazy views from the inflated
        // layout. Until a click setter is called, each button only dismisses the popup.
        bindClickListeners()
    }

    fun bindClickListeners() {
        mTvCancel.clickTrigger(activity.lifecycleScope) {
            dismiss()
        }
        mTvCancel2.clickTrigger(activity.lifecycleScope) {
            dismiss()
        }
        mTvConfirm.clickTrigger(activity.lifecycleScope) {
            dismiss()
        }
    }

    /**
     * Only passes the event to the base class, so key handling stays as BasePopupWindow defines
     * it.
     */
    override fun onDispatchKeyEvent(event: KeyEvent?): Boolean {
        return super.onDispatchKeyEvent(event)
    }

    fun setCheckListener(listener: CompoundButton.OnCheckedChangeListener) {
        mCheckBox.setOnCheckedChangeListener(listener)
    }

    fun setCheckText(text: String) {
        mCheckText.text = text
    }

    fun showCheckBox(){
        mClCheck.visible()
    }

    fun setContentText(text: String) {
        mTvContentText.text = text
    }

    fun setTitle(text: String) {
        mTvTitle.text = text
    }

    fun setCancelTwoTextColor(colorInt: Int) {
        mTvCancel2.setTextColor(colorInt.getColor())
    }

    /**
     * One flag drives outside touch, outside-tap dismissal and back-press together, so passing
     * false makes the buttons the only way to close the popup.
     */
    fun setCancelable(isCancle: Boolean) {
        setOutSideTouchable(isCancle)
        setOutSideDismiss(isCancle)
        setBackPressEnable(isCancle)
    }

    // 1: single cancel button, 2: the two-button row
    fun switchButtons(number: Int) {
        // The two checks are independent, so any number other than 1 or 2 leaves both button areas
        // as they were.
        if (number == 1) {
            mClButton2.gone()
            mTvCancel.visible()
        }
        if (number == 2) {
            mClButton2.visible()
            mTvCancel.gone()
        }
    }

    fun setCancelTwoText(text: String) {
        mTvCancel2.text = text
    }

    fun setConfirmTextColor(colorInt: Int) {
        mTvConfirm.setTextColor(colorInt.getColor())
    }

    /**
     * Binds only the two-button row, so the single cancel button keeps its dismiss-only handler;
     * this pairs with switchButtons(2).
     */
    fun setOnCancelAndConfirmClick(callBackCancle: () -> Unit, callBackOk: () -> Unit) {
        mTvConfirm.clickTrigger(activity.lifecycleScope) {
            dismiss()
            callBackOk()
        }
        mTvCancel2.clickTrigger(activity.lifecycleScope) {
            dismiss()
            callBackCancle()
        }
    }

    /**
     * Binds both cancel buttons, so the callback fires whichever button layout switchButtons
     * chose.
     */
    fun setOnCancelClick(callBack: (() -> Unit)) {
        mTvCancel.clickTrigger(activity.lifecycleScope) {
            dismiss()
            callBack()
        }
        mTvCancel2.clickTrigger(activity.lifecycleScope) {
            dismiss()
            callBack()
        }
    }

    fun setOnConfirmClick(callBack: (() -> Unit)) {
        mTvConfirm.clickTrigger(activity.lifecycleScope) {
            dismiss()
            callBack()
        }
    }

    fun setConfirmText(text: String) {
        mTvConfirm.text = text
    }
}

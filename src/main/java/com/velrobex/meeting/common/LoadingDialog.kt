/*
 * Shows a transparent loading dialog from the loading layout, with a settable message and an
 * optional one-shot countdown. Touching outside the dialog does not close it. startCountdown
 * cancels any running timer before it starts a new one. The listener is called once when time runs
 * out. dismiss cancels a pending timer, so the listener is not called after the dialog is closed.
 */
package com.velrobex.meeting.common

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.widget.TextView
import com.velrobex.meeting.R
import java.lang.ref.WeakReference

/**
 * The Activity must still be reachable at construction; if the weak reference is cleared, the !!
 * throws.
 */
class LoadingDialog(context: WeakReference<Activity>) : Dialog(context.get()!!) {
    private var messageView: TextView? = null
    private var timer: CountDownTimer? = null

    init {
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.loading)
        messageView = findViewById(R.id.tv_text)
        setCanceledOnTouchOutside(false)
    }

    override fun create() {
        super.create()
    }

    override fun dismiss() {
        super.dismiss()
        cancelTimer()
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null

    }

    /**
     * Returns the dialog itself so calls can be chained.
     */
    fun setMessage(message: String): LoadingDialog {
        messageView?.text = message
        return this
    }

    fun startCountdown(seconds: Int, listener: OnTimeoutListener) {
        cancelTimer()
        // Total time is seconds times 1000 ms with one-second ticks, so 5 gives 5000 ms; the ticks
        // do nothing.
        timer = object : CountDownTimer(seconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                listener.onTimeout()
                timer = null
            }
        }
        timer?.start()
    }

    interface OnTimeoutListener {
        fun onTimeout()
    }
}

package com.velrobex.meeting.ui.mine.pop

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.common.pop.ClickBoundPopup
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.CancellationException

class OutLoginPop(val activity: ComponentActivity, var callBack: () -> Unit) : ClickBoundPopup(activity) {
    val mBtnDel: TextView by lazy {
        findViewById<TextView>(R.id.btn_del)
    }
    val mCancel: TextView by lazy {
        findViewById<TextView>(R.id.btn_cancel)
    }

    init {
        setContentView(createPopupById(R.layout.pop_out_login))
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        // Must run after setContentView, because the lazy views are looked up in the popup's
        // content on first access.
        bindClicks()
    }

    override fun bindClicks() {
        // Collection lasts until the popup is dismissed or the activity is destroyed, so clicks
        // stop being handled once either happens.
        mBtnDel.click(activity.lifecycleScope, clickJobs, {
            callBack()
            dismiss()
        })
        mCancel.click(activity.lifecycleScope, clickJobs, {
            dismiss()
        })
    }

}

// Emits every click on this view until the collecting coroutine is cancelled.
private fun View.solvaLio() = callbackFlow<View> {
    setOnClickListener {
        if (!isClosedForSend) {
            try {
                // trySend never suspends; a failed send is ignored and that click is dropped.
                trySend(it).isSuccess
            } catch (e: CancellationException) {
            }
        }
    }
    // Clears the listener once collection is cancelled; without awaitClose the flow would complete
    // at once and the listener would stay attached.
    awaitClose { setOnClickListener(null) }
}

// Routes clicks through a flow bound to a lifecycle scope; falls back to a plain listener when no scope is available.
private fun View.click(lifecycleScope: LifecycleCoroutineScope?, jobs: MutableList<Job>, onClick: (View) -> Unit) {
    if (lifecycleScope == null && findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope == null) {
        setOnClickListener { onClick(it) }
        return
    }
    try {
        jobs += solvaLio().onEach { onClick(this@click) }
            .launchIn(lifecycleScope ?: findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
    } catch (e: Exception) {
        LogUtils.e("view获取lifecycleOwner为null,可能已detach")
        e.printStackTrace()
    }
}

/*
 * Shows a centered popup from the pop_dynamic_password layout whose yes button runs callBack and
 * then dismisses it. Clicks are turned into a flow with callbackFlow and collected in the
 * activity's lifecycle scope, or in the view tree owner's scope, and the job is added to
 * clickJobs. Both init and bindClicks go through bindYesClick, so each call registers a new
 * listener and another job.
 */
package com.velrobex.meeting.ui.login.pop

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
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DynamicPasswordPop(val activity: ComponentActivity, var callBack: ()->Unit)
    : ClickBoundPopup(activity) {


    /**
     * Resolved lazily, so the lookup runs on first use inside bindYesClick, after init has set
     * contentView; it must not be read before that.
     */
    val mBtnYes: TextView by lazy { findViewById<TextView>(R.id.btn_yes) }

    init {
        contentView = createPopupById(R.layout.pop_dynamic_password)
        isOutSideTouchable = false
        setOutSideDismiss(true)
        popupGravity = Gravity.CENTER

        bindYesClick()
    }

    override fun bindClicks() = bindYesClick()

    fun bindYesClick(){
        mBtnYes.run {
            var scope: LifecycleCoroutineScope? = activity.lifecycleScope
            // Shared click action: callBack runs before dismiss, so the caller's work starts while
            // the popup is still showing.
            val click: (View) -> Unit = {
                callBack.invoke()
                dismiss()
            }
            // 没有可用的协程作用域时，退回普通点击监听
            if (scope == null && findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope == null) {
                setOnClickListener { click(it) }
                return
            }
            try {
                val flow = callbackFlow<View> {
                    setOnClickListener {
                        // trySend never suspends inside the listener; a click that arrives after
                        // the channel closes, or that the buffer cannot take, is dropped.
                        if (!isClosedForSend) {
                            try {
                                trySend(it).isSuccess
                            } catch (e: CancellationException) {
                            }
                        }
                    }
                    // Suspends the producer until the collecting job is cancelled.
                    awaitClose { setOnClickListener(null) }
                }
                    .onEach {
                        click(this@run)
                    }
                if (scope == null) {
                    scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
                }
                // Collection stops when the popup is dismissed or the activity lifecycle is
                // destroyed, and that also removes the click listener.
                clickJobs += flow.launchIn(scope!!)
            } catch (e: Exception) {
                LogUtils.e("view获取lifecycleOwner为null,可能已detach")
                e.printStackTrace()
            }
        }
    }

}

/*
 * Shows a centered popup with two text buttons, each of which dismisses it and runs one of two
 * caller-supplied callbacks. The constructor stores both callbacks, sets the layout and gravity,
 * blocks closing by outside taps, and binds both buttons in init. Each button uses a plain click
 * listener when it has no lifecycle owner. Otherwise its clicks pass through a callbackFlow
 * collected in the lifecycle's coroutine scope, so the listener is removed when that scope is
 * cancelled.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.base.AppScope as AppContext
import app.binding.createScaleIn as createShowAnimation
import app.click.fadeInQuick
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import razerdp.basepopup.BasePopupWindow

class SaveDraftTipPop(
    save: (BasePopupWindow) -> Unit,
    back: () -> Unit
) : BasePopupWindow(AppContext.context) {

    /**
     * Given the popup itself, after the popup has been dismissed.
     */
    val saveCallback: (BasePopupWindow) -> Unit = save
    val backCallback: () -> Unit = back

    init {
        setContentView(createPopupById(R.layout.pop_save_draft))
        setPopupGravity(Gravity.CENTER)
        // Together with the next line, outside taps neither pass through nor close the popup, so
        // the buttons are the way to close it.
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        // Must follow setContentView, since it looks the buttons up in that content.
        bindClickListeners()


    }

    override fun onCreateShowAnimation(): Animation {
        return createShowAnimation()
    }


    fun bindClickListeners() {
        findViewById<TextView>(R.id.tv_sure).apply {
            fadeInQuick()
            // Dismisses first, then hands the popup to the save callback.
            val onClick: (View) -> Unit = {
                this@SaveDraftTipPop.dismiss()
                saveCallback.invoke(this@SaveDraftTipPop)
            }
            // Clicks go through a flow bound to the view's lifecycle; without one a plain listener is used
            if (findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope == null) {
                setOnClickListener { onClick(it) }
            } else {
                try {
                    callbackFlow<View> {
                        setOnClickListener {
                            // Skips sending once the channel is closed; the trySend result is read
                            // and dropped.
                            if (!isClosedForSend) {
                                try {
                                    trySend(it).isSuccess
                                } catch (e: CancellationException) {
                                }
                            }
                        }
                        // Runs when collection ends, so the listener no longer holds the flow
                        // after the scope is cancelled.
                        awaitClose { setOnClickListener(null) }
                    }.onEach { onClick(this@apply) }
                        .launchIn(findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
                } catch (e: Exception) {
                    LogUtils.e("view\u83b7\u53d6lifecycleOwner\u4e3anull,\u53ef\u80fd\u5df2detach")
                    e.printStackTrace()
                }
            }
        }
        findViewById<TextView>(R.id.tv_cancel).apply {
            fadeInQuick()
            // Reverse order of the sure button: the back callback runs before the popup is
            // dismissed.
            val onClick: (View) -> Unit = {
                backCallback.invoke()
                this@SaveDraftTipPop.dismiss()
            }
            if (findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope == null) {
                setOnClickListener { onClick(it) }
            } else {
                try {
                    callbackFlow<View> {
                        setOnClickListener {
                            if (!isClosedForSend) {
                                try {
                                    trySend(it).isSuccess
                                } catch (e: CancellationException) {
                                }
                            }
                        }
                        awaitClose { setOnClickListener(null) }
                    }.onEach { onClick(this@apply) }
                        .launchIn(findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
                } catch (e: Exception) {
                    LogUtils.e("view\u83b7\u53d6lifecycleOwner\u4e3anull,\u53ef\u80fd\u5df2detach")
                    e.printStackTrace()
                }
            }
        }
    }
}

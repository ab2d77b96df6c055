/*
 * Shows a bottom-anchored popup with three text actions: cancel, relaunch and delete. The
 * constructor inflates the layout, sets how the popup is dismissed, hides relaunch for one type
 * value and then wires the clicks. Each click passes through a callbackFlow that is collected in
 * the activity's lifecycle scope. Relaunch and delete run their caller-supplied callback before
 * dismissing, while cancel only dismisses.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.createBottomSlideIn
import app.binding.createBottomSlideInWithOffset
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.R
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import razerdp.basepopup.BasePopupWindow
import java.util.concurrent.CancellationException

class MailBoxListPop(
    val activity: ComponentActivity,
    var mType: String,
    var againLaunchCallBack: () -> Unit,
    var deleteCallBack: () -> Unit
) : BasePopupWindow(activity) {

    /**
     * These views are looked up lazily in the popup's content, so none of them may be read before
     * setContentView in init has run.
     */
    private val mCancel: TextView by lazy { findViewById(R.id.tv_cancel) }
    private val mAgainLaunch: TextView by lazy { findViewById(R.id.tv_again_launch) }
    private val mDelete: TextView by lazy { findViewById(R.id.tv_delete) }

    init {
        setContentView(createPopupById(R.layout.bottom_dialog_move_to))
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        // Only the exact string "1" hides the relaunch action; any other value leaves it visible.
        if (mType == "1") {
            mAgainLaunch.isVisible = false
        }
        bindClicks()
    }

    /**
     * The exit animation slides toward the bottom, shifted by the offsetY that comes from
     * BasePopupWindow.
     */
    override fun onCreateDismissAnimation(): Animation {
        return createBottomSlideInWithOffset(offsetY)
    }

    override fun onCreateShowAnimation(): Animation {
        return createBottomSlideIn()
    }

    // Each view's clicks are turned into a flow that lives as long as the activity's lifecycle scope.
    private fun bindClicks() {
        try {
            // The listener pushes the clicked view into the flow; trySend never suspends, and the
            // isClosedForSend check skips the send once collection has stopped.
            callbackFlow<View> {
                mCancel.setOnClickListener { view ->
                    if (!isClosedForSend) {
                        try {
                            trySend(view).isSuccess
                        } catch (e: CancellationException) {
                        }
                    }
                }
                // Suspends until the collecting job is cancelled, for example when the lifecycle
                // scope ends, then removes the listener so the view stops referring to the flow.
                awaitClose { mCancel.setOnClickListener(null) }
            }.onEach {
                dismiss()
            }.launchIn(activity.lifecycleScope)
        } catch (e: Exception) {
            // Each binding has its own try block, so if one flow fails to build or launch, the
            // others are still set up.
            LogUtils.w("view获取lifecycleOwner为null,可能已detach")
            e.printStackTrace()
        }
        try {
            callbackFlow<View> {
                mAgainLaunch.setOnClickListener { view ->
                    if (!isClosedForSend) {
                        try {
                            trySend(view).isSuccess
                        } catch (e: CancellationException) {
                        }
                    }
                }
                awaitClose { mAgainLaunch.setOnClickListener(null) }
            }.onEach {
                // The callback runs before dismiss, so it executes while the popup is still
                // showing.
                againLaunchCallBack()
                dismiss()
            }.launchIn(activity.lifecycleScope)
        } catch (e: Exception) {
            LogUtils.w("view获取lifecycleOwner为null,可能已detach")
            e.printStackTrace()
        }
        try {
            callbackFlow<View> {
                mDelete.setOnClickListener { view ->
                    if (!isClosedForSend) {
                        try {
                            trySend(view).isSuccess
                        } catch (e: CancellationException) {
                        }
                    }
                }
                awaitClose { mDelete.setOnClickListener(null) }
            }.onEach {
                // Same order as relaunch: the delete callback runs first, then the popup closes.
                deleteCallBack()
                dismiss()
            }.launchIn(activity.lifecycleScope)
        } catch (e: Exception) {
            LogUtils.w("view获取lifecycleOwner为null,可能已detach")
            e.printStackTrace()
        }
    }

}

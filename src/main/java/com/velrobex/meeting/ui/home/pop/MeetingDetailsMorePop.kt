/*
 * Shows a bottom-anchored popup with cancel, relaunch and delete actions for a meeting. The
 * relaunch row is hidden at construction unless mType is true. Each button's clicks are collected
 * as a flow in the activity's lifecycle scope. The relaunch and delete actions run their callback
 * and then dismiss the popup, while cancel only dismisses it.
 */
package com.velrobex.meeting.ui.home.pop

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.createBottomSlideIn
import app.binding.createBottomSlideInWithOffset
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.common.pop.ClickBoundPopup
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 会议详情更多 pop
 */
class MeetingDetailsMorePop(
    val activity: ComponentActivity,
    var mType: Boolean = false,
    var againLaunchCallBack: () -> Unit,
    var deleteCallBack: () -> Unit,
) : ClickBoundPopup(activity) {

    /**
     * Lazy so the lookup runs only after init has set the content view; reading these before
     * setContentView would not find the layout's views.
     */
    val mCancel: TextView by lazy {
        findViewById<TextView>(R.id.tv_cancel)
    }
    val mAgainLaunch: TextView by lazy {
        findViewById<TextView>(R.id.tv_again_launch)
    }
    val mDelete: TextView by lazy {
        findViewById<TextView>(R.id.tv_delete)
    }
    val mLyAgainLaunch: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.ly_again_launch)
    }

    /**
     * setContentView must come first, because mLyAgainLaunch and bindClicks both look up views in
     * that layout.
     */
    init {
        setContentView(createPopupById(R.layout.bottom_dialog_move_to))
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        // mType is read only here, so changing it after construction does not show or hide the
        // relaunch row.
        if (!mType) {
            mLyAgainLaunch.visibility = View.GONE
        }
        bindClicks()
    }

    override fun onCreateDismissAnimation(): Animation {
        return createBottomSlideInWithOffset(offsetY)
    }

    override fun onCreateShowAnimation(): Animation {
        return createBottomSlideIn()
    }

    override fun bindClicks() {
        mCancel.click(activity.lifecycleScope) { dismiss() }
        // The callback runs before dismiss, so it is called while the popup is still showing.
        mAgainLaunch.click(activity.lifecycleScope) { againLaunchCallBack();dismiss() }
        mDelete.click(activity.lifecycleScope) { deleteCallBack();dismiss() }
    }

    // Collects clicks as a flow in the given scope; falls back to a plain listener when no scope is available
    private fun View.click(scope: LifecycleCoroutineScope?, onClick: (View) -> Unit) {
        // The passed scope wins; otherwise the view tree's lifecycle owner is tried, and with
        // neither a plain listener is set with no flow.
        val lifecycleScope = scope ?: findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
        if (lifecycleScope == null) {
            setOnClickListener { onClick(it) }
            return
        }
        try {
            // Collection lasts until the popup is dismissed or the activity's lifecycle scope is
            // cancelled. Only then does awaitClose remove the listener.
            clickJobs += solvaLio().onEach { onClick(this) }.launchIn(lifecycleScope)
        } catch (e: Exception) {
            LogUtils.e("view获取lifecycleOwner为null,可能已detach")
            e.printStackTrace()
        }
    }

    // Emits the view on each click; the listener is removed when the flow is closed
    private fun View.solvaLio(): Flow<View> = callbackFlow {
        setOnClickListener {
            // Skips sending once the channel is closed, so clicks after cancellation are dropped.
            if (!isClosedForSend) {
                try {
                    trySend(it).isSuccess
                } catch (e: CancellationException) {
                }
            }
        }
        // Keeps the flow open so the listener stays set, and clears it when collection ends.
        awaitClose { setOnClickListener(null) }
    }
}

package com.velrobex.meeting.ui.mine.pop

import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.createBottomSlideIn
import app.binding.createBottomSlideInWithOffset
import com.blankj.utilcode.util.LogUtils
import com.velrobex.meeting.R
import com.velrobex.meeting.common.pop.ClickBoundPopup
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.CancellationException

/**
 * Popup with two buttons: the cancel button runs callBack and then dismisses, while the other
 * button only dismisses.
 */
class GoToNotificationPop(
    val activity: ComponentActivity, var callBack:() -> Unit
)  : ClickBoundPopup(activity) {
    val mBtnDel : TextView by lazy { findViewById(R.id.btn_del) }
    val mCancel : TextView by lazy { findViewById(R.id.btn_cancel) }

    init {
        // contentView must be set before bindClicks, because the lazy button lookups resolve on
        // first access and need this layout inflated.
        contentView= createPopupById(R.layout.pop_notification)
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        bindClicks()
    }

    override fun onCreateDismissAnimation(): Animation {
        return createBottomSlideInWithOffset(getOffsetY())

    }
    override fun onCreateShowAnimation(): Animation {
        return createBottomSlideIn()
    }
    override fun bindClicks(){
        // callBack runs before dismiss, so it runs while the popup is still showing.
        mCancel.clicks(activity, clickJobs){
            callBack.invoke()
            dismiss()
        }
        mBtnDel.clicks(activity, clickJobs){
            dismiss()
        }
    }
}

// Emits the view on every click until the collector goes away
private inline fun View.solvaLio(): Flow<View> = callbackFlow {
    setOnClickListener {
        // trySend does not suspend, so a click that arrives after the channel has closed is
        // dropped instead of blocking the UI thread.
        if (!isClosedForSend) {
            try {
                trySend(it).isSuccess
            } catch (e: CancellationException) {
            }
        }
    }
    // Suspends until collection is cancelled, then removes the listener so the view stops holding
    // this flow's lambda.
    awaitClose { setOnClickListener(null) }
}

private inline fun View.clicks(owner: LifecycleOwner, jobs: MutableList<Job>, noinline onClick: (View) -> Unit) {
    // The owner's scope is tried first; the view's tree lifecycle owner is only a second choice.
    var scope: LifecycleCoroutineScope? = owner.lifecycleScope
    // Without any lifecycle scope, fall back to a plain click listener
    if (scope == null && findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope == null) {
        setOnClickListener { onClick(it) }
        return
    }
    try {
        // onEach passes the bound view instead of the emitted value, but both are the same view.
        val flow = solvaLio().onEach { onClick(this@clicks) }
        if (scope == null) {
            scope = findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!
        }
        // Collection is tied to the owner's lifecycle scope and kept in jobs, so ending that scope or
        // cancelling the job on dismiss cancels the flow and awaitClose clears the listener.
        jobs += flow.launchIn(scope)
    } catch (e: Exception) {
        // If anything above throws, for example the !! on a missing view-tree owner, the error is
        // only logged and the view is left without a click handler.
        LogUtils.e("view\u83b7\u53d6lifecycleOwner\u4e3anull,\u53ef\u80fd\u5df2detach")
        e.printStackTrace()
    }
}

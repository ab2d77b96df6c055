/*
 * Shows a centred screen-sharing confirmation popup whose title, body, button texts, colours,
 * check option and callbacks the caller sets before showing it. Each button's clicks run through a
 * coroutine flow in the activity's lifecycle scope, with a 500 ms throttle. The last action bound
 * to each view is remembered so it can be relaunched when the content view reattaches, and every
 * click job is cancelled on detach. On dismissal the hosting MeetingActivity is told to restore
 * either its playing or its idle screen state.
 */
package com.velrobex.meeting.common.pop

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.getColor
import app.click.gone
import app.click.visible
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.meeting.MeetingActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import razerdp.basepopup.BasePopupWindow

class ShareScrrenPop(val activity: ComponentActivity) : BasePopupWindow(activity) {
    val mTvTitle: TextView by lazy { findViewById(R.id.tv_title) }
    val mTvContentText: TextView by lazy { findViewById(R.id.tv_content) }
    val mTvCancel: TextView by lazy { findViewById(R.id.tv_cancel) }
    val mTvCancel2: TextView by lazy { findViewById(R.id.tv_cancel_two) }
    val mTvConfirm: TextView by lazy { findViewById(R.id.tv_sure) }
    val mCheckBox: CheckBox by lazy { findViewById(R.id.checkbox) }
    val mClCheck: ConstraintLayout by lazy { findViewById(R.id.cl_check) }
    val mCheckText: TextView by lazy { findViewById(R.id.tv_content_two) }
    val mClButton2: ConstraintLayout by lazy { findViewById(R.id.cl_two) }
    /**
     * Last action bound to each view, read on reattach to relaunch click collection.
     */
    private val clickBindings = mutableMapOf<View, () -> Unit>()
    /**
     * Running click-collection job per view; there is at most one per view, and it is replaced on
     * each rebind.
     */
    private val clickJobs = mutableMapOf<View, Job>()
    
    fun setCheckListener(listener: CompoundButton.OnCheckedChangeListener) {
        mCheckBox.setOnCheckedChangeListener(listener)
    }

    init {
        // The content view must be set first, because every lazy view lookup and the click
        // bindings in this block search it.
        setContentView(createPopupById(R.layout.pop_share_screen))
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        bindClickListeners()

        mTvContentText.movementMethod = ScrollingMovementMethod.getInstance()

        contentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Iterates a snapshot, because launchClick writes back into the same map.
                clickBindings.toList().forEach { (view, onClick) -> view.launchClick(onClick) }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Cancelling closes each flow, and since the stored job is then inactive,
                // awaitClose also clears that view's click listener.
                clickJobs.values.forEach { it.cancel() }
            }
        })

    }

    /**
     * Requires the popup's activity to be a MeetingActivity, and picks the screen state by whether
     * live main playback is running.
     */
    override fun onDismiss() {
        if((activity as MeetingActivity).isLiveMainPlaying()) {
            (activity as MeetingActivity).applyPlayingScreenState()
        }else{
            (activity as MeetingActivity).applyIdleScreenState()
        }
        super.onDismiss()
    }



    override fun onDispatchKeyEvent(event: KeyEvent?): Boolean {
        return super.onDispatchKeyEvent(event)
    }

    // Collects the view's clicks in the activity's scope; clicks within 500 ms of the last handled one are ignored.
    private fun View.launchClick(onClick: () -> Unit) {
        val scope: LifecycleCoroutineScope? = activity.lifecycleScope
        // The throttle state is local to this binding, so rebinding a view resets it. For example,
        // clicks at 0, 300 and 600 ms run the action at 0 and at 600 only.
        var lastClickTime = 0L
        clickBindings[this] = onClick
        // Cancels any earlier job for this view so that one click triggers only the newest action.
        clickJobs.remove(this)?.cancel()

        clickJobs[this] = callbackFlow {
            setOnClickListener { trySend(it) }
            // The old job's close runs after its replacement is stored, so clearing the listener
            // only when the stored job is inactive keeps a newer binding's listener in place.
            awaitClose { if (clickJobs[this@launchClick]?.isActive != true) setOnClickListener(null) }
        }.onEach {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= 500L) {
                lastClickTime = now
                onClick()
            }
        }.launchIn(scope ?: findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope!!)
    }

    /**
     * These default actions only dismiss the popup; the callback setters rebind the same views and
     * replace them.
     */
    fun bindClickListeners() {
        mTvCancel.launchClick { dismiss() }
        mTvCancel2.launchClick { dismiss() }
        mTvConfirm.launchClick { dismiss() }
    }

    /**
     * A value of 1 shows the single cancel button and hides the second button row, and 2 does the
     * reverse. Any other value leaves visibility unchanged.
     */
    fun selectMode(number: Int) {
        if (number == 1) {
            mClButton2.gone()
            mTvCancel.visible()
        }
        if (number == 2) {
            mClButton2.visible()
            mTvCancel.gone()
        }
    }

    fun setCancelText(text: String) {
        mTvCancel2.text = text
    }

    fun setCancelTextColor(colorInt: Int) {
        mTvCancel2.setTextColor(colorInt.getColor())
    }

    /**
     * Binds both cancel views, so the callback runs whichever mode is visible, always after
     * dismissing.
     */
    fun setCancelCallback(callBack: () -> Unit) {
        mTvCancel.launchClick {
            dismiss()
            callBack()
        }
        mTvCancel2.launchClick {
            dismiss()
            callBack()
        }
    }

    fun setCheckText(text: String) {
        mCheckText.text = text
    }

    fun setConfirmTextColor(colorInt: Int) {
        mTvConfirm.setTextColor(colorInt.getColor())
    }

    fun setConfirmText(text: String) {
        mTvConfirm.text = text
    }
    fun setConfirmCallback(callBack: () -> Unit) {
        mTvConfirm.launchClick {
            dismiss()
            callBack()
        }
    }

    /**
     * Rebinds only confirm and the second-row cancel view; the single cancel button keeps whatever
     * action it had before.
     */
    fun setDualCallbacks(callBackCancle: () -> Unit, callBackOk: () -> Unit) {
        mTvConfirm.launchClick {
            dismiss()
            callBackOk()
        }
        mTvCancel2.launchClick {
            dismiss()
            callBackCancle()
        }
    }

    fun setContentText(text: String) {
        mTvContentText.text = text
    }

    /**
     * Passing false also disables back press. The constructor starts with outside dismiss on but
     * outside touch off, and this call sets both to the same value.
     */
    fun setCancelable(isCancle: Boolean) {
        setOutSideTouchable(isCancle)
        setOutSideDismiss(isCancle)
        setBackPressEnable(isCancle)
    }

    fun showCheckLayout() {
        mClCheck.visible()
    }

    fun setTitleText(text: String) {
        mTvTitle.text = text
    }
}

package com.velrobex.meeting.common.pop

import android.content.Context
import kotlinx.coroutines.Job
import razerdp.basepopup.BasePopupWindow

/**
 * A popup whose click collectors run in its activity's scope only while it shows: bindClicks keeps their jobs in
 * clickJobs, a dismiss cancels them, and showing again binds them once more.
 */
abstract class ClickBoundPopup(context: Context) : BasePopupWindow(context) {
    protected val clickJobs = mutableListOf<Job>()

    abstract fun bindClicks()

    override fun onShowing() {
        super.onShowing()
        if (clickJobs.isEmpty()) {
            bindClicks()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        clickJobs.forEach { it.cancel() }
        clickJobs.clear()
    }
}

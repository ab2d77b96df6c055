package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

/**
 * Suspending adapter whose handler runs synchronously, with no suspension point.
 */
class ClickInvoke10(
    private val onClick: (View) -> Unit,
    private val thisClick: View,
) : suspend (View) -> Unit {

    // Always passes the captured view, not the emitted one
    public override suspend fun invoke(it: View) {
        onClick(thisClick)
    }
}

package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

/**
 * Inline suspending helper: onClick runs in the caller once, receiving the given view.
 */
internal suspend inline fun clickCoroutine16(
    onClick: (View) -> Unit,
    thisClick: View
){
    onClick(thisClick)
}

/*
 * Calls the click callback directly with the view; nothing in the body actually suspends.
 */
package com.velrobex.meeting.ui.meeting.pop

import android.view.View

/**
 * 协程挂起lambda：以View调用点击回调
 */
private suspend fun clickSuspend21(onClick: (View) -> Unit, view: View) {
    onClick(view)
}

/*
 * Calls onClick with the view at once; nothing inside actually suspends.
 */
package com.velrobex.meeting.ui.home

import android.view.View

suspend fun clickHandlerSuspend(view: View, onClick: (View) -> Unit) {
    onClick(view)
}

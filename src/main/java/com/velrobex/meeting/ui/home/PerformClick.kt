/*
 * Suspend wrapper that calls onClick with the view at once, never suspending.
 */
package com.velrobex.meeting.ui.home

import android.view.View

suspend fun performClick(view: View, onClick: (View) -> Unit) {
    onClick.invoke(view)
}

/*
 * Calls the given handler once with the view; nothing here suspends.
 */
package com.velrobex.meeting.ui.home

import android.view.View

suspend fun performClickAlt(view: View, onClick: (View) -> Unit) {
    onClick.invoke(view)
}

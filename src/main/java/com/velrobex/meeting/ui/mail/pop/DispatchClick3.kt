/*
 * Calls onClick with the clicked view; it never actually suspends.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View

internal suspend fun dispatchClick3(onClick: (View) -> Unit, clickedView: View) {
    onClick(clickedView)
}

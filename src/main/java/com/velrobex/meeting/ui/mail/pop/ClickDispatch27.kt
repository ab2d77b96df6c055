/*
 * Suspend function that hands the view to a non-suspending callback immediately.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View

private suspend fun clickDispatch27(onClick: (View) -> Unit, v: View) {
    onClick(v)
}

/*
 * Suspend helper that passes the clicked view to the given callback.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View

suspend fun clickInvokeLambdaOther(onClick: (View) -> Unit, clickView: View) {
    onClick.invoke(clickView)
}

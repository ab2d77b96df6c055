/*
 * Suspend function that passes the open view to onClick once, without suspending.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View

suspend fun selectAttachSheetDialog8(
    onClick: (View) -> Unit,
    open: View
) {
    onClick.invoke(open)
}

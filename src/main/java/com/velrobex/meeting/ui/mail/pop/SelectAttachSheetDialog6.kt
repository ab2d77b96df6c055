/*
 * Suspend function that passes the crop view to onClick once, without suspending.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View

suspend fun selectAttachSheetDialog6(
    onClick: (View) -> Unit,
    crop: View
) {
    onClick.invoke(crop)
}

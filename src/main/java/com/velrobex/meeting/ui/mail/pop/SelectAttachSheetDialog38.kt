package com.velrobex.meeting.ui.mail.pop

import android.view.View

/**
 * Adapts a Kotlin lambda to View.OnClickListener and passes the clicked view on unchanged.
 */
class SelectAttachSheetDialog38(
    private val function: ((View) -> Unit
)) : View.OnClickListener {
    override fun onClick(it: View) = function(it)
}

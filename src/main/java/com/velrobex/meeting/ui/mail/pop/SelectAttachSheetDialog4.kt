/*
 * Adapts a lambda to View.OnClickListener and passes each clicked view straight to it.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View

class SelectAttachSheetDialog4(private val onClick: (View) -> Unit) :
    View.OnClickListener {

    override fun onClick(v: View) {
        onClick.invoke(v)
    }
}

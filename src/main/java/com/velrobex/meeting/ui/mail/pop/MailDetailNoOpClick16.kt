/*
 * Click callback object whose invoke ignores the view and does nothing.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View

private object MailDetailNoOpClick16 : (View) -> Unit {
    override fun invoke(v: View) = Unit
}

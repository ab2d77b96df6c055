/*
 * Click listener that hands each clicked view on to the callback.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View

private class ButtonClickListener19(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(v)
    }
}

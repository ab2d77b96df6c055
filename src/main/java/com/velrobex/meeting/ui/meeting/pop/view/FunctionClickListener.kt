/*
 * Wraps a View-receiver lambda as a click listener run on the clicked view.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

class FunctionClickListener(private val function: View.() -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}

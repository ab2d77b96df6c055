/*
 * Wraps a function as a click listener, passing it each clicked view.
 */
package com.velrobex.meeting.ui.home

import android.view.View

class ClickDelegate2(private val function: (View) -> Unit): View.OnClickListener {
    override fun onClick(view: View) {
        function(view)
    }


}

/*
 * Wraps a function as View.OnClickListener, forwarding the clicked view to it.
 */
package com.velrobex.meeting.ui.home

import android.view.View

class SecondFunctionClickListener(val function: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        function(v!!)
    }
}

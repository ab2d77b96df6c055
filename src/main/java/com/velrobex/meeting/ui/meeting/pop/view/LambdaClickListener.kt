/*
 * Same adapter: each click runs the stored lambda with the clicked view as receiver.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

class LambdaClickListener(private val function: View.() -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        function.invoke(v)
    }
}

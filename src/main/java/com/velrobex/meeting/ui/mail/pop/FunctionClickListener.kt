/*
 * Turns a Kotlin lambda into a View.OnClickListener that hands each clicked view to it.
 */
package com.velrobex.meeting.ui.mail.pop

import android.view.View

class FunctionClickListener internal constructor(
    private val function: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        function.invoke(view)
    }
}

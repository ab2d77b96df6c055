/*
 * Wraps a plain Kotlin function as a View click listener and passes each clicked view to it.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

private class ViewClickAdapter(
    private val onClick: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) = onClick.invoke(view)
}

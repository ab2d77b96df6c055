/*
 * Suspend extension that just calls the given callback at once, passing the receiver view.
 */
package com.velrobex.meeting.ui.home

import android.view.View

suspend fun View.handleClick(onClick: (clickedView: View) -> Unit) {
    onClick(this)
}

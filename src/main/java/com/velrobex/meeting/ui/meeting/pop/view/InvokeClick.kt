/*
 * Passes the given view straight to the click handler and does not suspend.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

suspend fun Function1<View, Unit>.invokeClick(thisClick: View) {
    invoke(thisClick)
}

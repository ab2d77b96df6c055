/*
 * Hands a clicked view straight to the given handler from suspend code.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

private suspend inline fun clickInvoker(
    onClick: (view: View) -> Unit,
    click: View,
) {
    onClick(click)
}

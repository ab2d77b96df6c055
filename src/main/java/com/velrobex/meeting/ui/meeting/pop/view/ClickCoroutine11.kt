/*
 * Suspending helper that calls onClick once with the given view and never suspends itself.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

internal suspend fun clickCoroutine11(
    onClick: (View) -> Unit,
    thisClick: View
){
    onClick(thisClick)
}

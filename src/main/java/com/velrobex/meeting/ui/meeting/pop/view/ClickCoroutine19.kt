package com.velrobex.meeting.ui.meeting.pop.view

import android.view.View

/**
 * Suspending helper that calls onClick once with the given view and never suspends itself.
 */
internal suspend fun clickCoroutine19(
    onClick: (View) -> Unit,
    thisClick: View
){
    onClick(thisClick)
}

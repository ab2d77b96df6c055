package com.velrobex.meeting.ui.mail.pop

import android.view.View

/**
 * Implementing the suspend function type lets an instance stand in for a suspend (View) -> Unit
 * lambda.
 */
class SelectAttachSheetDialog37(
    private val onClick: ((View) -> Unit),
    private val thisClick: View
) : suspend (View) -> Unit {
    // The emitted view is ignored; the handler always gets the bound view.
    override suspend fun invoke(view: View) {
        onClick(thisClick)
    }
}

/*
 * Binds a click handler to a view; perform() calls it later.
 */
package com.velrobex.meeting.ui.mine

import android.view.View

class SettingClickAction(
    private val onClick: (View) -> Unit,
    private val thisClick: View
) {

    fun perform() {
        this.onClick(this.thisClick)
    }
}

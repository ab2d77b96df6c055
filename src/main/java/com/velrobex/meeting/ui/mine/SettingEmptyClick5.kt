/*
 * A click handler that ignores the clicked view and does nothing.
 */
package com.velrobex.meeting.ui.mine

import android.view.View

internal object SettingEmptyClick5 : Function1<View, Unit> {
    override fun invoke(it: View) {
    }
}

/*
 * A click handler that takes a view and has no effect.
 */
package com.velrobex.meeting.ui.mine

import android.view.View

internal object SettingEmptyClick7 : Function1<View, Unit> {
    override fun invoke(it: View) {
    }
}

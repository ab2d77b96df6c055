/*
 * When invoked, clears the stored view's click listener, for use as a close handler.
 */
package com.velrobex.meeting.ui.mine

import android.view.View

internal class SettingClickClearTask17(
    private val solvaLio: View,
) : () -> Unit {

    override fun invoke() {
        solvaLio.setOnClickListener(null)
    }
}

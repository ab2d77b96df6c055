/*
 * Wraps a (View) -> Unit function as a View.OnClickListener, forwarding every clicked view to it.
 */
package com.velrobex.meeting.ui.mine

import android.view.View

internal class SettingClickListener19(
    private val onClick: (View) -> Unit,
) : View.OnClickListener {

    override fun onClick(view: View) {
        onClick.invoke(view)
    }
}

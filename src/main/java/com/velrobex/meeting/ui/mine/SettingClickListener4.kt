/*
 * Adapts a Kotlin function into an Android click listener and passes each clicked view through
 * unchanged.
 */
package com.velrobex.meeting.ui.mine

import android.view.View

internal class SettingClickListener4(
    private val callback: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        callback.invoke(v)
    }
}

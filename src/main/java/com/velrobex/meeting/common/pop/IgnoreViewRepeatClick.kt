/*
 * No-op repeat-click handler that discards the View it receives.
 */
package com.velrobex.meeting.common.pop

import android.view.View

//空实现，忽略该点击
object IgnoreViewRepeatClick : (View) -> Unit {
    override fun invoke(view: View) {

    }
}

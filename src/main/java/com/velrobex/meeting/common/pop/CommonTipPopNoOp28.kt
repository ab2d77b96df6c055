/*
 * A (View) -> Unit that ignores its view and does nothing.
 */
package com.velrobex.meeting.common.pop

import android.view.View

object CommonTipPopNoOp28 : (View) -> Unit {
    override operator fun invoke(it: View) {
    }
}

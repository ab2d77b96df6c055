/*
 * No-op click callback, used where a (View) -> Unit handler is optional.
 */
package com.velrobex.meeting.ui.home

import android.view.View

object EmptyClick : (View) -> Unit {
    override fun invoke(p0: View) {

    }

}

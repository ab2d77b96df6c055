/*
 * Provides a no-op View handler, as a singleton and as a lambda.
 */
package com.velrobex.meeting.common.pop

import android.view.View

object EmptyClickHandler37 : (View) -> Unit {
    override fun invoke(it: View) {}
}

val EMPTY_CLICK_HANDLER37 = { it: View -> }

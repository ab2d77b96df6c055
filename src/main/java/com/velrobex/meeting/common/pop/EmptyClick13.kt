/*
 * Supplies a click callback that ignores its view and does nothing.
 */
package com.velrobex.meeting.common.pop

import android.view.View

internal val emptyOnClick: (View) -> Unit = {}

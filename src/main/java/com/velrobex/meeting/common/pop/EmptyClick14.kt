/*
 * Holds a click callback that discards the clicked view with no effect.
 */
package com.velrobex.meeting.common.pop

import android.view.View

internal val noOpClick: (View) -> Unit = {}

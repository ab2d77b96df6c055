/*
 * Holds one open flag, false by default; @Keep keeps it through code shrinking.
 */
package com.velrobex.meeting.base.event

import androidx.annotation.Keep

@Keep
data class OpenDrawerEventBean(
    val open:Boolean = false
)

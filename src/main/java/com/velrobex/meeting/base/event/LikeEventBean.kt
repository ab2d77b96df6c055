/*
 * Holds a content id and a count that defaults to -1 when omitted.
 */
package com.velrobex.meeting.base.event

import androidx.annotation.Keep

@Keep
data class LikeEventBean(val contentId: Int, val currentNumber: Int = -1)

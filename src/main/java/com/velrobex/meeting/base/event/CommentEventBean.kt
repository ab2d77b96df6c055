/*
 * Pairs a content id with a count, and both values are required.
 */
package com.velrobex.meeting.base.event

import androidx.annotation.Keep

@Keep
data class CommentEventBean(val contentId: Int, val currentNumber: Int)

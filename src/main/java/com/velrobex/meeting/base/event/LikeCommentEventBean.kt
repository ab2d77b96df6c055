/*
 * Comment id and like flag are required, and the count defaults to -1.
 */
package com.velrobex.meeting.base.event

import androidx.annotation.Keep

@Keep
data class LikeCommentEventBean(
    val commentId: Int,
    val isLike: Boolean,
    val currentNumber: Int = -1
)

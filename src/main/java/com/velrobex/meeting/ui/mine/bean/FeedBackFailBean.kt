/*
 * Holds one integer error type for a failed feedback result.
 */
package com.velrobex.meeting.ui.mine.bean

import androidx.annotation.Keep

@Keep
data class FeedBackFailBean(
    var errorType: Int
)

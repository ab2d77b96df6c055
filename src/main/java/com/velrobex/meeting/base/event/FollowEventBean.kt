/*
 * Only the follow flag is required, and the id fields have defaults.
 */
package com.velrobex.meeting.base.event

import androidx.annotation.Keep

@Keep
data class FollowEventBean(
    val contentId: Int = 0,
    val isFollow: Boolean,
    val accId: String = ""
)

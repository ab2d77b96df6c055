/*
 * Holds a tag's id and name with a mutable checked flag, which is false by default.
 */
package com.velrobex.meeting.common.bean

import androidx.annotation.Keep

@Keep
data class FlowTag(
    val id: String,
    val name: String,
    var isChecked: Boolean = false,
)

/*
 * Holds a single nullable string payload, which is an empty string unless one is passed.
 */
package com.velrobex.meeting.net

import androidx.annotation.Keep

@Keep
data class DataBean(
    val data: String? = "",
)

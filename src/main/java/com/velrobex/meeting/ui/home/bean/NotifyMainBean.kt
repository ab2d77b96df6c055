/*
 * Holds a single notify flag, false by default, and is not parcelable.
 */
package com.velrobex.meeting.ui.home.bean

import androidx.annotation.Keep

@Keep
data class NotifyMainBean(
    var isNotify: Boolean = false
)

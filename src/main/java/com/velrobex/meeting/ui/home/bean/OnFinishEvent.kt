/*
 * Non-parcelable holder of one required finish flag, kept intact by @Keep.
 */
package com.velrobex.meeting.ui.home.bean

import androidx.annotation.Keep

@Keep
data class OnFinishEvent(
    var isFinish: Boolean
)

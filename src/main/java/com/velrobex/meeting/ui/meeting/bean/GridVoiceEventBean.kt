/*
 * Same fields and defaults as GridEventBean, but a separate type, so the two are never equal.
 */
package com.velrobex.meeting.ui.meeting.bean

import androidx.annotation.Keep

@Keep
data class GridVoiceEventBean(var attendId: String, var availableCamera: Boolean, var availableMic: Boolean, var volume: Int? = 0, var mIsFrontCamera: Boolean? = true)

/*
 * Grid event giving one attendee's camera and mic availability, volume and camera facing.
 */
package com.velrobex.meeting.ui.meeting.bean

import androidx.annotation.Keep

/**
 * When omitted, volume is 0 and mIsFrontCamera is true; both may still be set to null.
 */
@Keep
data class GridEventBean(var attendId: String, var availableCamera: Boolean, var availableMic: Boolean, var volume: Int? = 0, var mIsFrontCamera: Boolean? = true)

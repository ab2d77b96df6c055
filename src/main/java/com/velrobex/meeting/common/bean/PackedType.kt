/*
 * Two packing kinds, DEFAULT and POINT, kept from being stripped during code shrinking.
 */
package com.velrobex.meeting.common.bean

import androidx.annotation.Keep

@Keep
enum class PackedType {
    DEFAULT,
    POINT
}

/*
 * Immutable pair of id and name, both required non-null strings.
 */
package com.velrobex.meeting.ui.home.bean

import androidx.annotation.Keep

@Keep
data class InviteTopBean(
    val id: String,
    val name: String
)

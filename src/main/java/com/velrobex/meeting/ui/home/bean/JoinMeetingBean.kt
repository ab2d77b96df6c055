/*
 * Immutable parcelable record of meeting id, host id and token, each defaulting to an empty
 * string.
 */
package com.velrobex.meeting.ui.home.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class JoinMeetingBean(
    val id: String = "",
    val hostId: String = "",
    val token: String = "",
) : Parcelable

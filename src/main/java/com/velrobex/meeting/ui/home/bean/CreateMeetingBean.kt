/*
 * Parcelable holder for a created meeting's id, defaulting to empty.
 */
package com.velrobex.meeting.ui.home.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CreateMeetingBean(var id: String? = "") : Parcelable

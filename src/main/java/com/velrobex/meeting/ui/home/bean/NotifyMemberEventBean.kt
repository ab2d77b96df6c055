/*
 * Parcelable wrapper around one required boolean type flag that has no default.
 */
package com.velrobex.meeting.ui.home.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class NotifyMemberEventBean(
    var type: Boolean
) : Parcelable

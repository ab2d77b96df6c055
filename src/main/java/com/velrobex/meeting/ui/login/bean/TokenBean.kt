/*
 * Wraps a single token string, empty by default, as a Parcelable value.
 */
package com.velrobex.meeting.ui.login.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TokenBean(
    val token : String = "",
) : Parcelable

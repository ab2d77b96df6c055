/*
 * Holds a type, a result code, optional error text and a Tencent IM user profile, with Parcelize
 * generating the parcel code.
 */
package com.velrobex.meeting.ui.meeting.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.tencent.imsdk.v2.V2TIMUserFullInfo

@Keep
@kotlinx.parcelize.Parcelize
data class MeetingImBean(
    val type: Int,
    var code: Int,
    var error: String?,
    var info: V2TIMUserFullInfo?,
) : Parcelable

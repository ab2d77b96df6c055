/*
 * Parcelable command message pairing an integer id with text content and a raw byte payload.
 */
package com.velrobex.meeting.ui.meeting.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Data-class equality compares byteData by array reference, not by its contents.
 */
@Keep
@Parcelize
data class CusteomCmdMsg(var cmdID:Int ,var content:String,var byteData: ByteArray):Parcelable

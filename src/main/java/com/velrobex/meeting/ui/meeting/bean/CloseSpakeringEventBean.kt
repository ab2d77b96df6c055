/*
 * Parcelable event holding a single attendee id, so it can travel in Bundles and Intents.
 */
package com.velrobex.meeting.ui.meeting.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CloseSpakeringEventBean(var attendId: String) : Parcelable

/*
 * Holds one chat entry for a multi-type list adapter, with Parcelize generating its parcel code.
 */
package com.velrobex.meeting.ui.meeting.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity as TreeItem

@Keep
@kotlinx.parcelize.Parcelize
data class MeetingImChatBean(
    var type: Int,
    var content: String?,
    var userId: String,
    var faceURL: String,
    var userName: String,
    var mParticipants: Boolean? = false,
) : Parcelable, TreeItem{
    /**
     * The adapter chooses each row's layout from itemType, so type also serves as the view type.
     */
    override val itemType: Int
        get() = type
}

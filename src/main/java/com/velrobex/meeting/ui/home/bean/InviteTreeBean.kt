/*
 * Holds one node of an invite tree as a Parcelable multi-item entity, carrying its users, a
 * mutable count and a selection flag.
 */
package com.velrobex.meeting.ui.home.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.chad.library.adapter.base.entity.MultiItemEntity as TreeItem

@Keep
@Parcelize
data class InviteTreeBean(
    val type: Int,
    val id: String,
    val name: String,
    var count: Int = 0,
    val parentId: String = "",
    val departmentName: String = "",
    val userList: MutableList<InvitedPeopleBean.Children.User> = mutableListOf(),
    var selected: Boolean = false,
) : Parcelable, TreeItem {
    /**
     * Returns the constructor's type unchanged, so the node's item type is fixed when it is
     * created.
     */
    override val itemType: Int
        get() = type
}

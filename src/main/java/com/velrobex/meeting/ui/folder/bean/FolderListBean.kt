package com.velrobex.meeting.ui.folder.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The mail folders (getMailboxList): the system ones, and "other" holding the user's own as children. */
@Keep
@Parcelize
data class FolderListBean(val list: ArrayList<FolderList> = arrayListOf()) : Parcelable {

    @Keep
    @Parcelize
    data class FolderList(
        val allow_del: Boolean = false,
        val children: ArrayList<Children> = arrayListOf(),
        val mailbox: String = "",
        val name: String = "",
        val nmsgs: Int = 0,
        val unread: Int = 0,
        var childClicked: Boolean = false,
        var isShowChild: Boolean = false,
    ) : Parcelable {

        /** The drawer reads a child row's selection under this name. */
        val isClicked: Boolean get() = childClicked

        @Keep
        @Parcelize
        data class Children(
            val allow_del: Boolean = false,
            val mailbox: String = "",
            val name: String = "",
            val nmsgs: Int = 0,
            val unread: Int = 0,
            var isClicked: Boolean = false,
        ) : Parcelable
    }
}

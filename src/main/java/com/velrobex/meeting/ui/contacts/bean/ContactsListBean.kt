/*
 * Holds a key with a list of contact entries as Parcelable data, so a whole list or one entry can
 * travel in a Bundle or Intent.
 */
package com.velrobex.meeting.ui.contacts.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ContactsListBean(
    val key: String = "",
    val `val`: List<ContactsListBeanItem> = listOf()
) : Parcelable{
    /**
     * Every property has a default, so an entry can be built with no arguments; the var fields can
     * change afterwards and are parcelled too.
     */
    @Keep
    @Parcelize
    data class ContactsListBeanItem(
        var key: String = "",
        var isGroup: Boolean = false,
        val contact_group_id: Int = 0,
        val create_time: Int = 0,
        val forget_username: String = "",
        var id: Int = 0,
        val initials: String = "",
        val is_del: Int = 0,
        var nickname: String = "",
        val remark: String = "",
        val tel: String = "",
        val update_time: Int = 0,
        val username: String = "",


        var isChecked: Boolean = false,
        var choose_pos: Int = 0,

        var contacts: List<String> = emptyList()

    ) : Parcelable
}

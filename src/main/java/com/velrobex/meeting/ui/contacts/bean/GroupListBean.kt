/*
 * Plain data for a named contact group with selection state; unlike ContactsListBean it is not
 * Parcelable.
 */
package com.velrobex.meeting.ui.contacts.bean

import androidx.annotation.Keep

@Keep
data class GroupListBean(
    val contacts: List<String> = emptyList(),
    val group_name: String = "",
    val id: Int = 0,

    var key: String = "",
    var isChecked: Boolean = false,
    var choose_pos: Int = 0



)

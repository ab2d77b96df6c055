/*
 * Parcelable model of a department tree: the top-level list holds Children, each of which nests
 * further Children and carries its users, so the whole tree can travel in an Intent or Bundle.
 */
package com.velrobex.meeting.ui.home.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InvitedPeopleBean(
    val list: List<Children> = arrayListOf()
): Parcelable{
    /**
     * Only the lists have defaults, so callers must supply every other field, userNumber included;
     * userList and mUserList are var and mutable, so they can be replaced or edited after
     * construction.
     */
    @Keep
    @Parcelize
    data class Children(
        val code: String,
        val companyId: String,
        val id: String,
        val name: String,
        val parentId: String,
        val children: List<Children> = arrayListOf(),
        var userList: MutableList<User> = arrayListOf(),
        var mUserList: MutableList<User> = arrayListOf(),
        var userNumber: Int
    ): Parcelable {
        @Keep
        @Parcelize
        data class User(
            val departmentId: String,
            val departmentName: String,
            val englishName: String,
            val id: String,
            val name: String,
            val nikeName: String,
            val status: Int
        ): Parcelable
    }
}

/*
 * Holds a user profile record as a Parcelable: the outer class wraps a nested Info, so the whole
 * record is written to and read from a Parcel together.
 */
package com.velrobex.meeting.ui.login.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Info defaults to an empty instance, so a no-argument constructor exists.
 */
@Keep
@Parcelize
data class LoginInfoBean (
    var info: Info = Info(),
) : Parcelable {
    /**
     * Only id and name are var and may be reassigned after creation.
     */
    @Keep
    @Parcelize
    data class Info(
        val avatar: String = "",//头像
        val code: String = "",
        val companyId: String = "",
        val companyLogo: String="",
        val companyName: String = "",
        val departmentId: String = "",
        val deviceID: String = "",
        val email: String = "",
        val gender: Int = 0,
        var id: String = "",
        val isSuperAdmin: Int = 0,
        val isSystemUser: Int = 0,
        val jobId: String = "",
        val loginIp: String = "",//登录ip
        var name: String = "",//登录号
        val nikeName: String = "",// 昵称
        val phone: String = "",
        val remark: String = "",
        val roleNames: String = "",//角色
        val source: Int = 0,
        val status: Int = 0,
    ): Parcelable
}

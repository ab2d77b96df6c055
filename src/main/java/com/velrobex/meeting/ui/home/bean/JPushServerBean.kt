/*
 * Holds one UserBinding in dto, with app, push registration and user ids that each default to an
 * empty string.
 */
package com.velrobex.meeting.ui.home.bean

import androidx.annotation.Keep

@Keep
data class JPushServerBean(
    val dto: UserBinding
){

    @Keep
    data class UserBinding(
        val appId: String = "",
        val jgRegistrationId: String = "",
        val userId: String = "",
    )

}

/*
 * Holds a signed-in user's profile as a Parcelable value: settings, name, signature and username,
 * where every field has an empty or zero default so an object can be built without arguments.
 */
package com.velrobex.meeting.ui.login.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserInfoBean(
    val content: Content = Content(),
    var name: String = "",
    val signature: Signature = Signature(),
    val username: String = "",
) : Parcelable {
    // CommonUtils reads the date and time-zone settings under this name.
    val setting: Content get() = content

    /**
     * The first three fields are read-only, while the last four are var and can be changed in
     * place on an existing instance.
     */
    @Keep
    @Parcelize
    data class Content(
        val date_format: String = "",
        val time_format: String = "",
        val timezone: String = "",
        var re_fw: String = "",
        var re_content: String = "",
        var mail_sign: String = "",
        var msg_tip: String = ""
    ) : Parcelable

    @Keep
    @Parcelize
    data class Signature(
        val id: Int = 0,
        val signature: String = "",
        val title: String = "",
    ) : Parcelable
}

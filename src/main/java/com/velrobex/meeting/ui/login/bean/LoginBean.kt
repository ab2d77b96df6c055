/*
 * Holds login account data plus a nested Setting block as Parcelable data classes, so both can
 * travel in Android intents or bundles. Every field has a default, so either class can be built
 * with no arguments.
 */
package com.velrobex.meeting.ui.login.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LoginBean(val company_id:String="",val mail:String = "",
                     val qa_id:String="",val qa_phone:String = "",
                     val refreshTime:Int=0,
                     val companyName:String="",
                     val rememberMe:Boolean=false,
                     val setting:Setting = Setting(), val source:String="",
                     val token:String="",
): Parcelable {

    /**
     * Setting must itself be Parcelable because Parcelize writes the outer setting field into the
     * same parcel.
     */
    @Keep
    @Parcelize
    data class Setting(val date_format:String="",val language:String="",
                                 val mail_sign:Int=0, val msg_tip:Int=0,val msg_tip_type:Int=0, val re_content:Int=0,
                                 val re_fw:Int=0,val refresh:Int=0, val time_format:String="",
                                 val timezone:String="") : Parcelable

}

/*
 * Pairs a file Uri with a mutable selection flag, and extends BaseObservable for data binding.
 */
package com.velrobex.meeting.ui.mail.bean

import android.net.Uri
import androidx.annotation.Keep
import androidx.databinding.BaseObservable

@Keep
data class FileBean(
    var select:Boolean = false,//是否被选中
    var fileUri: Uri
):BaseObservable(){

}

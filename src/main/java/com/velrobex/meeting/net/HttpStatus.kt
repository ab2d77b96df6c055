/*
 * Status holder with a string code, an optional message and an optional time, where success means
 * a code of "200" or "00000".
 */
package com.velrobex.meeting.net

import androidx.annotation.Keep

@Keep
open class HttpStatus {
    var code: String = "0"
    var msg: String? = null
    var time: Float? = null
    fun isSuccess(): Boolean {
        return code.equals("200") || code.equals("00000");
    }
}

/*
 * Wraps a server reply of code, message and typed payload behind the ApiResponse2 accessors.
 */
package com.velrobex.meeting.net

import androidx.annotation.Keep
import response.ApiResponse2

/****
 * Describe:Api响应数据
 * */
@Keep
data class ApiResponse<T>(
    val code: Int,
    val msg: String,
    val data: T,
) : ApiResponse2<T>() {
    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseMsg(): String {
        return msg
    }

    override fun getResponseData(): T {
        return data

    }

    /**
     * Only code 0 counts as success, so any other value means failure.
     */
    override fun isSuccess(): Boolean {
        return code == 0

    }


}

/*
 * Serializable page of results with paging counters; helpers report more data, empty page and
 * first page.
 */
package com.velrobex.meeting.net.stateCallback

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ApiPagerResponse<T>(
    var datas: T,
    var curPage: Int,
    var offset: Int,
    var over: Boolean,
    var pageCount: Int,
    var size: Int,
    var total: Int
): Serializable {

    fun hasMore() = !over//后面可能还有数据
    /**
     * Requires datas to be a List, otherwise the cast throws.
     */
    fun isEmpty() = (datas as List<*>).size == 0 //数据是否为空
    fun isRefresh() = offset == 0//是否是刷新状态
}

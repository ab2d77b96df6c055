/*
 * Pairs a list of version records with paging details; with no arguments, both start empty.
 */
package com.velrobex.meeting.ui.mine.bean

import androidx.annotation.Keep

@Keep
data class VersionInfoBean(
    val list: List<versionList> = listOf(),
    val pageNation: PageNation = PageNation()
) {
    /**
     * One version record, with an integer type and string fields.
     */
    @Keep
    data class versionList(
        val createTime: String = "",
        val id: String = "",
        val type: Int = 0,
        val updateContent: String = "",
        val version: String = ""
    )

    /**
     * Page number, size and total records are strings, but totalPages is an integer.
     */
    @Keep
    data class PageNation(
        val pageNumber: String = "",
        val pageSize: String = "",
        val totalPages: Int = 0,
        val totalRecords: String = ""
    )
}

/*
 * Holds a list of question entries, empty by default, each described by the nested type.
 */
package com.velrobex.meeting.ui.mine.bean

import androidx.annotation.Keep

@Keep
data class QuestionListBean(
    val list: List<QuestionList> = listOf()
) {
    /**
     * Each string field defaults to empty and type defaults to zero.
     */
    @Keep
    data class QuestionList(
        val companyId: String = "",
        val id: String = "",
        val name: String = "",
        val type: Int = 0,
        val nameEn: String = ""
    )
}

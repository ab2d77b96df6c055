/*
 * Holds the mutable list of InviteTreeBean items that were selected.
 */
package com.velrobex.meeting.ui.home.bean

import androidx.annotation.Keep

@Keep
data class ResultSeleteBean(

    /**
     * 选中的数组
     */
    var mSelectedData: MutableList<InviteTreeBean>

)

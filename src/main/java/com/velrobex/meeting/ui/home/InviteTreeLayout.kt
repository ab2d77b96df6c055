/*
 * Picks the row layout from a tree node's type: 0 for departments, 1 for people, 2 for a title;
 * any other type yields -1.
 */
package com.velrobex.meeting.ui.home

import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.bean.InviteTreeBean

object InviteTreeLayout : (InviteTreeBean, Int) -> Int {
    override fun invoke(p1: InviteTreeBean, p2: Int): Int {
        when (p1.type) {
            0 -> return R.layout.item_rv_invite_content_departments
            1 -> return R.layout.item_rv_invite_content_people
            2 -> return R.layout.item_rv_invite_content_title
            else -> return -1
        }

    }
}

/*
 * Holds folder list items, and the var field lets holders swap lists.
 */
package com.velrobex.meeting.base.event

import androidx.annotation.Keep
import com.velrobex.meeting.ui.folder.bean.FolderListBean

@Keep
data class EmailEventBean(var emailListBean: ArrayList<FolderListBean.FolderList>)

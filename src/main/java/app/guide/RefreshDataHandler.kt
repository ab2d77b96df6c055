/*
 * Each access builds a new handler. It stops both refresh indicators, empties the list on page 1,
 * flags items as editable in edit mode, then appends the page.
 */
package app.guide

import com.velrobex.meeting.ui.home.bean.InvitedListBean
import java.util.ArrayList

val HistoryFragment.dataHandler: (InvitedListBean) -> Unit
    get() = { it: InvitedListBean ->
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (pageNumber == 1) {
            mAdapter.setNewData(ArrayList())
        }
        if (it.list.isNotEmpty()) {
            // An empty page leaves the previous currentInvite in place.
            currentInvite = it
        }
        if (isEditMode) {
            it.list.forEach {
                it.isedit = true
            }
        }
        mAdapter.addData(it.list)
    }

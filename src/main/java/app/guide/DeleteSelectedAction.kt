/*
 * Reacts to a completed delete for HistoryFragment and ignores the argument it receives. It shows
 * a toast, drops the selected invites from the adapter data, clears the selection, then refreshes
 * the button and list.
 */
package app.guide

import app.binding.getString2 as getString
import app.util.ToastUtils
import com.velrobex.meeting.R

class DeleteSelectedAction(private val fragment: HistoryFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        ToastUtils.show(getString(R.string.meeting_has_delete))
        // When the adapter data is null, `?.` skips removal, and the selection is still cleared
        // below.
        fragment.mAdapter.data?.removeAll(fragment.selectedInvites)
        // Clear the selection only after removeAll, which reads fragment.selectedInvites.
        fragment.selectedInvites.clear()
        fragment.updateDeleteButton()
        fragment.mAdapter.notifyDataSetChanged()
    }
}

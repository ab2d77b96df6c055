/*
 * Shows mail folders as rows in a RecyclerView list. For each row, the base adapter inflates
 * item_folder_list and calls convert with the matching FolderList item, and convert sets the
 * folder name and picks an icon from the mailbox value.
 */
package adapter.folder

import com.chad.library.adapter.base.BaseQuickAdapter as BaseRecyclerAdapter
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.folder.bean.FolderListBean

class FolderListAdapter: BaseRecyclerAdapter<FolderListBean.FolderList, BaseViewHolder>(
    layoutResId = R.layout.item_folder_list
) {

    override fun convert(holder: BaseViewHolder, item: FolderListBean.FolderList) {
        holder.setText(R.id.tv_name, item.name)

        val iconScView = holder.getView<ImageView>(R.id.iv_icon)
        // Matching is exact and case-sensitive, so a value such as "Inbox", or a null mailbox,
        // gets the generic file icon.
        when(item.mailbox) {
            "INBOX" -> iconScView.setImageResource(R.drawable.ic_icon_slide_inbox)
            "Sent" -> iconScView.setImageResource(R.drawable.ic_icon_slide_sent)
            "Junk" -> iconScView.setImageResource(R.drawable.ic_icon_slide_dustbin)
            "Trash" -> iconScView.setImageResource(R.drawable.ic_icon_slide_delete)
            "Drafts" -> iconScView.setImageResource(R.drawable.ic_icon_slide_drafts)
            else -> iconScView.setImageResource(R.drawable.ic_icon_slide_file)
        }

    }
}

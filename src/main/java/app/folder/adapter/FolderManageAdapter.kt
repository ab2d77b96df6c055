/*
 * Binds each Children entry to a folder_manage_item row, showing a shortened name with its nmsgs
 * count. The row's edit and delete buttons are routed to the two callbacks given at construction,
 * and the divider view is hidden on the first row.
 */
package app.folder.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.folder.bean.FolderListBean.FolderList.Children
import com.chad.library.adapter.base.BaseQuickAdapter as BaseRecyclerAdapter

class FolderManageAdapter(
    clickToEditListener: (Children) -> Unit,
    clickToDelListener: (position: Int, Children) -> Unit
) : BaseRecyclerAdapter<Children, BaseViewHolder>(R.layout.folder_manage_item) {

    var editListener = clickToEditListener

    var delListener = clickToDelListener

    override fun convert(holder: BaseViewHolder, item: Children) {
        // Names longer than 16 characters keep their first 16 and gain "...", so a 20-character
        // name shows as 19 characters.
        val name = if (item.name.length > 16) {
            "${item.name.substring(0, 16)}..."
        } else {
            item.name
        }

        // A zero or negative nmsgs shows the bare name, while 3 gives a label such as "Inbox
        // (3)".
        if (item.nmsgs > 0) {
            holder.setText(R.id.tv_folder_name, "$name  (${item.nmsgs})")
        } else {
            holder.setText(R.id.tv_folder_name, name)
        }

        val btEdit = holder.getView<ImageView>(R.id.btn_edit)
        val btDel = holder.getView<ImageView>(R.id.btn_del)
        val view = holder.getView<View>(R.id.view)

        // The position is read when the row is bound, and that stored value is what the delete
        // callback receives.
        val position = holder.layoutPosition

        btEdit.setOnClickListener {
            editListener.invoke(item)
        }

        btDel.setOnClickListener {
            delListener(position, item)
        }

        // The divider is hidden for the first row only
        if (holder.position == 0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }
}

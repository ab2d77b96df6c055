/*
 * Renders a selectable list showing each item's nickname and a checkbox icon. isGroup picks which
 * selected icon appears, while both branches use the same unselected icon. A bind with payload 0
 * redraws just the icon.
 */
package ui.contacts.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.contacts.bean.ContactsListBean.ContactsListBeanItem
import com.chad.library.adapter.base.BaseQuickAdapter as BaseRecyclerAdapter

/**
 * isGroup is mutable but read only during binding, so changing it affects only rows bound
 * afterwards.
 */
class ChooseGroupAdapter(var isGroup:Boolean=true):BaseRecyclerAdapter<ContactsListBeanItem,BaseViewHolder>(R.layout.choose_group_item){
  override fun convert(holder: BaseViewHolder, item: ContactsListBeanItem) {
    val checkbox = holder.getView<ImageView>(R.id.checkbox)

    holder.setText(R.id.tv_name,item.nickname)
    if(isGroup){
      checkbox.setImageResource((if(item.isChecked) R.drawable.ic_icon_select_autograph else R.drawable.ic_icon_noselect_autograph))
    }else{
      checkbox.setImageResource((if(item.isChecked) R.drawable.ic_main_list_select else R.drawable.ic_icon_noselect_autograph))

    }
  }
  override fun convert(
    holder: BaseViewHolder,
    item: ContactsListBeanItem,
    payloads: List<Any>
  ) {
    payloads.forEach {
      // Payloads are cast to Int, and any value other than 0 leaves the row as it is.
      if(it as Int==0){
        val checkbox = holder.getView<ImageView>(R.id.checkbox)

        if(isGroup){
          checkbox.setImageResource((if(item.isChecked) R.drawable.ic_icon_select_autograph else R.drawable.ic_icon_noselect_autograph))
        }else{
          checkbox.setImageResource((if(item.isChecked) R.drawable.ic_main_list_select else R.drawable.ic_icon_noselect_autograph))

        }
      }
    }
  }

}

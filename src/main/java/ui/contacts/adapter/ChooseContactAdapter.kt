/*
 * Renders each contact row of a selectable list grouped under letter headers, showing the
 * nickname, forget_username and a checked state. A full bind sets the texts, the header or
 * divider, and the checked look. A bind carrying payload 0 redraws only the background and
 * checkbox, so a selection toggle can refresh a row without rebinding its text.
 */
package ui.contacts.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.contacts.bean.ContactsListBean.ContactsListBeanItem
import com.chad.library.adapter.base.BaseQuickAdapter as BaseRecyclerAdapter

/**
 * 描述　: 联系人全列表
 */

class ChooseContactAdapter:BaseRecyclerAdapter<ContactsListBeanItem,BaseViewHolder>(R.layout.choose_contract_item){
  override fun convert(holder: BaseViewHolder, item: ContactsListBeanItem) {
    val ly_content = holder.getView<RelativeLayout>(R.id.ly_content)
    val tvRetrieval = holder.getView<TextView>(R.id.tv_retrieval)
    val line = holder.getView<View>(R.id.line)
    val checkbox = holder.getView<ImageView>(R.id.checkbox)


    holder.setText(R.id.tv_name,item.nickname)
    holder.setText(R.id.tv_email,item.forget_username)

    // 与上一项同一字母分组时只显示分割线，否则显示分组字母
    if (getItemPosition(item)>0){
      if (item.key==data[getItemPosition(item)-1].key){
        tvRetrieval.visibility = View.GONE
        line.visibility = View.VISIBLE
      }else{
        tvRetrieval.visibility = View.VISIBLE
        tvRetrieval.text = item.key
        line.visibility = View.GONE
      }
    }else{
      line.visibility = View.GONE
      tvRetrieval.visibility = View.VISIBLE
      tvRetrieval.text = item.key
    }

    ly_content.setBackgroundResource((if(item.isChecked) R.color.blue_F0F4 else R.color.white))
    checkbox.setImageResource((if(item.isChecked) R.drawable.ic_main_list_select else R.drawable.ic_icon_noselect_autograph))
  }

  override fun convert(
    holder: BaseViewHolder,
    item: ContactsListBeanItem,
    payloads: List<Any>
  ) {
    payloads.forEach {
      // Each payload is cast to Int, and only 0 triggers this partial redraw, which must keep
      // matching the checked styling in the full bind.
      if(it as Int==0){
        val ly_content = holder.getView<RelativeLayout>(R.id.ly_content)
        val checkbox = holder.getView<ImageView>(R.id.checkbox)
        ly_content.setBackgroundResource((if(item.isChecked) R.color.blue_F0F4 else R.color.white))
        checkbox.setImageResource((if(item.isChecked) R.drawable.ic_main_list_select else R.drawable.ic_icon_noselect_autograph))
      }
    }
  }
}

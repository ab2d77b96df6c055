/*
 * Fills each invited-meeting row with the meeting name and its begin time as given. When the row's
 * join view is tapped, the whole item is passed to the constructor callback.
 */
package app.meeting.adapter

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.bean.InvitedListBean

import com.chad.library.adapter.base.BaseQuickAdapter as BaseRecyclerAdapter

class InvitedListAdapter(var clickistener:(InvitedListBean.Invitedlist)->Unit) : BaseRecyclerAdapter<InvitedListBean.Invitedlist, BaseViewHolder>
    (R.layout.item_invited_layout) {
    override fun convert(holder: BaseViewHolder, item: InvitedListBean.Invitedlist) {
       val rtJoin =  holder.getView<TextView>(R.id.rt_join)
        holder.setText(R.id.tv_title,item.name)
        holder.setText(R.id.tv_time,item.beginTime)
        // The listener is set again on every bind, so a recycled row reports its current item.
        rtJoin.setOnClickListener {
            clickistener(item)
        }
    }


}

/*
 * Binds each invited-meeting record into a history row with its name, a start-to-end time range
 * with seconds dropped, and a right-hand image that depends on edit mode. In edit mode the status
 * text is hidden and the image shows a selected or unselected mark from isSelect. Otherwise the
 * status text and an arrow are shown. Taps on the image report the row's adapter position to the
 * constructor callback.
 */
package app.meeting.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.bean.InvitedListBean

import com.chad.library.adapter.base.BaseQuickAdapter as BaseRecyclerAdapter

class InvitedHistoryAdapter(var clickistener: (Int) -> Unit) : BaseRecyclerAdapter<InvitedListBean.Invitedlist, BaseViewHolder>
    (R.layout.history_invited_item) {
    override fun convert(holder: BaseViewHolder, item: InvitedListBean.Invitedlist) {
        val statusView = holder.getView<TextView>(R.id.tv_status)
        val rightImage = holder.getView<ImageView>(R.id.img_right)
        holder.setText(R.id.tv_title, item.name)
        if (!TextUtils.isEmpty(item.endTime)) {
            //结束时间
            val end = item.endTime.split(" ").get(1)
            //开始时间
            val startTime = item.beginTime.substring(0, item.beginTime.length - 3) //截取不显示秒数
            val endTime = end.substring(0, end.length - 3)
            holder.setText(R.id.tv_time, "$startTime-$endTime")
        } else {
            // With no end time the range is left open, shown as "start-".
            val startTime = item.beginTime.substring(0, item.beginTime.length - 3)
            holder.setText(R.id.tv_time, "$startTime-")
        }
        if (item.isedit) {
            statusView.visibility= View.GONE
            if (item.isSelect) {
                rightImage.setImageResource(R.mipmap.icon_select)
            } else {
                rightImage.setImageResource(R.mipmap.icon_noselect)
            }
        } else {
            statusView.visibility= View.VISIBLE
            rightImage.visibility= View.VISIBLE
            rightImage.setImageResource(R.drawable.ic_icon_right)

        }
        rightImage.setOnClickListener {
            // The position is read when the tap happens, not when the row was bound, so it follows
            // the holder if it has moved. It can be RecyclerView's no-position value if the holder
            // is being removed.
            clickistener(holder.adapterPosition)
        }
    }


}

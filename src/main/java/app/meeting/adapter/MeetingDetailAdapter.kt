/*
 * Binds each meeting member into a detail row. The row shows the avatar and name, the department,
 * the clock times of first entry and last exit, and the total time spent between them.
 */
package app.meeting.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrobex.meeting.R
import com.velrobex.meeting.common.view.CircleTextView
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean

import com.chad.library.adapter.base.BaseQuickAdapter as BaseRecyclerAdapter

import app.binding.getString2 as getString

import app.solvalio.CommonUtils

class MeetingDetailAdapter : BaseRecyclerAdapter<MeetingDetailsBean.Info.MeetingMembersVo, BaseViewHolder>
    (R.layout.metting_detail_item) {
    override fun convert(holder: BaseViewHolder, item: MeetingDetailsBean.Info.MeetingMembersVo) {
        var headView = holder.getView<CircleTextView>(R.id.img_head)
        headView.setAvatarAndName(item.avatar, item.attendeeName)
        holder.setText(R.id.tv_name, item.attendeeName)
        // Takes the part after the first space, so "D 09:05:00" gives "09:05:00". An empty stamp
        // gives an empty string.
        val enterTime = if (item.firstTime.length > 0) item.firstTime.split(" ").get(1) else ""
        val lastTime = if (item.lastTime.length > 0) item.lastTime.split(" ").get(1) else ""
        holder.setText(R.id.tv_department_name, item.departmentName)
        // When both stamps are empty, the text ends with just " -" after the label.
        holder.setText(R.id.tv_join_time, getString(R.string.meeting_join_leave) + " " + enterTime + "-" + lastTime)
        // The duration is computed only when both stamps are present. Otherwise the fixed zero
        // string is shown.
        val sumTime = if (!TextUtils.isEmpty(item.firstTime) && !TextUtils.isEmpty(item.lastTime)) CommonUtils.formatDuration(item.firstTime, item.lastTime) else "00:00:00"
        holder.setText(R.id.tv_time, getString(R.string.meeting_duration) + " " + sumTime)
    }


}

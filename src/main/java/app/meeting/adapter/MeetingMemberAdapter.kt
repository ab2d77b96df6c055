/*
 * Binds meeting members into the same row layout as the detail list. The join-time field shows the
 * invitation time, and the duration field shows a fixed "--", because no attendance stamps are
 * read.
 */
package app.meeting.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrobex.meeting.R
import com.velrobex.meeting.common.view.CircleTextView
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean

import com.chad.library.adapter.base.BaseQuickAdapter as BaseRecyclerAdapter

import app.binding.getString2 as getString

class MeetingMemberAdapter : BaseRecyclerAdapter<MeetingDetailsBean.Info.MeetingMembersVo, BaseViewHolder>
    (R.layout.metting_detail_item) {
    override fun convert(holder: BaseViewHolder, item: MeetingDetailsBean.Info.MeetingMembersVo) {
        var headView = holder.getView<CircleTextView>(R.id.img_head)
        headView.setAvatarAndName(item.avatar, item.attendeeName)
        holder.setText(R.id.tv_name, item.attendeeName)
        holder.setText(R.id.tv_department_name, item.departmentName)
        // The invitation time is appended right after the label string, with no space added here.
        holder.setText(R.id.tv_join_time, getString(R.string.meeting_info_invite_time) + item.invitationTime)
        holder.setText(R.id.tv_time, getString(R.string.meeting_duration) + " --")
    }

}

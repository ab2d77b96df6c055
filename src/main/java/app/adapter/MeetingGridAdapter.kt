/*
 * Renders meeting members as a grid of video cells, each sized to about half the screen in both
 * directions. For every member, convert sets the cell's size, speaking highlight, user info and a
 * click listener that asks the hosting MeetingActivity to show that member on the big screen. When
 * the member's camera is on and showSubView is true, TRTC draws into the cell. The current login
 * user gets the local camera preview and everyone else gets their remote stream. Mic state and
 * volume go to the left indicator when video is shown, and to the bottom indicator otherwise.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velrobex.meeting.R
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean
import com.velrobex.meeting.ui.meeting.MeetingActivity
import com.velrobex.meeting.util.wieght.LiveSubVideoMatchView
import com.ruffian.library.widget.RRelativeLayout
import com.tencent.trtc.TRTCCloud
import app.base.AppScope
import com.chad.library.adapter.base.BaseQuickAdapter as BaseRecyclerAdapter
import com.velrobex.meeting.util.wieght.LiveSubView
import app.meeting.emoji.VideoRenderUtil
import util.DensityUtils

/**
 * When trtcCloud is null, the safe calls skip all video rendering, but the indicators still switch
 * as if video were shown. hostId is handed unchanged to every cell's setUserInfo.
 */
class MeetingGridAdapter(
    meetingMemberList: MutableList<MeetingDetailsBean.Info.MeetingMembersVo>,
    val trtcCloud: TRTCCloud?,
    val hostId: String
) :
    BaseRecyclerAdapter<MeetingDetailsBean.Info.MeetingMembersVo, BaseViewHolder>(
        R.layout.item_meeting_grid_view,
        meetingMemberList
    ) {
    /**
     * Reassigning memberList does not change the list that the base adapter binds from.
     */
    var memberList = meetingMemberList
    /**
     * While this is false, every cell uses the bottom mic layout even if the camera is open. A
     * change takes effect only when cells are rebound.
     */
    var showSubView = false


    override fun convert(holder: BaseViewHolder, model: MeetingDetailsBean.Info.MeetingMembersVo) {

        val rrItemRoot = holder.getView<RRelativeLayout>(R.id.rrItemRoot)
        // The cast assumes the grid's layout manager gives items MarginLayoutParams. Any other
        // params type throws ClassCastException.
        val marginLayoutParams = rrItemRoot.layoutParams as ViewGroup.MarginLayoutParams
        // Example: with getScreenHeight() = 2000, dp2px(4) = 12 and dp2px(25) = 75, the height is
        // 1000 - 12 - 75 = 913 px.
        marginLayoutParams.height = ScreenUtils.getScreenHeight() / 2 - DensityUtils.dp2px(4) - DensityUtils.dp2px(25)
        // Example: with getScreenWidth() = 1080 and dp2px(8) = 24, the width is 540 - 24 = 516 px.
        marginLayoutParams.width = ScreenUtils.getScreenWidth() / 2 - DensityUtils.dp2px(8)
        // Setting the params back on the view makes it lay out again at the new size.
        holder.getView<RRelativeLayout>(R.id.rrItemRoot).layoutParams = marginLayoutParams
        val liveSubVideoMatchView: LiveSubVideoMatchView = holder.getView(R.id.liveSubView)
        liveSubVideoMatchView.setBackGroundCheckStatus(model.isSpaking)


        liveSubVideoMatchView.setUserInfo(
            model.attendeeId,
            model.avatar,
            model.attendeeName, hostId
        )
        // A new listener is set on every bind. Hosting this adapter outside a MeetingActivity
        // makes the click throw ClassCastException.
        liveSubVideoMatchView.setLiveSubViewListener(object : LiveSubView.LiveSubViewListener {
            override fun onClick() {
                (context as MeetingActivity).setBigScreenId(model.attendeeId)

            }
        })

        if (model.isOpenCamera && showSubView) {
            // Elvis binds tighter than ==, so attendeeId is compared to the login id, or to the
            // fallback when login info is missing.
            if (model.attendeeId == AppScope.getAppViewModel().loginInfo.value?.info?.id ?: "") {
                // A null mIsFrontCamera defaults to the front camera.
                trtcCloud?.startLocalPreview(
                    model.mIsFrontCamera ?: true,
                    liveSubVideoMatchView.getVideoView()
                )
            } else {
                trtcCloud?.startRemoteView(
                    model.attendeeId,
                    0,
                    liveSubVideoMatchView.getVideoView()
                )
                // The grid page is portrait only.
                VideoRenderUtil.applyRenderParams(model.attendeeId, true)

            }

            //显示左侧VIew音量
            liveSubVideoMatchView.getMuteVideoDefault().visibility = View.GONE
            liveSubVideoMatchView.getLeftViewRoot().visibility = View.VISIBLE
            // setBackgroundResource gets true when the mic is off and false when it is on.
            if (model.isOpenMic) {
                liveSubVideoMatchView.getLeftMicView().setBackgroundResource(false)
            } else {
                liveSubVideoMatchView.getLeftMicView().setBackgroundResource(true)
            }
            // A null volume shows as 0 on the meter.
            liveSubVideoMatchView.getLeftMicView().setProgress(model.volume ?: 0)

        } else {
            //显示下方底部VIew音量
            liveSubVideoMatchView.getMuteVideoDefault().visibility = View.VISIBLE
            liveSubVideoMatchView.getLeftViewRoot().visibility = View.GONE
            // This mirrors the left-indicator logic, but on the bottom mic view used when no video
            // is drawn.
            if (model.isOpenMic) {
                liveSubVideoMatchView.getMicView().setBackgroundResource(false)
            } else {
                liveSubVideoMatchView.getMicView().setBackgroundResource(true)
            }
            liveSubVideoMatchView.getMicView().setProgress(model.volume ?: 0)

        }

    }
}

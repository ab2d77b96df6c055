/*
 * Shows the time since the meeting began in the fragment's title on each call.
 */
package ui.meeting.main

import app.solvalio.CommonUtils
import com.blankj.utilcode.util.TimeUtils
import com.velrobex.meeting.ui.home.bean.MeetingDetailsBean

class TitleTimeUpdater(
    private val meetingBean: MeetingDetailsBean,
    private val fragment: MeetingMainFragment
) : (Int) -> Unit {
    /**
     * The Int argument is unused, so only the current clock changes the text.
     */
    override fun invoke(it: Int) {
        val duration = CommonUtils.formatDuration(
            meetingBean.info.beginTime, TimeUtils.getNowString()
        )
        fragment.binding.tvTitleTime.text = duration
    }
}

package ui.meeting.main

import androidx.lifecycle.lifecycleScope

import app.base.BaseVmFragment

import com.velrobex.meeting.databinding.FragmentMeetingMainBinding
import com.velrobex.meeting.ui.home.bean.MeetingInviteBean
import com.velrobex.meeting.ui.meeting.pop.view.MeetingLiveInviteView

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeetingMainFragment : BaseVmFragment<HomeViewModel, FragmentMeetingMainBinding>(), MeetingShowUtil.OnResultListener {

    // Opens or closes the live invite panel on the main thread after a short delay.
    private fun toggleLiveInvite(show: Boolean) {
        // Both branches wait 350 ms. The coroutine belongs to lifecycleScope, so it is cancelled
        // with the fragment's lifecycle.
        if (show) {
            lifecycleScope.launch {
                delay(350L)
                withContext(Dispatchers.Main) {
                    // Copying is allowed only when isHostShare is exactly 0. A null meetingDetails
                    // or info gives false.
                    val canCopy = meetingDetails?.info?.isHostShare == 0
                    val inviteView = MeetingLiveInviteView(activity)
                    // A missing title or meeting id falls back to an empty string.
                    val inviteBean = MeetingInviteBean(
                        joinMeetingBean?.meetingTitle ?: "",
                        ArrayList(),
                        true,
                        joinMeetingBean?.meetingId ?: ""
                    )
                    // The activity is passed by WeakReference, so the view holds no strong
                    // reference to it.
                    inviteView.initData(
                        joinMeetingBean,
                        WeakReference(activity),
                        mDataBind.mainDrawer,
                        inviteCallback,
                        inviteBean
                    )
                    inviteView.setHasClickClipboard(canCopy)
                    showLiveInviteView(inviteView)
                }
            }
        } else {
            lifecycleScope.launch {
                delay(350L)
                withContext(Dispatchers.Main) {
                    dismissLiveInvite()
                }
            }
        }
    }

}

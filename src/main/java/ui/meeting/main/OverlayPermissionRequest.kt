package ui.meeting.main

import android.os.Build
import android.provider.Settings
import app.meeting.popup.showSharePermissionPop
import com.velrobex.meeting.ui.meeting.MeetingActivity

class OverlayPermissionRequest(
    private val fragment: MeetingMainFragment
) : () -> Unit {
    /**
     * The overlay check runs from SDK 23 on; on lower levels the chat history is hidden at
     * once.
     */
    override fun invoke() {
        // 无悬浮窗权限时先弹窗申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(fragment.activity)) {
            (fragment.activity as MeetingActivity).showSharePermissionPop(OverlayPermissionCallback(fragment))
        } else {
            fragment.hideChatHistory()
        }
    }
}

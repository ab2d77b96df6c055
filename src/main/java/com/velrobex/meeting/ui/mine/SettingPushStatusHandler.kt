/*
 * Applies the push status from the server to the settings screen and shows the push switch as on
 * only when push is enabled and camera permission is granted.
 */
package com.velrobex.meeting.ui.mine

import com.hjq.permissions.XXPermissions
import com.velrobex.meeting.ui.mine.bean.PushStatusBean

internal class SettingPushStatusHandler(
    private val settingActivity: SettingActivity
) : Function1<PushStatusBean, Unit> {
    override fun invoke(it: PushStatusBean) {
        // Any nonzero status counts as on, so 0 gives off and 1 gives on.
        settingActivity.isSwitchOn = it.pushStatus != 0
        settingActivity.isPushEnabled = settingActivity.isSwitchOn
        // isSwitchOn keeps the server value, but isPushEnabled drives the track and is forced off
        // when camera permission is missing.
        if (!XXPermissions.isGranted(settingActivity, "android.permission.CAMERA")) {
            settingActivity.isPushEnabled = false
        }
        settingActivity.animateSwitchTrack(settingActivity.isPushEnabled)
        settingActivity.binding.rlMessagePush.setBackgroundResource(
            if (settingActivity.isPushEnabled) com.velrobex.meeting.R.drawable.switch_track_checked else com.velrobex.meeting.R.drawable.switch_track_gray
        )
    }
}

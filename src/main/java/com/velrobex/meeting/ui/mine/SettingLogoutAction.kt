/*
 * When invoked, sends the settings screen's logout request through its view model.
 */
package com.velrobex.meeting.ui.mine

internal class SettingLogoutAction(
    private val settingActivity: SettingActivity
) : Function0<Unit> {
    override fun invoke() {
        settingActivity.viewModel.logout()
    }
}

/*
 * Handles a completed logout by clearing the token and login info from the shared view model and
 * from storage, opening the login screen, and then finishing this screen and all other activities.
 */
package com.velrobex.meeting.ui.mine

import android.content.Intent
import app.solvalio.clearLoginInfo
import app.solvalio.clearTokenInfo
import com.blankj.utilcode.util.ActivityUtils
import com.velrobex.meeting.ui.login.LoginActivity

internal class SettingLogoutCallback(
    private val settingActivity: SettingActivity
) : Function1<Any, Unit> {
    /**
     * The result value is ignored, so any result triggers the full sign-out.
     */
    override fun invoke(it: Any) {
        settingActivity.appViewModel.tokenLiveData().value = null
        settingActivity.appViewModel.loginInfoLiveData().value = null
        clearTokenInfo()
        clearLoginInfo()
        settingActivity.startActivity(Intent(settingActivity, LoginActivity::class.java))
        settingActivity.finish()
        ActivityUtils.finishAllActivities()
    }
}

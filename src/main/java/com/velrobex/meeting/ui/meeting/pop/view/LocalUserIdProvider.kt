/*
 * Returns the logged-in user's id from the shared app view model's login info, falling back to an
 * empty string.
 */
package com.velrobex.meeting.ui.meeting.pop.view

import app.base.AppScope

object LocalUserIdProvider : () -> String {
    override fun invoke(): String = AppScope.appViewModel.loginInfo.value?.info?.id ?: ""
}

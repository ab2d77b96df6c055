/*
 * On a failed request, shows the AppException's errorMsg text to the user as a toast.
 */
package com.velrobex.meeting.ui.mine

import app.util.ToastUtils
import me.hy.jetpackmvvm.network.AppException

internal object SettingErrorToast36 : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        ToastUtils.showToast(it.errorMsg)
    }
}

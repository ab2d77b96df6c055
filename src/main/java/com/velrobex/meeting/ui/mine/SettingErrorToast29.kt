/*
 * An error handler that shows the error message carried by an AppException as a toast.
 */
package com.velrobex.meeting.ui.mine

import app.util.ToastUtils
import me.hy.jetpackmvvm.network.AppException

internal object SettingErrorToast29 : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        ToastUtils.showToast(it.errorMsg)
    }
}

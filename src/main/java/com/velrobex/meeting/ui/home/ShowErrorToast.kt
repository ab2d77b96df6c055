/*
 * Error handler that shows the AppException's errorMsg as a toast via ToastUtils.
 */
package com.velrobex.meeting.ui.home

import me.hy.jetpackmvvm.network.AppException
import app.util.ToastUtils

object ShowErrorToast : (AppException) -> Unit{
    override fun invoke(p1: AppException) {
        ToastUtils.showToast(p1.errorMsg)
    }

}

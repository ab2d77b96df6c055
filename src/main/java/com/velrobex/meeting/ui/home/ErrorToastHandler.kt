/*
 * Shows an AppException's errorMsg as a toast.
 */
package com.velrobex.meeting.ui.home

import app.util.showToast
import me.hy.jetpackmvvm.network.AppException

object ErrorToastHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        showToast(it.errorMsg)
    }
}

package com.velrobex.meeting.ui.home

import me.hy.jetpackmvvm.network.AppException
import app.util.showToast

object ShowErrorToast : (AppException) -> Unit {
    /**
     * Shows only the exception's errorMsg text as a toast.
     */
    override fun invoke(p1: AppException) {
        showToast(p1.errorMsg)
    }
}

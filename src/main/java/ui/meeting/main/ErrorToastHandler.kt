/*
 * Shows the errorMsg of each AppException it receives as a toast.
 */
package ui.meeting.main

import app.util.ToastUtils
import me.hy.jetpackmvvm.network.AppException

/**
 * 以 toast 显示请求错误信息
 */
object ErrorToastHandler : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        ToastUtils.show(it.errorMsg)
    }
}

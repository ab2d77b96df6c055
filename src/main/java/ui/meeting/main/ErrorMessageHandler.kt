/*
 * Shows the errorMsg of a failed request as a toast through ToastUtils.
 */
package ui.meeting.main

import app.util.ToastUtils
import me.hy.jetpackmvvm.network.AppException

/**
 * 以 toast 显示请求错误信息
 */
object ErrorMessageHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) =
        ToastUtils.show(it.errorMsg)
}

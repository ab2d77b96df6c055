/*
 * Each access returns a new error handler that stops both refresh indicators and toasts errorMsg.
 */
package app.guide

import app.util.ToastUtils
import me.hy.jetpackmvvm.network.AppException

val HistoryFragment.errorHandler: (AppException) -> Unit
    get() = { it: AppException ->
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        ToastUtils.show(it.errorMsg)
    }

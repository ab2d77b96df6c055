/*
 * A singleton error callback that shows the AppException's errorMsg as a toast.
 */
package app.guide

import app.util.ToastUtils
import me.hy.jetpackmvvm.network.AppException

object ErrorToastHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtils.show(it.errorMsg)
    }
}

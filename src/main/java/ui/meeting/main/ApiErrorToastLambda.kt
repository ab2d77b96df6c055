/*
 * Function object that shows the errorMsg of an AppException as a toast.
 */
package ui.meeting.main

import me.hy.jetpackmvvm.network.AppException
import app.util.ToastUtils

object ApiErrorToastLambda : kotlin.jvm.functions.Function1<AppException, Unit> {
    override fun invoke(it: AppException): Unit {
        ToastUtils.show(it.errorMsg)
    }
}

/*
 * Function object that shows the errorMsg of any AppException passed to it as a toast.
 */
package ui.meeting.main

import me.hy.jetpackmvvm.network.AppException
import app.util.ToastUtils

object ApiErrorToastLambdaAlt : kotlin.jvm.functions.Function1<AppException, Unit> {
    override fun invoke(it: AppException): Unit {
        ToastUtils.show(it.errorMsg)
    }
}

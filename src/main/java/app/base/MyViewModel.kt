package app.base

import app.BaseApplication
import app.viewmodel.AppViewModel

/**
 * CommonUtils reads the Application and the shared session under these names.
 */
object MyViewModel {

    val appInstance: BaseApplication get() = AppScope.getAppInstance()

    val instance: AppViewModel get() = AppScope.getAppViewModel()
}

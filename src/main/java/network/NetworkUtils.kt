package network

import app.base.AppScope
import app.ext.isNetworkConnected

object NetworkUtils {

    /**
     * Whether the active network can reach the internet (checked on the application context).
     */
    fun isNetworkAvailable(): Boolean = AppScope.getAppInstance().isNetworkConnected()
}

package initializer

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * Starts the utility framework the screens and helpers lean on (ActivityUtils, ToastUtils, AppUtils)
 * with the application at start-up, so its activity stack is tracked from the first screen on.
 */
object FrameworkInitializer {

    fun init(application: Application) {
        Utils.init(application)
    }
}

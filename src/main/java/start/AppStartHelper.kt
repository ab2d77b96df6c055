package start

import android.app.Activity
import android.content.Intent
import android.util.Log

/**
 * Checks each pass through the launcher activity: the first one in a process is the cold start,
 * later ones are the launcher tapped again while the app still runs.
 */
class AppStartHelper private constructor() {

    /** True once the launcher has been passed in this process. */
    var isStarted = false
        private set

    fun checkStart(activity: Activity) {
        val fromLauncher = activity.intent?.hasCategory(Intent.CATEGORY_LAUNCHER) == true
        Log.i(TAG, "start from ${activity.javaClass.simpleName}: cold=${!isStarted}, launcher=$fromLauncher, taskRoot=${activity.isTaskRoot}")
        isStarted = true
    }

    companion object {
        private const val TAG = "AppStartHelper"

        val instance: AppStartHelper by lazy { AppStartHelper() }
    }
}

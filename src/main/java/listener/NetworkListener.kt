package listener

import android.app.Activity
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Despite its name this watches for screenshots: MeetingActivity starts it in onResume, stops it
 * in onPause, and shows the screenshot warning for each event. An event is the new image's path
 * (or its display name where the path is not readable).
 */
class NetworkListener private constructor(private val activity: Activity) {

    private var listener: ((String) -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    private var startedAt = 0L
    private var lastReported: String? = null

    private val observer = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            checkLatestImage(uri ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
    }

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    fun start() {
        startedAt = System.currentTimeMillis()
        activity.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer
        )
    }

    fun stop() {
        activity.contentResolver.unregisterContentObserver(observer)
    }

    // Reads the newest image and reports it when it was added after start() and looks like a
    // screenshot by its path or name.
    @Suppress("DEPRECATION")
    private fun checkLatestImage(uri: Uri) {
        val projection = arrayOf(
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_ADDED
        )
        val cursor = try {
            activity.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"
            )
        } catch (e: SecurityException) {
            // Without the storage permission nothing can be read.
            null
        } ?: return
        cursor.use {
            if (!it.moveToFirst()) return
            val path = it.getString(0) ?: it.getString(1) ?: uri.toString()
            val addedMs = it.getLong(2) * 1000
            if (addedMs < startedAt - SLACK_MS || path == lastReported) return
            if (KEYWORDS.none { word -> path.lowercase().contains(word) }) return
            lastReported = path
            listener?.invoke(path)
        }
    }

    companion object {
        private const val SLACK_MS = 1000L
        private val KEYWORDS = listOf("screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture", "screencap", "截屏", "截图")

        fun create(activity: Activity) = NetworkListener(activity)
    }
}

package download

import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Callbacks of one download, delivered on the main thread; key is the tag the caller passed.
 */
interface LoadListener {
    fun onStart(key: String)
    fun onProgress(key: String, progress: Int, current: Long, total: Long, done: Boolean)
    fun onPause(key: String)
    fun onSuccess(key: String, fileDir: String, fileSize: Long)
    fun onError(key: String, throwable: Throwable)
}

/**
 * The downloads in flight by key. A key is added when its download starts and removed when it
 * ends, so the same key never runs twice at once.
 */
object FileUtils {
    private val running = ConcurrentHashMap.newKeySet<String>()

    fun add(key: String): Boolean = running.add(key)

    fun remove(key: String) {
        running.remove(key)
    }
}

/**
 * Bytes already written per key, so a download that stopped part way resumes from there.
 */
object ProgressReporter {
    private val saved = ConcurrentHashMap<String, Long>()

    fun reportSaved(key: String, bytes: Long) {
        saved[key] = bytes
    }

    fun savedBytes(key: String): Long = saved[key] ?: 0L

    fun clear(key: String) {
        saved.remove(key)
    }
}

/**
 * Fetches a url into savePath/saveName through FileDownloader. Without reDownload a file that
 * stopped part way continues with a Range request; a cancelled scope reports onPause.
 */
object DownloadManager {
    private val client by lazy { OkHttpClient() }

    suspend fun download(
        key: String,
        url: String,
        savePath: String,
        saveName: String,
        reDownload: Boolean,
        loadListener: LoadListener
    ) {
        // A second call for a key already running is ignored.
        if (!FileUtils.add(key)) return
        var currentLength = ProgressReporter.savedBytes(key)
        if (reDownload || !File(savePath, saveName).exists()) {
            currentLength = 0L
            ProgressReporter.clear(key)
        }
        try {
            withContext(Dispatchers.Main) { loadListener.onStart(key) }
            withContext(Dispatchers.IO) {
                val builder = Request.Builder().url(url)
                if (currentLength > 0) builder.header("Range", "bytes=$currentLength-")
                val response = client.newCall(builder.build()).execute()
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("download [$url] failed: HTTP ${response.code}")
                }
                // A server that ignores Range sends the whole file again.
                if (response.code != 206) currentLength = 0L
                val body = response.body!!
                val totalLength = FileDownloader.getTotalLength(currentLength, body)
                FileDownloader.downloadFile(key, savePath, saveName, currentLength, body, loadListener)
                // A finished file needs no resume point.
                if (ProgressReporter.savedBytes(key) >= totalLength) ProgressReporter.clear(key)
            }
            FileUtils.remove(key)
        } catch (e: CancellationException) {
            FileUtils.remove(key)
            withContext(NonCancellable + Dispatchers.Main) { loadListener.onPause(key) }
            throw e
        } catch (e: Throwable) {
            FileUtils.remove(key)
            withContext(Dispatchers.Main) { loadListener.onError(key, e) }
        }
    }
}

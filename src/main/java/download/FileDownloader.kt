/*
 * Saves an HTTP response body into a file on disk, resuming at a given byte offset, and reports
 * progress, completion and errors to a LoadListener on the main dispatcher. downloadFile builds
 * the target path, creating the directory if needed, and hands the body to saveResponse.
 * saveResponse maps the file region from currentLength to the total length and copies the stream
 * into it in 4 KB chunks. Listener and ProgressReporter calls happen only when the whole-number
 * percent changes. FileUtils.remove(key) is called after an error or once the last byte is
 * written.
 */
package download

import app.base.AppScope as AppContext
import okhttp3.ResponseBody
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileDownloader {
    /**
     * Binary units: each constant is 1024 times the next smaller one.
     */
    const val GIGABYTE = 1073741824
    const val MEGABYTE = 1048576
    const val KILOBYTE = 1024

    /**
     * 将字节转换为文件长度，KB,MB,GB
     */
    fun formatSize(length: Long): String {
        val result1: String
        // The "###.0" pattern prints one decimal place; for example, 1536 bytes gives a kb of 1.5
        // and so "1.5KB", while 500 bytes falls through every check and prints "500B".
        val df = DecimalFormat("###.0")
        // Division is done in floating point, so the fraction is kept. For example, 1610612736
        // bytes gives "1.5GB".
        val gb = length / GIGABYTE.toDouble()
        if (gb >= 1) return df.format(gb) + "GB"
        val mb = length / MEGABYTE.toDouble()
        if (mb >= 1) return df.format(mb) + "MB"
        val kb = length / KILOBYTE.toDouble()
        result1 = if (kb >= 1) df.format(kb) + "KB" else length.toString() + "B"
        return result1
    }

    /**
     * 目录可使用返回true,否则返回false
     */
    fun ensureDirectory(downLoadPath: String): Boolean {
        val file = File(downLoadPath)
        if (!file.exists()) {
            return file.mkdirs()
        }
        return true
    }

    /**
     * 文件下载
     */
    suspend fun downloadFile(
        key: String,
        savePath: String,
        saveName: String,
        currentLength: Long,
        responseBody: ResponseBody,
        loadListener: LoadListener
    ) {
        val filePath = buildFilePath(savePath, saveName)
        try {
            // A null path means the directory could not be created, so the error is reported on
            // the main dispatcher instead of saving.
            filePath?.let {
                saveResponse(
                    currentLength,
                    responseBody,
                    it,
                    key,
                    loadListener
                )
            } ?: run {
                withContext(Dispatchers.Main) {
                    loadListener.onError(
                        key,
                        Throwable("mkdirs file [$savePath]  error")
                    )
                }
                FileUtils.remove(key)
            }
        } catch (e: Throwable) {
            // Any Throwable raised while saving, such as an I/O or mapping failure, goes to the
            // listener on the main dispatcher.
            withContext(Dispatchers.Main) { loadListener.onError(key, e) }
            FileUtils.remove(key)
        }
    }

    /**
     * 下載文件路徑，使用應用的外部文件目錄，不同的APP數據隔離
     */
    fun getDownloadPath(): String {
        var downLoadPath: String? = null
        val externalFilesDir: File? =
            AppContext.getContext().getExternalFilesDir(null)
        if (externalFilesDir != null) {
            downLoadPath = externalFilesDir.path
        }
        // When non-null, the absolute path replaces the first result; if both lookups return null,
        // an empty string is returned.
        val absoluteFilesDir: File? = AppContext.getContext().getExternalFilesDir(null)
        if (absoluteFilesDir != null) {
            downLoadPath = absoluteFilesDir.absolutePath
        }
        return downLoadPath ?: ""
    }

    /**
     * 返回文件的总大小
     */
    fun getTotalLength(currentLength: Long, responseBody: ResponseBody): Long {
        var totalLength = 0L
        if (currentLength == 0L) { // 开始下载，总长度为文件长度
            totalLength = responseBody.contentLength()
        } else { // 续传下载，文件总长度为已下载过的再加上需要下载的。
            // Resuming after 1000 bytes with a body of 500 bytes gives a total of 1500.
            totalLength = currentLength + responseBody.contentLength()
        }

        return totalLength
    }

    fun buildFilePath(savePath: String, saveName: String): String? {
        val downLoadPath: String = savePath
        val dirRealExist = FileDownloader.ensureDirectory(downLoadPath)
        if (!dirRealExist) return null

        // The name is joined to the directory with "/".
        return "$downLoadPath/$saveName"
    }

    /**
     * 保存返回的数据
     */
    suspend fun saveResponse(
        currentLength: Long,
        responseBody: ResponseBody,
        filePath: String,
        key: String,
        loadListener: LoadListener
    ) {
        // A body without a declared length (-1) is read whole first, so the mapping below has its size.
        val unsized = if (responseBody.contentLength() < 0) responseBody.bytes() else null
        // For example, currentLength 200 plus 300 buffered bytes gives a totalLength of 500.
        val totalLength = unsized?.let { currentLength + it.size } ?: getTotalLength(currentLength, responseBody)
        /**
         * 以上是将已下在的文件长度获取和返回流的总长度求和得到。
         */
        val inputStream = unsized?.inputStream() ?: responseBody.byteStream()
        /**
         *  文件写入过程： RandomAccessFile可以移动文件读写指针的位置。
         *  MappedByteBuffer是ByteBuffer的子类，这里主要作用是讲文件的一部分映射大堆缓存数据中去。
         *  从currentLength开始映射长度为 totalLength -
         *  currentLength的数据量长度，相他们的结合便是所下在的文件。
         *  读取返回流数据进ByteBuffer，并同时控制LoadListener回调。
         */
        val file = RandomAccessFile(File(filePath), "rwd")
        val channelOut = file.channel
        try {
        // Only the remaining region is mapped, so bytes already on disk before currentLength are
        // left as they are; READ_WRITE mapping enlarges the file to cover the region.
        val mappedBuffer =
            channelOut.map(
                FileChannel.MapMode.READ_WRITE,
                currentLength, totalLength - currentLength
            )
        val buffer = ByteArray(4 * 1024)
        var len: Int
        var record = currentLength
        var lastProgress = 0
        while (inputStream.read(buffer).also { len = it } != -1) {
            mappedBuffer.put(buffer, 0, len)
            record += len

            // For example, record 750 of totalLength 1000 gives 75.
            val progress = (record / totalLength.toFloat() * 100).toInt()
            if (progress != lastProgress) {
                ProgressReporter.reportSaved(key, record)
            }

            // lastProgress starts at 0, so the first callback comes once the percent reaches 1;
            // the last argument tells the listener whether every byte has arrived.
            if (progress != lastProgress) {
                withContext(Dispatchers.Main) {
                    loadListener.onProgress(
                        key, progress, record, totalLength, record == totalLength
                    )

                }

                lastProgress = progress

                // Success is reported from inside the percent-change branch, on the chunk where
                // record reaches totalLength.
                if (record == totalLength) {
                    withContext(Dispatchers.Main) {
                        loadListener.onSuccess(key, filePath, totalLength)
                    }
                    FileUtils.remove(key)
                }
            }
        }
        } finally {
        // Runs whether the copy finished or threw, so the stream, file and channel are closed
        // before any exception reaches downloadFile.
        inputStream.close()
        file.close()
        channelOut.close()
        }
    }
}

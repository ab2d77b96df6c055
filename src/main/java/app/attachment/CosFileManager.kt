/*
 * Uploads content Uris to a Tencent COS bucket and downloads files back, both for batches of
 * attachments and for single image attachments. Each transfer method builds a fresh CosXmlService
 * and TransferManager from the shared HTTPS config and a new CosCredentialProvider, stores the
 * service in a field, then attaches result, progress and state listeners to the returned task.
 * Object keys follow basePath/user/files/fileName, and uploads keep that same string as the
 * AttachmentBean tag so results can be matched back. Upload results move to the top activity's UI
 * thread before reaching callers, while download callbacks are passed on as the SDK or
 * DownloadManager delivers them. Instances come from a lazily created companion singleton.
 */
package app.attachment

import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.text.format.Formatter
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LifecycleCoroutineScope
import app.base.AppScope
import app.cos.viewmodel.CosViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.velrobex.meeting.ui.mail.bean.AttachmentBean
import com.velrobex.meeting.ui.mine.bean.FeedBackFailBean
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.cos.xml.transfer.TransferState
import download.DownloadManager
import download.LoadListener
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 腾讯云相关操作
 */
class CosFileManager {

    /**
     * Holds the shared instance and the small listener helpers the transfer tasks call into.
     */
    companion object {

        private var instance: CosFileManager? = null

        /**
         * Creates the instance on the first call and hands back that same object on every later
         * call.
         */
        fun getInstance(): CosFileManager? {
            if (instance == null) {
                instance = CosFileManager()
            }
            return instance
        }

        /**
         * Non-null form of getInstance for callers that do not want to handle the nullable return
         * type.
         */
        fun requireInstance(): CosFileManager = getInstance()!!

        /**
         * Passes the raw byte counts from the COS download task to the caller unchanged.
         */
        private fun notifyProgress(progress: (Long, Long) -> Unit, current: Long, target: Long) {
            progress.invoke(current, target)
        }

        /**
         * Long division truncates, so 512 of 2048 bytes gives 25, and 2047 of 2048 still gives 99
         * until the last chunk arrives.
         */
        private fun onUploadProgress(progress: (Int) -> Unit, complete: Long, target: Long) {
            val p = (complete * 100 / target).toInt()
            LogUtils.d("上传进度 complete：" + complete + "   target:" + target + " progress:" + p)
            progress.invoke(p)
        }

        /**
         * The new state is only logged; no caller callback is told about it.
         */
        private fun onTransferStateChanged(state: TransferState) {
            LogUtils.d("状态改变:" + state.name)
        }
    }


    /**
     * Assigned anew at the start of each transfer method and read right away to build that call's
     * TransferManager.
     */
    private lateinit var cosXmlService: CosXmlService
    private val region = "accelerate"
    /**
     * Every upload and download in this class targets this one bucket.
     */
    private val bucket = "oa-YOUR_APPID" //format: BucketName-APPID
    /**
     * First segment of every object key, and also the marker used to cut a key back out of an
     * upload's access URL.
     */
    private val basePath = "oa-dev-img"


    /**
     * cos文件存储目录名
     */
    abstract class CosFolders {
        /**
         * Folder names placed after the user segment of an object key; the methods here build keys
         * only under filesFolder.
         */
        companion object {
            const val filesFolder = "files"//邮件等附件存储目录
            const val bigFilesFolder = "bigFiles"//大文件附件存储目录
            const val richEditorFilesFolder = "richEditorFiles"//编辑器内的图片
        }
    }


    private val credentials = CosViewModel()
    /**
     * Built once per instance with HTTPS on and reused by every CosXmlService this class creates.
     */
    private var serviceConfig: CosXmlServiceConfig? =
        CosXmlServiceConfig.Builder().setRegion(region).isHttps(true).builder()
    /**
     * Typed Nothing? so it fits the SDK's nullable upload ID parameter; a null ID makes each
     * upload start fresh instead of resuming an earlier multipart upload.
     */
    private val nullKey: Nothing? = null


    /**
     * 批量上传多个文件到cos
     * @param medias 文件uri列表
     */
    fun uploadMedias(
        medias: List<Uri>,
        success: (List<AttachmentBean>) -> Unit,
        fail: (Int) -> Unit = {},
        progress: (progress: String) -> Unit
    ) {
        // Filled synchronously in the loop below before any upload can finish, so each success
        // callback can find its entry by tag.
        val attachmentList = arrayListOf<AttachmentBean>()
        // Counts finished uploads, successes and failures alike, starting at 1 so it names the
        // result being reported; only the UI-thread callbacks change it, so updates do not
        // interleave.
        var uploadCount = 1
        // With an empty list the loop runs zero times and none of the callbacks is ever invoked.
        val uploadTotal = medias.size
        val cosCredentialProvider = CosCredentialProvider()
        cosXmlService =
            CosXmlService(AppScope.getAppInstance(), serviceConfig, cosCredentialProvider)

        // 初始化 TransferConfig
        val transferConfig = TransferConfig.Builder().build()
        // 初始化 TransferManager
        val transferManager = TransferManager(cosXmlService, transferConfig)

        // Each upload is queued without waiting for the previous one, so results may arrive in any
        // order and the callbacks cannot rely on the index.
        medias.forEachIndexed { index, uri ->
            var uploadFileName: String? = getFileName(uri)
            // The File form is used only for the name fallback and the size; the upload itself
            // reads from the Uri.
            val file = uri.toFile()
            LogUtils.d("多图FileName:${uploadFileName}")
            // User segment of the key; if the login info is absent, the template writes the text
            // "null" into the path.
            val userName = AppScope.getAppViewModel().getLoginInfo().value?.info?.name
            val mCosPath =
                "${basePath}/${userName}/${CosFolders.filesFolder}/${uploadFileName ?: file.nameWithoutExtension}" //保存在腾讯云的文件路径
            // mCosPath uses the same fallback that the attachment name receives below.
            if (uploadFileName == null) {
                uploadFileName = file.nameWithoutExtension
            }
            val fileSize = file.length()
            val formatSize =
                Formatter.formatFileSize(AppScope.getAppInstance(), file.length()).trim()
            // Falls back to an empty string when the resolver reports no MIME type.
            val fileType = AppScope.getAppInstance().contentResolver.getType(uri) ?: ""
            attachmentList.add(
                AttachmentBean(
                    fileName = uploadFileName,
                    fileFormatSize = formatSize,
                    tag = mCosPath,
                    fileSize = fileSize,
                    fileType = fileType
                )
            )


            val task = transferManager.upload(bucket, mCosPath, uri, nullKey)

            task.setCosXmlResultListener(object : CosXmlResultListener {
                override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                    val activity = ActivityUtils.getTopActivity()
                    activity.runOnUiThread {
                        result as COSXMLUploadTask.COSXMLUploadTaskResult
                        // The access URL is percent-encoded, so it is decoded before comparing
                        // with the plain tag: a URL ending in "/oa-dev-img/bob/files/my%20cv.png"
                        // becomes "oa-dev-img/bob/files/my cv.png", equal to that file's tag.
                        val cosUrl = EncodeUtils.urlDecode(result.accessUrl)

                        //按cos路径找到对应附件并更新其cosUrl
                        val cosTag = basePath + cosUrl.substringAfterLast(basePath)
                        val needUpdateChildItem = attachmentList.firstOrNull {
                            it.tag == cosTag
                        }
                        // The stored cosUrl keeps the encoded form; if no tag matches, the
                        // attachment simply keeps no URL.
                        needUpdateChildItem?.cosUrl = result.accessUrl
                        // Batch progress counts finished files, not bytes: the second result of
                        // four gives (2/4)*100 = 50, passed on as "50".
                        val p = ((uploadCount.toFloat() / uploadTotal) * 100).toInt()
                        progress.invoke(p.toString())
                        LogUtils.d("批量上传：完成第${uploadCount}个,url:${result.accessUrl}，进度${p}..")
                        // Fires on whichever success brings the count to the total; if the last
                        // result to arrive is a failure, success is never invoked for the batch.
                        if (uploadCount >= uploadTotal) {
                            LogUtils.d("批量上传${uploadTotal}个全部完成，${attachmentList.toString()}")
                            success.invoke(attachmentList)
                        }
                        // Incremented after the check so the check sees the position of the
                        // current result.
                        uploadCount++
                    }
                }

                override fun onFail(
                    request: CosXmlRequest?,
                    clientException: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
                ) {
                    val activity = ActivityUtils.getTopActivity()
                    activity.runOnUiThread {
                        // Receives the running count, that is the position of this result in
                        // completion order, not its index in medias.
                        fail.invoke(uploadCount)
                        LogUtils.e(
                            "第${uploadCount}个批量上传错误\n客户端\n" +
                                    "code:${clientException?.errorCode}  " +
                                    "message:${clientException?.localizedMessage}\n" +
                                    "服务端\ncode:${serviceException?.errorCode} " +
                                    "message:${serviceException?.message}"
                        )
                        // Advances the count so that a later success can still reach the total.
                        uploadCount++
                    }
                }
            })
        }
    }


    /**
     * 判断文件是否已存在于下载目录
     */
    fun isDownloaded(name: String): Boolean {
        // Looks in the app-specific external downloads folder, the same folder both download
        // methods write to.
        val dir = AppScope.getAppInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            .toString() + "/" + name
        return FileUtils.isFileExists(File(dir))
    }


    /**
     * 附件下载
     */
    fun downloadAttachment(
        lifecycleScope:LifecycleCoroutineScope,
        tag: String,
        fileName: String,
        url: String,
        downLoadSuccess: (String, String, Long) -> Unit,
        downLoadError: (String, Throwable) -> Unit,
        downLoadPause: (String) -> Unit = {},
        onUpdate: (String, Int, Long, Long, isDone: Boolean) -> Unit = { str, int, long, long2, boolean -> },
        downLoadPrepare: (String) -> Unit = {}
    ) {
        // The coroutine is tied to the caller's lifecycle scope rather than to this singleton.
        lifecycleScope.launch {
            val dirPath =
                AppScope.getAppInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
                    .toString()

            // Each listener callback below logs its event and forwards it, with the key it
            // receives, to the matching lambda.
            DownloadManager.download(tag, url, dirPath, fileName, false, object : LoadListener {
                override fun onPause(key: String) {
                    LogUtils.d("附件下载暂停:" + key)
                    downLoadPause.invoke(key)
                }

                override fun onError(key: String, throwable: Throwable) {
                    LogUtils.d("附件下载失败:" + key)
                    throwable.printStackTrace()
                    downLoadError.invoke(key, throwable)
                }

                // Forwarded to downLoadPrepare, whose default does nothing.
                override fun onStart(key: String) {
                    LogUtils.d("开始下载附件:" + key)
                    downLoadPrepare.invoke(key)
                }

                override fun onSuccess(key: String, fileDir: String, fileSize: Long) {
                    LogUtils.d("附件下载成功,key:$key 路径：$fileDir 大小:" + fileSize)
                    downLoadSuccess.invoke(key, fileDir, fileSize)
                }

                // Progress, byte counts and the done flag reach onUpdate unchanged.
                override fun onProgress(
                    key: String,
                    progress: Int,
                    current: Long,
                    total: Long,
                    done: Boolean
                ) {
                    LogUtils.d("附件" + key + "下载进度更新:" + progress)
                    onUpdate.invoke(key, progress, current, total, done)
                }
            })
        }
    }


    /**
     * 文件下载
     */
    fun downloadFile(
        fileName: String,
        success: (String) -> Unit,
        fail: () -> Unit = {},
        progress: (current: Long, target: Long) -> Unit = { completed, target -> },
    ) {
        // Downloaded files land directly in this folder under their own name.
        val absolutePath = AppScope.getAppInstance()
            .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?.absolutePath
        val cosCredentialProvider = CosCredentialProvider()
        cosXmlService =
            CosXmlService(AppScope.getAppInstance(), serviceConfig, cosCredentialProvider)
        // 初始化 TransferConfig
        val transferConfig = TransferConfig.Builder().build()
        // 初始化 TransferManager
        val transferManager = TransferManager(cosXmlService, transferConfig)

        // The user segment here comes from getUserInfo().username while uploads use
        // getLoginInfo().info.name; both must give the same text for a download to find an
        // uploaded file.
        val username = AppScope.getAppViewModel().getUserInfo().value?.username
        // Example: fileName "a.pdf" for user "bob" gives the key "oa-dev-img/bob/files/a.pdf".
        val needDownloadFileName = "$basePath/$username/${CosFolders.filesFolder}/${fileName}"
        val dirPath = absolutePath

        // Path reported on success; it is the folder and name the task is told to save to below.
        val localFilePath = "$absolutePath/$fileName"
        val cosXmlDownloadTask = transferManager.download(
            AppScope.getAppInstance(),
            bucket,
            needDownloadFileName,
            dirPath,
            fileName
        )
        // Raw byte counts go straight to the caller, with no percentage and no thread switch.
        cosXmlDownloadTask.setCosXmlProgressListener { complete: Long, target: Long ->
            notifyProgress(
                progress,
                complete,
                target
            )
        }
        // Neither result callback switches threads, so callers receive them on whatever thread the
        // SDK uses.
        cosXmlDownloadTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                LogUtils.d("下载成功：" + result?.printResult())
                success.invoke(localFilePath)
            }

            override fun onFail(
                request: CosXmlRequest?,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                LogUtils.e(
                    "cos下载失败:客户端\n" +
                            "code:${clientException?.errorCode}  " +
                            "message:${clientException?.localizedMessage}\n" +
                            "服务端\ncode:${serviceException?.errorCode} " +
                            "message:${serviceException?.message}"
                )
                // fail gets no detail; the error codes reach only the log.
                fail.invoke()
            }
        })
    }


    private fun Uri?.toFile(): File {
        return UriUtils.uri2File(this)
    }


    /**
     * 获取文件名
     */
    fun getFileName(fileUri: Uri?): String? {
        // Returns null for a null Uri, or when DocumentFile cannot supply a display name.
        if (fileUri == null) {
            return null
        }
        val documentFile: DocumentFile? =
            DocumentFile.fromSingleUri(AppScope.getAppInstance(), fileUri)
        return documentFile?.name
    }

    /**
     * 上传单个图片附件
     * @param uri Uri 文件uri
     * @param success Function1 成功
     * @param fail Function1 失败 errorType: 1上传cos失败；2：不支持的格式；3：超过大小限制
     * @param progress Function1 进度
     */
    fun uploadAttachment(
        uri: Uri,
        success: (AttachmentBean) -> Unit,
        fail: (FeedBackFailBean) -> Unit = {},
        progress: (progress: Int) -> Unit
    ) {
        // errorType starts at -1 and is set to 1, 2 or 3 just before fail is called, so the caller
        // can tell the paths apart.
        val failBean = FeedBackFailBean(-1)
        val file = uri.toFile()
        var uploadFileName: String? = getFileName(uri)
        val userName = AppScope.getAppViewModel().getLoginInfo().value?.info?.name
        // Built before the name is checked; the empty-name check below returns before the key is
        // used.
        val mCosPath =
            "${basePath}/${userName}/${CosFolders.filesFolder}/${uploadFileName}" //保存在腾讯云的文件路径
        LogUtils.d("带后缀文件名：${uploadFileName}，上传cos的文件名：$mCosPath")
        // A missing or empty name is reported as an unsupported format (2).
        if (TextUtils.isEmpty(uploadFileName)) {
            failBean.errorType = 2
            fail.invoke(failBean)
            return
        }

        // FileUtils.getSize returns a unit-suffixed text rather than a byte count, so the limits
        // below test the suffix.
        val fileSize = FileUtils.getSize(file)
        //大于1g不让上传
        val overTwoGSize = fileSize.endsWith("GB")
        // Any size reported in gigabytes is rejected with 3 before the format check.
        if (overTwoGSize) {
            failBean.errorType = 3
            fail.invoke(failBean)
            return
        }

        //大于3m，不让上传
        var isOverThreeM: Boolean = false
        // Only megabyte sizes are compared, so KB and B sizes always pass; "4.5MB" strips to 4.5,
        // above 3, which sets the flag.
        if (fileSize.endsWith("MB")) {
            val size = fileSize.substring(0, fileSize.length - 2).toDouble()
            isOverThreeM = (size) > 3
        }

        //格式：jpg jpeg png
        val extension = uploadFileName?.lowercase(Locale.getDefault())
        // Case-insensitive match on .jpg, .jpeg or .png, and a null name fails too; because this
        // runs before the megabyte rejection, a 5 MB gif reports 2, not 3.
        if (extension?.endsWith(".jpg") != true && extension?.endsWith(".jpeg") != true && extension?.endsWith(
                ".png"
            ) != true
        ) {
            failBean.errorType = 2
            fail.invoke(failBean)
            return
        }

        // The megabyte limit is applied only once the format has passed.
        if (isOverThreeM) {
            failBean.errorType = 3
            fail.invoke(failBean)
            return
        }


        if (uploadFileName == null) {
            uploadFileName = file.nameWithoutExtension
        }
        // Exact byte length stored on the bean next to the formatted text from Formatter.
        val size = file.length()
        val formatSize =
            Formatter.formatFileSize(AppScope.getAppInstance(), file.length()).trim()
        val fileType = AppScope.getAppInstance().contentResolver.getType(uri) ?: ""
        val attachment = AttachmentBean(
            fileName = uploadFileName,
            fileFormatSize = formatSize,
            tag = mCosPath,
            fileSize = size,
            fileType = fileType
        )


        // A fresh provider, service and manager serve this one upload.
        val cosCredentialProvider = CosCredentialProvider()
        cosXmlService =
            CosXmlService(AppScope.getAppInstance(), serviceConfig, cosCredentialProvider)

        // 初始化 TransferConfig
        val transferConfig =
            TransferConfig.Builder().build()
        // 初始化 TransferManager
        val transferManager = TransferManager(cosXmlService, transferConfig)

        val task = transferManager.upload(
            bucket, mCosPath,
            uri, nullKey
        )

        // Success is moved onto the top activity's UI thread before the caller sees it.
        task.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult) {
                val activity = ActivityUtils.getTopActivity()
                activity.runOnUiThread {
                    // The caller gets the bean built before the upload, now with its cosUrl filled
                    // in.
                    attachment.cosUrl = result.accessUrl
                    success.invoke(attachment)
                    LogUtils.d("上传成功，cos url：${result.accessUrl}")
                }
            }

            override fun onFail(
                request: CosXmlRequest?,
                clientException: CosXmlClientException?,
                serviceException: CosXmlServiceException?
            ) {
                LogUtils.e(
                    "cos上传失败:客户端\n" +
                            "code:${clientException?.errorCode}  " +
                            "message:${clientException?.localizedMessage}\n" +
                            "服务端\ncode:${serviceException?.errorCode} " +
                            "message:${serviceException?.message}"
                )
                // The task reports from its worker thread; fail runs on the UI thread, as success does.
                ActivityUtils.getTopActivity().runOnUiThread {
                    // 1 marks a failure reported during the COS transfer, unlike the local checks
                    // above.
                    failBean.errorType = 1
                    fail.invoke(failBean)
                }
            }
        })
        // Progress reaches the caller as a whole percent through onUploadProgress.
        task.setCosXmlProgressListener { complete: Long, target: Long ->
            onUploadProgress(
                progress,
                complete,
                target
            )
        }
        // State changes are only logged, through onTransferStateChanged.
        task.setTransferStateListener {
            onTransferStateChanged(it)
        }
    }


}

package app.attachment

import android.os.ConditionVariable
import androidx.lifecycle.ViewModelProvider
import app.cos.viewmodel.CosViewModel
import com.velrobex.meeting.common.bean.CosBean
import me.hy.jetpackmvvm.network.AppException
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

    class CosCredentialProvider : BasicLifecycleCredentialProvider(){
        /**
         * Read only after cosBeanReady has been opened.
         */
        private lateinit var cosBean: CosBean
        private val cosBeanReady = ConditionVariable()

        override fun fetchNewCredentials(): QCloudLifecycleCredentials {
            // Reset so that a refresh waits for the newly requested bean
            cosBeanReady.close()
            var failure: AppException? = null
            val viewModel = ViewModelProvider.NewInstanceFactory().create(CosViewModel::class.java)
            viewModel.requestCos({ bean ->
                cosBean = bean
                // Opened only after cosBean is assigned, so the reads below see the new bean.
                cosBeanReady.open()
            }, { failure = it; cosBeanReady.open() })
            // Waits until either callback opens the condition, so this must not run on the thread
            // that delivers the requestCos result. A failed request fails the transfer that asked.
            cosBeanReady.block()
            failure?.let { throw IllegalStateException("COS credentials: ${it.errorMsg}", it) }

            val secretId = cosBean.info.config.credentials.tmpSecretId
            val secretKey = cosBean.info.config.credentials.tmpSecretKey
            val token = cosBean.info.config.credentials.sessionToken
            val start = cosBean.info.config.startTime
            val expired = cosBean.info.config.expiredTime
            return SessionQCloudCredentials(secretId,secretKey,token,start,expired)
        }
    }

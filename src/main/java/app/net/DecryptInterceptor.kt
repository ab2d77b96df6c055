/*
 * OkHttp interceptor that handles successful responses whose scheme and host start with
 * AppConfig.getGatewayUrl(). For those it reads the whole body as text, passes it through
 * aesEncrypt, and rebuilds the response with the trimmed result under the original media type.
 * Other responses, null bodies and any exception leave the response as received.
 */
package app.net

import com.blankj.utilcode.util.LogUtils
import app.base.AppConfig
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.BufferedSource
import java.nio.charset.Charset

class DecryptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        var originalResponse = chain.proceed(originalRequest)
        // Error responses skip the gateway check entirely, and that check compares only the scheme
        // and host, so port and path never affect it.
        if (originalResponse.isSuccessful) {
            val originalBody = originalResponse.body
            val originUrl =
                (originalRequest.url.scheme + "://" + originalRequest.url.host + ":" + originalRequest.url.port + originalRequest.url.encodedPath).trim()
            // 仅解密网关返回的响应
            if ((originalRequest.url.scheme + "://" + originalRequest.url.host).trim()
                    .startsWith(AppConfig.getGatewayUrl())
            ) {
                if (null != originalBody) {
                    val _bodyBuf: BufferedSource
                    val _responseBodyString: String
                    val _responseBodyStr: String
                    try {
                        _bodyBuf = originalBody.source()
                        // Loads the entire body into memory before reading it.
                        _bodyBuf.request(Long.MAX_VALUE)
                        val buffer = _bodyBuf.buffer
                        var charset = Charset.forName("UTF-8")
                        val mediaType = originalBody.contentType()
                        if (mediaType != null) {
                            charset = mediaType.charset(charset)
                        }
                        // Reading from a clone leaves the source buffer full, so if a later step
                        // throws, the original body stays readable downstream.
                        val _bufClone = buffer.clone()
                        _responseBodyString = _bufClone.readString(charset)
                        _responseBodyStr = aesEncrypt(_responseBodyString)
                        val responseBody = _responseBodyStr.trim().toResponseBody(mediaType)
                        originalResponse = originalResponse.newBuilder()
                            .body(responseBody)
                            .build()
                    } catch (e: Exception) {
                        LogUtils.e("解密异常====》$e")
                    }
                } else {
                    LogUtils.w("响应体为空")
                }
            }
        }
        return originalResponse
    }


}

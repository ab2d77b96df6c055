/*
 * Rewrites requests bound for the gateway by passing their parameters through aesDecrypt. For
 * DELETE with a query, the query string is rewritten; for DELETE without one, and for other
 * methods, the text body is. Requests to other hosts, multipart bodies and any rewrite that throws
 * go out unchanged. GET requests are rebuilt from the same path and query.
 */
package app.net

import app.base.AppConfig
import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale

class EncryptionInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()
        val UTF8 = Charset.forName("UTF-8")

        //请求方法
        val medth = request.method.lowercase(Locale.getDefault()).trim()
        //请求路径（路径 + 查询参数）
        val url = request.url

        val mainUrl: String = ((url.scheme).toString() + "://" + url.host + url.encodedPath).trim()
        val host: String = ((url.scheme).toString() + "://" + url.host).trim()

        // host holds only the scheme and host name, so this is a prefix match against
        // AppConfig.gatewayUrl with no port or path involved.
        if (!host.startsWith(AppConfig.gatewayUrl)) {
            return chain.proceed(request)
        }
        if("get" == medth || "delete" == medth){
            if(url.encodedQuery != null){
                try {
                    val param = request.url.encodedQuery
                    // DELETE sends the whole processed query as one "param" value; for example,
                    // a=1&b=2 becomes ?param=<aesDecrypt result>. GET keeps its encoded query as
                    // it was.
                    val u = if("get" == medth) "$mainUrl?$param" else "$mainUrl?param=${aesDecrypt(param!!)}"
                    request = request.newBuilder().url(u).build()
                }catch (e:Exception){
                    e.printStackTrace()
                    // If the rewrite throws, the request keeps its original URL.
                    return chain.proceed(request)
                }
            }else if("delete" == medth){
                val requestBody = request.body
                val contentType: MediaType?
                val charset: Charset?
                if (requestBody != null) {
                    contentType = requestBody.contentType()
                    charset = if (contentType != null) {
                        contentType.charset(UTF8)
                    } else {
                        // Without a content type the body is read as UTF-8.
                        // contentType.charset(UTF8) also falls back to UTF-8 when the type names
                        // no charset.
                        UTF8
                    }
                    //如果是上传参数类型
                    if (contentType != null && contentType.type.lowercase(Locale.getDefault()) == "multipart") {
                        // Multipart bodies pass through untouched, so file parts are never read
                        // into a string.
                        return chain.proceed(request)
                    }

                    try {
                        val buffer = Buffer()
                        requestBody.writeTo(buffer)
                        var paramsJsonStr = buffer.readString(charset!!).trim()

                        // The trimmed body text is replaced by the aesDecrypt result and resent
                        // with the original content type.
                        paramsJsonStr = aesDecrypt(paramsJsonStr)
                        val encryptBody = paramsJsonStr.toRequestBody(contentType)
                        val newRequestBuilder = request.newBuilder()
                        when(medth){
                            "post" -> newRequestBuilder.post(encryptBody)
                            "put" -> newRequestBuilder.put(encryptBody)
                            "delete" -> newRequestBuilder.delete(encryptBody)
                        }

                        request = newRequestBuilder.build()

                    } catch (e: Exception) {
                        LogUtils.e("加密异常====》$e")
                        return chain.proceed(request)
                    }
                }
            }
        }else{
            //加密过程
            val requestBody = request.body
            val contentType: MediaType?
            val charset: Charset?
            if (requestBody != null) {
                contentType = requestBody.contentType()
                charset = if (contentType != null) {
                    contentType.charset(UTF8)
                } else {
                    UTF8
                }
                //如果是上传参数类型
                if (contentType != null && contentType.type.lowercase(Locale.getDefault()) == "multipart") {
                    return chain.proceed(request)
                }

                try {
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)
                    var paramsJsonStr = buffer.readString(charset!!).trim()

                    paramsJsonStr = aesDecrypt(paramsJsonStr)
                    val encryptBody = paramsJsonStr.toRequestBody(contentType)
                    val newRequestBuilder = request.newBuilder()
                    // Only POST and PUT get the new body. Any other method keeps its original
                    // body, even though the request is rebuilt.
                    if("post" == medth){
                        newRequestBuilder.post(encryptBody)
                    }else if ( "put" == medth){
                        newRequestBuilder.put(encryptBody)
                    }

                    request = newRequestBuilder.build()

                } catch (e: Exception) {
                    // The error is logged and the unmodified request proceeds.
                    LogUtils.e("加密异常====》$e")
                    return chain.proceed(request)
                }
            }
        }
        return chain.proceed(request)
    }
}

/*
 * Sends a request to another server chosen by its "urlname" header. "cos" picks a fixed host and
 * "java" picks AppConfig.apiBaseUrl. Only the scheme, host and port are swapped, so the path and
 * query stay the same. Requests without the header go on unchanged.
 */
package app.net

import app.base.AppConfig
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class BaseUrlInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val oldUrl = request.url

        val newUrl : HttpUrl?
        val builder : Request.Builder = request.newBuilder()

        //根据header设置取出应该转变的url
        val urlName = request.header("urlname")
        if(!urlName.isNullOrEmpty() && urlName.isNotEmpty()){
            // The marker header is removed before either return, so the server never gets it, even
            // when the name matches neither case.
            builder.removeHeader("urlname")

            if("cos" == urlName){
                newUrl = "https://www.cos-host.example/".toHttpUrlOrNull()!!
                return chain.proceed(builder.url(oldUrl.newBuilder().scheme(newUrl.scheme).host(newUrl.host).port(newUrl.port).build()).build())
            }else if("java" == urlName){
                newUrl = AppConfig.apiBaseUrl.toHttpUrlOrNull()!!
                return chain.proceed(builder.url(oldUrl.newBuilder().scheme(newUrl.scheme).host(newUrl.host).port(newUrl.port).build()).build())
            }
        }
        return chain.proceed(builder.build())
    }

}

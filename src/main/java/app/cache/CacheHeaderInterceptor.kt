package app.cache

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Lets a GET fall back to the HTTP cache (HttpConfig's "cxk_cache") when the gateway can't be
 * reached; online, requests and responses pass unchanged, so lists are never served stale.
 */
class CacheHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (e: IOException) {
            if (request.method != "GET") throw e
            val cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
            // 504 is OkHttp's answer when the cache holds nothing for this request.
            if (cached.code == 504) {
                cached.close()
                throw e
            }
            return cached
        }
    }
}

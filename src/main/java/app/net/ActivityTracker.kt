package app.net

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each gateway call with its status and time, so a run shows what the app asked for. */
class ActivityTracker : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        Log.d("Http", "${request.method} ${request.url} -> ${response.code} (${(System.nanoTime() - start) / 1_000_000} ms)")
        return response
    }
}

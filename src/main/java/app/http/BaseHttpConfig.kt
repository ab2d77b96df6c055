package app.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds the OkHttp client and Retrofit of one base URL; a subclass (HttpConfig) adds its
 * interceptors, cache and converters through the two configure hooks.
 */
abstract class BaseHttpConfig {

    open fun configureClient(builder: ClientBuilder): ClientBuilder = builder

    open fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder = builder

    fun <T> create(service: Class<T>, baseUrl: String): T {
        val client = configureClient(OkHttpClient.Builder()).build()
        return configureRetrofit(Retrofit.Builder().baseUrl(baseUrl).client(client)).build().create(service)
    }
}

package app.http

import okhttp3.Cache
import okhttp3.OkHttpClient

// HttpConfig's names for OkHttp's own client builder and disk cache.
typealias ClientBuilder = OkHttpClient.Builder

typealias HttpCache = Cache

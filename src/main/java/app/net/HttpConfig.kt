/*
 * Builds the shared HTTP client and Retrofit setup. configureClient adds a 10 MB disk cache, a
 * persistent cookie jar, six interceptors, IPv4-first DNS, TLS with the platform default trust
 * manager and hostname verifier, and timeouts. configureRetrofit adds Gson conversion and RxJava3
 * call adapters. One lazily created instance is shared, and its cookie jar is only built on first
 * access. systemTrustManager feeds the socket factory and both delegating trust managers.
 */
package app.net

import app.base.AppScope as AppContext
import app.cache.CacheHeaderInterceptor
import app.http.BaseHttpConfig
import app.http.ClientBuilder
import app.http.HttpCache
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 网络内核配置
 * <p>
 * 继承自 BaseHttpConfig，包含：
 * - 加密/解密拦截器
 * - Cookie 管理（PersistentCookieJar）
 * - IPv4 优先 DNS（Ipv4FirstDns）
 * - 证书与主机名校验
 * - 请求头拦截器
 * - 缓存配置
 */
class HttpConfig : BaseHttpConfig() {

    companion object {
        /**
         * Synchronized lazy init means concurrent first callers all receive the same HttpConfig.
         */
        val instance: HttpConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpConfig()
        }

        /** 系统默认的 X509TrustManager */
        internal fun systemTrustManager(): X509TrustManager {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            // first throws NoSuchElementException if the default factory yields no
            // X509TrustManager.
            return factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        }
    }

    /**
     * Kept as a Lazy so the cookie jar, which reads SharedPreferences through the app context, is
     * created only on first use.
     */
    private val cookieJarLazy = lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(AppContext.get()))
    }

    /** Cookie 管理器 */
    val cookieJar: PersistentCookieJar by cookieJarLazy

    override fun configureClient(builder: ClientBuilder): ClientBuilder {
        // 设置缓存大小（10MB）
        builder.cache(HttpCache(File(AppContext.get().cacheDir, "cxk_cache"), 10 * 1024 * 1024))

        // Cookie 管理
        builder.cookieJar(cookieJar)

        // 拦截器
        builder.addInterceptor(EncryptionInterceptor())
        builder.addInterceptor(DecryptInterceptor())
        builder.addInterceptor(BaseUrlInterceptor())
        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(CacheHeaderInterceptor())
        builder.addInterceptor(ActivityTracker())

        builder.dns(Ipv4FirstDns())

        // 使用系统默认的证书与主机名校验
        val sslSocketFactory = createSslSocketFactory()
        // The !! throws if SSLContext setup failed and returned null, so building the client stops
        // there. A separately obtained default trust manager is passed alongside the factory.
        builder.sslSocketFactory(sslSocketFactory!!, systemTrustManager())
        builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())

        // 超时配置
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        // Writes get 60 seconds, twice the connect and read limits.
        builder.writeTimeout(60, TimeUnit.SECONDS)

        return builder
    }

    override fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder {
        // Gson with default settings converts both request bodies and responses.
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        // RxJava3 适配器——支持 Observable/Single 等返回类型
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        return builder
    }

    /** 获取使用系统默认证书校验的 SSLSocketFactory，失败时返回 null */
    fun createSslSocketFactory(): SSLSocketFactory? {
        var sslSocketFactory: SSLSocketFactory? = null
        try {
            val sc = SSLContext.getInstance("TLS")
            // A null KeyManager array means no client certificate is offered, and server trust
            // comes only from the system default trust manager.
            sc.init(null, arrayOf(systemTrustManager()), SecureRandom())
            sslSocketFactory = sc.socketFactory
        } catch (e: Exception) {
            // The failure is only printed, and the caller receives null.
            e.printStackTrace()
        }
        return sslSocketFactory
    }

    /** 委托给系统默认实现的 TrustManager */
    class NoopTrustManager : X509TrustManager {
        /**
         * Resolved once when each instance is constructed. Every check forwards to it, so results
         * match the platform default.
         */
        private val system = systemTrustManager()
        override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) = system.checkClientTrusted(chain, authType)
        override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) = system.checkServerTrusted(chain, authType)
        override fun getAcceptedIssuers(): Array<X509Certificate> = system.acceptedIssuers
    }

    /** 委托给平台默认实现的主机名验证器 */
    class AcceptAllHostnameVerifier : HostnameVerifier {
        /**
         * A null hostname or session returns false before the platform verifier is consulted.
         */
        override fun verify(hostname: String?, session: SSLSession?): Boolean =
            hostname != null && session != null &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    fun release() {
    }
}

/*
 * Forwards every client and server certificate check, and the accepted-issuer list, to the system
 * default trust manager. A rejected chain throws there exactly as it would in the default manager.
 */
package app.net

import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

/** 委托给系统默认实现的 X509TrustManager，证书链按系统信任的根证书校验 */
class TrustAllX509Manager : X509TrustManager {
    /**
     * Fetched once, when each instance is constructed.
     */
    private val system = HttpConfig.systemTrustManager()

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) =
        system.checkClientTrusted(chain, authType)
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) =
        system.checkServerTrusted(chain, authType)
    override fun getAcceptedIssuers(): Array<X509Certificate> = system.acceptedIssuers
}

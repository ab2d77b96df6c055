/*
 * Checks hostnames with the platform default verifier and returns false outright for a null
 * hostname or session. It mirrors HttpConfig.AcceptAllHostnameVerifier.
 */
package app.net

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/** 委托给平台默认实现的主机名验证器 */
class TrustAllHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean =
        hostname != null && session != null &&
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
}

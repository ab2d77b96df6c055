package app.net

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/** 信任所有主机名的验证器 */
class TrustAllHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean = true
}

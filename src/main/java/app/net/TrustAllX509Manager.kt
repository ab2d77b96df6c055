package app.net

import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

/** 信任所有证书的 X509TrustManager */
class TrustAllX509Manager : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}

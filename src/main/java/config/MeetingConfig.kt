package config

import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * TRTC and IM settings, from Java system properties like AppConfig. The UserSig is made on the
 * device for the user id the caller passes: an HMAC-SHA256 over the user, the app id and the
 * validity, keyed with the app's secret.
 */
object MeetingConfig {

    /** TRTC/IM application id (-Dmeeting.sdk.appid). */
    val sdkAppId: Int = Integer.getInteger("meeting.sdk.appid", 1400000000)

    /** Key the signatures are made with (-Dmeeting.sdk.secret). */
    private val secretKey: String = System.getProperty("meeting.sdk.secret", "meeting-local-secret")

    /** Seconds a signature stays valid (-Dmeeting.sdk.sig.expire), 7 days by default. */
    private val expireSeconds: Long = java.lang.Long.getLong("meeting.sdk.sig.expire", 7 * 24 * 3600L)

    fun genUserSig(userId: String): String {
        val content = "$userId:$sdkAppId:${System.currentTimeMillis() / 1000}:$expireSeconds"
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secretKey.toByteArray(), "HmacSHA256"))
        val sig = Base64.encodeToString(mac.doFinal(content.toByteArray()), Base64.NO_WRAP)
        return Base64.encodeToString("$content:$sig".toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)
    }

    // ImSessionManager asks under this name.
    fun getUserSig(userId: String): String = genUserSig(userId)
}

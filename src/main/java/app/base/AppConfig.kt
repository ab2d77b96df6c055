package app.base

/**
 * Where the app's servers are. Each value is a Java system property, so a run can point the app
 * at a gateway on this machine; the defaults are the local gateway replacement.
 */
object AppConfig {

    /** Base URL of the HTTP gateway behind ApiService (-Dmeeting.gateway.url). */
    val GATEWAY_URL: String = System.getProperty("meeting.gateway.url", "http://127.0.0.1:8089/")

    // The interceptors read the same URL under two more names.
    @JvmField
    val gatewayUrl: String = GATEWAY_URL

    fun getGatewayUrl(): String = GATEWAY_URL

    /** Host the "java" urlname header reroutes to (-Dmeeting.api.url); the gateway by default. */
    val apiBaseUrl: String = System.getProperty("meeting.api.url", GATEWAY_URL)

    /** JPush app key sent with the device's registration id (-Dmeeting.push.appkey). */
    val pushAppKey: String = System.getProperty("meeting.push.appkey", "")

    /**
     * Invite link prefix, followed by "?id=<meetingId>" (-Dmeeting.join.link.url). It must end in
     * "linkJoinMeeting/", which JoinMeetingActivity looks for in a pasted invite.
     */
    @JvmField
    val joinLinkBaseUrl: String = System.getProperty("meeting.join.link.url", GATEWAY_URL + "linkJoinMeeting/")

    fun getJoinLinkBaseUrl(): String = joinLinkBaseUrl
}

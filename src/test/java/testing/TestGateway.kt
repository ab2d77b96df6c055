package testing

import android.os.Looper
import app.net.Injector
import app.net.parseResult
import app.solvalio.saveLoginInfo
import app.solvalio.saveTokenInfo
import gateway.GatewayServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/**
 * Starts the gateway replacement for one test. AppConfig and Injector read the gateway URL once per Robolectric
 * sandbox, and the sandboxes of one test JVM share system properties, so every test of the JVM uses one port.
 */
fun startGateway(): GatewayServer {
    val port = System.getProperty("meeting.gateway.port")?.toInt()
        ?: ServerSocket(0).use { it.localPort }.also { System.setProperty("meeting.gateway.port", "$it") }
    return GatewayServer(port).start().also { System.setProperty("meeting.gateway.url", it.url) }
}

/**
 * The gateway replacement for one test, with alice signed in unless [signedIn] is false; stopped after the test, once
 * the screens the test opened are closed.
 */
class GatewayRule(private val signedIn: Boolean = true) : ScreensRule() {
    lateinit var server: GatewayServer
    val state get() = server.state

    override fun before() {
        super.before()
        server = startGateway()
        if (signedIn) signIn(server)
    }

    override fun after() {
        try {
            super.after()
        } finally {
            server.stop()
        }
    }
}

/**
 * Signs alice in at the gateway through the app's own requests and stores the session as the login screen does, for
 * the tests of the screens behind the login.
 */
fun signIn(gateway: GatewayServer, account: String = "alice@velrobex.test", pwd: String = "alice123") = runBlocking {
    val body = JSONObject().put("account", account).put("pwd", pwd).put("source", 2).put("captchaType", 2)
    Injector.service.checkSecret(body.parseResult())
    val token = Injector.service.login(body.put("captchaCode", gateway.state.dynamicCode(account)).parseResult()).data
    saveTokenInfo(token)
    saveLoginInfo(Injector.service.getLoginInfo().data)
}

/** Lets the main looper run while a request to the gateway is in flight, until [what] gives a value (10 s at most). */
fun <T> await(what: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        what()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/**
 * Lets the main looper run while the app works on real time (requests, timers), until [condition] holds (10 s at
 * most); tells whether it holds.
 */
fun idleUntil(condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    return condition()
}

/*
 * Checks the app's Injector service against GatewayRule's gateway with no session. setUp registers
 * the Robolectric application with AppScope and clears the stored token, so the first requests
 * carry an empty authorization header. The first test logs in with a dynamic code taken from the
 * gateway's state, stores the token in tokenInfo and sees it sent on the next call. The second
 * checks that error envelopes return as failed results, and through MeetingViewModel as
 * UiState.Error. The third has both trust managers reject an empty chain.
 */
package app.net

import app.BaseApplication
import app.base.AppScope
import app.base.UiState
import app.meeting.viewmodel2.MeetingViewModel
import com.velrobex.meeting.ui.login.bean.TokenBean
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.GatewayRule
import testing.await

/** The app's Injector against the gateway replacement: what the interceptors send, and how errors come back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class GatewayApiTest {

    /**
     * signedIn = false starts the test without a session, so the token must come from the login in
     * the first test.
     */
    @get:Rule
    val gateway = GatewayRule(signedIn = false)

    @Before
    fun setUp() {
        AppScope.setAppInstance(RuntimeEnvironment.getApplication() as BaseApplication)
        // AppScope is shared across tests, so the token is cleared before each one.
        AppScope.appViewModel.tokenInfo.value = null
    }

    /**
     * A new JSONObject is built on each call, because put changes the object it is called on and
     * the login adds captchaCode.
     */
    private fun credentials(pwd: String) = JSONObject().put("account", "alice@velrobex.test").put("pwd", pwd)
        .put("source", 2).put("captchaType", 2)

    @Test
    fun headersAndBodyReachTheGatewayAsTheAppBuiltThem() = runBlocking {
        assertTrue(Injector.service.checkSecret(credentials("alice123").parseResult()).isSuccess())
        // The gateway URL carries a port, so the interceptors' host check leaves the body as built.
        assertEquals(credentials("alice123").toString(), JSONObject(gateway.server.lastBody).toString())
        assertEquals("2", gateway.server.lastHeaders["source"])
        assertTrue(gateway.server.lastHeaders["content-type"]!!.startsWith("application/json"))
        assertEquals("", gateway.server.lastHeaders["authorization"])

        val code = gateway.state.dynamicCode("alice@velrobex.test")
        // The code is read from the gateway's state, so no delivery step is needed to log in.
        val token = Injector.service.login(credentials("alice123").put("captchaCode", code).parseResult()).data.token
        AppScope.appViewModel.tokenInfo.value = TokenBean(token)
        val info = Injector.service.getLoginInfo()
        assertTrue(info.isSuccess())
        assertEquals("Alice", info.data.info.name)
        // The header carries the token exactly as login returned it, with no prefix.
        assertEquals(token, gateway.server.lastHeaders["authorization"])
    }

    @Test
    fun anErrorEnvelopeReachesTheCallerAsAnError() {
        val wrong = runBlocking { Injector.service.checkSecret(credentials("nope").parseResult()) }
        assertFalse(wrong.isSuccess())
        // The envelope's code reaches the caller unchanged.
        assertEquals(1000001, wrong.getResponseCode())

        // Through the view model's request: a wrong captcha comes back as the error code the join screen acts on.
        val viewModel = MeetingViewModel()
        // The captcha id was never issued by the gateway, so the join fails at the captcha check.
        viewModel.joinWithCaptcha("g1", "123456789", "", "Guest", "0000", "no-such-captcha")
        val error = await { viewModel.joinWithCaptchaResult.value as? UiState.Error }
        // errCode is a String, so the code is compared as text.
        assertEquals("3000000", error.error.errCode)
    }

    @Test
    fun theTrustManagersLeaveTheChainCheckToTheSystem() {
        for (manager in listOf(TrustAllX509Manager(), HttpConfig.NoopTrustManager())) {
            // An empty chain is rejected with IllegalArgumentException by both managers.
            assertThrows(IllegalArgumentException::class.java) { manager.checkServerTrusted(arrayOf(), "RSA") }
        }
    }
}

// Stand-in for the meeting app's HTTP gateway (AppConfig.GATEWAY_URL, not part of the app): serves every ApiService endpoint on a loopback port, in-memory, answering in the app's ApiResponse envelope; also serves the seeded users' avatar images.
package gateway

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** A rule the request broke: sent back as the envelope's code and msg. */
class ApiError(val code: Int, message: String) : Exception(message)

/** One request as a handler sees it: query, JSON body and the caller's session, if any. */
class Call(val query: Map<String, String>, val body: JsonElement, val session: Session?) {
    val json: JsonObject get() = if (body.isJsonObject) body.asJsonObject else JsonObject()
    fun str(name: String): String = json.get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
    fun user(): Session = session?.takeUnless { it.guest } ?: throw ApiError(Codes.UNAUTHORIZED, "login required")
    fun anyone(): Session = session ?: throw ApiError(Codes.UNAUTHORIZED, "login required")
}

/**
 * Start with start(), point the app at url (system property meeting.gateway.url), stop with stop().
 * The seed file is -Dmeeting.gateway.seed, by default stubs/gateway/accounts.json under the working
 * directory (the project root for tests and the start command).
 */
class GatewayServer @JvmOverloads constructor(
    private val port: Int = 0,
    seedFile: String = System.getProperty("meeting.gateway.seed", "stubs/gateway/accounts.json"),
) {
    val state = GatewayState(JsonParser.parseString(File(seedFile).readText()).asJsonObject)
    private val seedDir = File(seedFile).absoluteFile.parentFile
    private val gson = Gson()
    private val routes = Routes(state).table
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Headers (lower-case names) and decoded body of the last request, as the gateway read them. */
    @Volatile var lastHeaders: Map<String, String> = emptyMap()
        private set
    @Volatile var lastBody: String = ""
        private set

    val url: String
        get() = server!!.address.let { "http://${it.address.hostAddress}:${it.port}/" }

    fun start(): GatewayServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        executor = Executors.newCachedThreadPool().also { http.executor = it }
        http.start()
        server = http
        state.baseUrl = url
        state.importImAccounts()
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath.replace(Regex("/+"), "/").trimEnd('/').ifEmpty { "/" }
        // a seeded user's avatar: the image file beside the seed
        state.users.values.firstOrNull { method == "GET" && it.avatar.isNotEmpty() && path == "/" + it.avatar }
            ?.let { return send(exchange, 200, "image/png", File(seedDir, it.avatar).readBytes()) }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
        var query = parseQuery(exchange.requestURI.rawQuery)
        // A DELETE's query comes as one "param" holding the app's transformed query.
        query["param"]?.takeIf { query.size == 1 && method == "DELETE" }?.let { query = parseQuery(BodyCodec.decode(it)) }
        val body = BodyCodec.decode(exchange.requestBody.readBytes().toString(Charsets.UTF_8).trim())
        lastHeaders = headers
        lastBody = body
        val (status, envelope) = try {
            val handler = routes["$method $path"]
                ?: throw ApiError(Codes.NOT_FOUND, if (routes.keys.any { it.endsWith(" $path") }) "method not allowed" else "no such endpoint")
            val json = if (body.isEmpty()) JsonObject() else try {
                JsonParser.parseString(body)
            } catch (e: Exception) {
                throw ApiError(Codes.BAD_REQUEST, "body is not JSON")
            }
            val session = state.session(headers["authorization"].orEmpty())
            val data = synchronized(state) { handler(Call(query, json, session)) }
            200 to mapOf("code" to 0, "msg" to "success", "data" to (data ?: emptyMap<String, Any>()))
        } catch (e: ApiError) {
            (if (e.code == Codes.NOT_FOUND) 404 else 200) to mapOf("code" to e.code, "msg" to e.message)
        } catch (e: Exception) {
            500 to mapOf("code" to Codes.SERVER, "msg" to e.toString())
        }
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(envelope).toByteArray(Charsets.UTF_8))
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun parseQuery(raw: String?): MutableMap<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        .toMutableMap()
}

/**
 * The app's request transform (EncryptionInterceptor) runs a body through aesDecrypt, i.e.
 * Base64-decode then AES/CBC/PKCS7-decrypt with CryptoKt's key and IV; this undoes it (encrypt,
 * then Base64). A body that is already JSON is taken as it is: the transform is off when the
 * gateway URL carries a port (the interceptors' host check fails), and when it fails the app
 * sends the body as built. Answers go out as plain JSON: the app's response transform (aesEncrypt,
 * Base64 of ciphertext) can't yield JSON, so it only works while off.
 */
object BodyCodec {
    private val key = SecretKeySpec("AES_KEY_PLACEHOLDER".toByteArray(), "AES")
    private val iv = IvParameterSpec("AES_IV_PLACEHOLDER".toByteArray())

    fun decode(text: String): String {
        if (text.isEmpty() || text.startsWith("{") || text.startsWith("[")) return text
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key, iv)
            Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
        } catch (e: Exception) {
            // The placeholder key is no AES key length: nothing to undo.
            text
        }
    }
}

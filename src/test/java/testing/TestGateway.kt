package testing

import gateway.GatewayServer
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

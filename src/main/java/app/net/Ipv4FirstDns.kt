/*
 * Resolves a host name for OkHttp, returning every address the system finds with IPv4 ones ahead
 * of all others.
 */
package app.net

import okhttp3.Dns
import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException

class Ipv4FirstDns : Dns {

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            val inetAddresses = mutableListOf<InetAddress>()
            // IPv4 addresses are placed before the others
            InetAddress.getAllByName(hostname).forEach {
                           if (it is Inet4Address) {
                               // Inserting each IPv4 address at the front reverses their order:
                               // [v4a, v6, v4b] becomes [v4b, v4a, v6].
                               inetAddresses.add(0, it)
                           } else {
                               inetAddresses.add(it)
                           }
            }
            return inetAddresses
        } catch (e: NullPointerException) {
            // A null pointer failure from the system lookup surfaces as UnknownHostException,
            // keeping the original as cause.
            val unknownHostException = UnknownHostException("Broken system behaviour")
            unknownHostException.initCause(e)
            throw unknownHostException
        }
    }
}

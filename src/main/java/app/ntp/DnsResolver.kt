/*
 * Turns a host name or literal address into an InetAddress through the platform lookup, and throws
 * UnknownHostException when that fails.
 */
package app.ntp

import java.net.InetAddress
import java.net.UnknownHostException

class DnsResolver : HostResolver {
    @Throws(UnknownHostException::class)
    override fun resolve(host: String): InetAddress {
        return InetAddress.getByName(host)
    }
}

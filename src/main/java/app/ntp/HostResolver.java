/*
 * Turns a host name into an address, throwing UnknownHostException on failure.
 */
package app.ntp;

import java.net.InetAddress;
import java.net.UnknownHostException;

public interface HostResolver {
    InetAddress resolve(String host) throws UnknownHostException;
}

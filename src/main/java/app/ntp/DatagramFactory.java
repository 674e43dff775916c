/*
 * Supplies a UDP socket, a packet to receive into a buffer, and one to send a buffer to an
 * address.
 */
package app.ntp;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public interface DatagramFactory {
    DatagramSocket createSocket() throws SocketException;

    DatagramPacket createReceivePacket(byte[] buffer);

    DatagramPacket createPacket(byte[] buffer, InetAddress address);
}

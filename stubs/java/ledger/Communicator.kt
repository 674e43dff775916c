/*
 * Stand-in for the Ledger transport library's communicator (not served by any registry), written
 * from its callers: it carries one APDU at a time over a BleDeviceConnection once started.
 */
package ledger

import apdu.ApduTransport
import ble.BleDeviceConnection
import java.io.IOException

class Communicator(private val connection: BleDeviceConnection) : ApduTransport {
    private var started = false

    fun start() {
        started = true
    }

    override suspend fun exchange(apdu: ByteArray): ByteArray {
        if (!started) throw IOException("communicator not started")
        return connection.exchange(apdu)
    }

    override fun reconnect() {
        started = true
    }

    override fun close() {
        started = false
        connection.close()
    }
}

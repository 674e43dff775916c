/*
 * Stand-in for the Bluetooth LE transport library's device connection (see BleConnectionHandler).
 * There is no radio here: a device stand-in in range registers itself under its Bluetooth address
 * in [peers], and the connection reaches it there; with none at the address, connecting fails.
 */
package ble

import android.bluetooth.BluetoothDevice
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

class BleDeviceConnection(private val device: BluetoothDevice, private val callback: BleConnectionHandler.Callback) {
    private var peer: ((ByteArray) -> ByteArray)? = null

    suspend fun awaitConnection() {
        peer = peers[device.address] ?: throw IOException("no device at ${device.address}")
    }

    /** Sends one frame and returns the device's answer. */
    fun exchange(frame: ByteArray): ByteArray =
        (peer ?: throw IOException("not connected")).invoke(frame)

    fun close() {
        peer = null
    }

    companion object {
        /** Devices in range, by Bluetooth address: each answers a frame with a frame. */
        @JvmField
        val peers = ConcurrentHashMap<String, (ByteArray) -> ByteArray>()
    }
}

/*
 * Follows the BLE connection state and keeps the device in step with it. Any state other than
 * connected marks the device disconnected and runs onDisconnected, while connected runs
 * onConnected. collectLatest cancels an unfinished handler once a newer state arrives.
 */
package ledger

import android.bluetooth.BluetoothProfile
import ble.BleConnection.BleConnectionState
import kotlinx.coroutines.flow.collectLatest

class LedgerDeviceBLEMonitor(private val device: LedgerDeviceBLE) {
    suspend fun monitor() {
        device.transport.connectionState().collectLatest(ConnectionStateHandler(device)::handle)
    }

    class ConnectionStateHandler(private val device: LedgerDeviceBLE) {
        suspend fun handle(state: BleConnectionState) {
            if (state.status != BluetoothProfile.STATE_CONNECTED) {
                device.isConnected.value = false

                device.onDisconnected()

                return
            }

            // Failures while setting up the connection are passed on to the caller
            runCatching { device.onConnected() }.getOrThrow()
        }
    }
}

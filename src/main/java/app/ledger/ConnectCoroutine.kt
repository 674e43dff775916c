/*
 * Connects the controller to a Bluetooth device by address. It first drops any earlier session,
 * emits a dispatch event and publishes an idle state. It then checks the adapter and address, and
 * stores a new app as the session, with a communicator over a device connection as the app's
 * transport. The connection is awaited with retries under a timeout before the communicator
 * starts.
 */
package app.ledger

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import app.util4.FlowBus
import ble.BleConnectionHandler
import ble.BleDeviceConnection
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout
import ledger.Communicator
import ledger.EthLedgerApp
import ledger.LedgerMainDispatch
import result.Result

/** Opens the Bluetooth session through which the instance will access the device. */
internal suspend infix fun LedgerController.connect(address: String?) {
    coroutineScope {
        val controller = this@connect
        controller.disconnect()
        controller.scope = this
        FlowBus.instance.emit(LedgerMainDispatch)
        controller.publishState(Result.Idle)
        val context = controller.application
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // A disabled adapter ends the call here, before any connection object exists.
        if (!bluetoothManager.adapter.isEnabled) throw LedgerController.UnsupportedDeviceException()
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) throw LedgerController.DeviceTimeoutException()
        val remoteDevice = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager)
            .adapter.getRemoteDevice(address)
        val callback = BleConnectionHandler.Callback()
        val serviceUuid = BleConnectionHandler.serviceUuid
        val connection = BleDeviceConnection(remoteDevice, callback)
        val communicator = Communicator(connection)
        val app = EthLedgerApp()
        app.transport = communicator
        // The session is visible to the other controller calls from here on, before the link is
        // confirmed.
        controller.session = app
        // The 30000 ms limit covers all retries together; exceeding it throws
        // TimeoutCancellationException out of connect.
        withTimeout(30000L) {
            LedgerController.retryWithDefaults(controller) {
                connection.awaitConnection()
            }
        }
        // Runs only once awaitConnection has returned inside the retry.
        communicator.start()
    }
}

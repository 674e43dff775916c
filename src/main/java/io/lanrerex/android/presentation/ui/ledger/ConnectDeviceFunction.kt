/*
 * Adapts a BluetoothCheckViewModel to a (String, String) -> Unit function, forwarding device
 * address and name to connectToDevice.
 */
package io.lanrerex.android.presentation.ui.ledger

import app.ledger.bluetooth.BluetoothCheckViewModel

class ConnectDeviceFunction(
    private val receiver: BluetoothCheckViewModel,
) : (String, String) -> Unit {
    override fun invoke(deviceAddress: String, deviceName: String) {
        receiver.connectToDevice(deviceAddress, deviceName)
    }
}

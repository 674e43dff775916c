/*
 * Stand-in for the Bluetooth LE transport library that the Ledger connection uses (not served by any
 * registry), written from its callers in app/ledger. Its GATT callback and service id stand for the
 * radio link; BleDeviceConnection hands APDU frames to the device found at the address.
 */
package ble

import android.bluetooth.BluetoothGattCallback
import java.util.UUID

object BleConnectionHandler {
    /** The GATT service of a Ledger device. */
    val serviceUuid: UUID = UUID.fromString("13d63400-2c97-0004-0000-4c6564676572")

    class Callback : BluetoothGattCallback()
}

/*
 * Stand-in for the Bluetooth LE transport library that the Ledger connection uses (not served by any
 * registry), written from its callers in app/ledger. Its GATT callback stands for the radio link;
 * BleDeviceConnection hands APDU frames to the device found at the address.
 */
package ble

import android.bluetooth.BluetoothGattCallback

object BleConnectionHandler {
    class Callback : BluetoothGattCallback()
}

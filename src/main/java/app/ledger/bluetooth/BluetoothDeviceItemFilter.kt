/*
 * Lets the list delegate claim only AdapterItem entries.
 */
package app.ledger.bluetooth

import bluetooth.AdapterItem

class BluetoothDeviceItemFilter :
    (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is AdapterItem
    }
}

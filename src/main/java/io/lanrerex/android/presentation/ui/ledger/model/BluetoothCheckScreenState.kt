package io.lanrerex.android.presentation.ui.ledger.model

import bluetooth.AdapterItem

/** What the Bluetooth check screen shows: one panel per state, or the devices found by a scan. */
sealed class BluetoothCheckScreenState {
    object Idle : BluetoothCheckScreenState()
    object CheckBluetooth : BluetoothCheckScreenState()
    object BluetoothDisabled : BluetoothCheckScreenState()
    object PermissionRequired : BluetoothCheckScreenState()
    object PermissionBlocked : BluetoothCheckScreenState()
    object LocationDisabled : BluetoothCheckScreenState()
    object Scanning : BluetoothCheckScreenState()
    object CompanionRequired : BluetoothCheckScreenState()
    class DevicesFound(val devices: List<AdapterItem>) : BluetoothCheckScreenState()
}

package ledger

import java.util.UUID

/** The Bluetooth LE side of a Ledger device: the GATT service that the device advertises. */
object LedgerSession {
    @JvmField
    val LEDGE_DEVICE_SERVICE_UUID: UUID = UUID.fromString("13d63400-2c97-0004-0000-4c6564676572")
}

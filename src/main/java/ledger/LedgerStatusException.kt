package ledger

/**
 * A status word other than SW_OK returned by the device.
 */
class LedgerStatusException(val statusCode: Int) : Exception("Ledger status 0x%04X".format(statusCode))

package ledger

object LedgerStatusCodes {
    /**
     * Answers that resending cannot change: the user rejected the request (0x6985), the data was
     * refused (0x6A80), the device is locked (0x5515).
     */
    val nonRetryable = listOf(0x6985, 0x6A80, 0x5515)
}

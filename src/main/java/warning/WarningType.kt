package warning

/**
 * Scam-check verdict of an address or a transaction.
 */
enum class WarningType {
    BENIGN,
    SAFE,
    POSSIBLE,
    WARNING,
    MALICIOUS,
    CHANGES,
    INVALID,
    LOADING,
    UNKNOWN,
}

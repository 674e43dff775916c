package app.scan.result

/**
 * Scam protection verdict; the server's result text upper-cased is the entry name.
 */
enum class TokenStatus {
    BENIGN,
    WARNING,
    MALICIOUS,
}

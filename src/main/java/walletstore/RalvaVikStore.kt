package walletstore

/** The master key fingerprints of the air-gapped hardware wallets read from their key QR. */
interface RalvaVikStore {
    fun save(fingerprint: Int, address: String)

    fun getFingerprint(address: String): Int?
}

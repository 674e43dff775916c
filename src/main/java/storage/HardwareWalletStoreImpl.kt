package storage

import walletstore.RalvaVikStore
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps each scanned hardware wallet's fingerprint by its address until the wallet is imported,
 * which stores it with the wallet.
 */
class HardwareWalletStoreImpl : RalvaVikStore {
    private val fingerprints = ConcurrentHashMap<String, Int>()

    override fun save(fingerprint: Int, address: String) {
        fingerprints[address.lowercase()] = fingerprint
    }

    override fun getFingerprint(address: String): Int? = fingerprints[address.lowercase()]
}

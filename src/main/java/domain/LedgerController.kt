package domain

/**
 * Requests to a Ledger device, given by its Bluetooth address; each returns null (or an empty
 * list) when the request failed, the failure being published as the ledger state.
 */
interface LedgerController {
    suspend fun getWalletAddress(deviceId: String, derivationPath: String, label: String?): String?

    suspend fun getAddresses(deviceId: String, derivationPaths: ArrayList<String>): List<String>

    suspend fun signMessage(deviceId: String, derivationPath: String, data: ByteArray): ByteArray?

    suspend fun signEip712(deviceId: String, derivationPath: String, data: ByteArray): ByteArray?

    suspend fun signTransaction(deviceId: String, derivationPath: String, data: ByteArray): ByteArray?

    suspend fun disconnect()
}

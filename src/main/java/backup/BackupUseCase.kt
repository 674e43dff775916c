package backup

/**
 * Builds the encrypted backup of the wallets and the user's data.
 */
interface BackupUseCase {
    suspend fun createBackup(encryptionPassword: String, includeDeletedWallets: Boolean): ByteArray
}

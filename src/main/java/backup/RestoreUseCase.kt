package backup

/**
 * Restores the wallets and the user's data from an encrypted backup (app/backup3/RestoreWalletsUseCaseImpl).
 */
interface RestoreUseCase {
    /** False when the password does not open the backup, or the backup is of another format version. */
    suspend fun restore(backup: ByteArray, password: String, isDrive: Boolean): Boolean
}

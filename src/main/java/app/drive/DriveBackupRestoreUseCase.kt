package app.drive

/**
 * Keeps the wallets backup on Google Drive in step with the device (app/backup3/DriveBackupRestoreUseCaseImpl).
 */
interface DriveBackupRestoreUseCase {

    fun scheduleSync(withMerge: Boolean)

    suspend fun awaitCompletion(block: (suspend () -> Unit)?)

    suspend fun awaitJobs(withMerge: Boolean, cancelConfirmation: Boolean, enableDialog: Boolean)

    /** Restores from Drive when its backup is newer than the cached one; does nothing when signed out. */
    fun restore()

    /** Schedules a merge backup; errors are logged. */
    fun triggerSync()
}

package app.backup3

import app.util4.CrashReporter

/**
 * Runs a backup through [DriveBackupRestoreUseCaseImpl] and reports a failure instead of throwing it.
 */
class DriveBackupRunner(
        private val useCase: DriveBackupRestoreUseCaseImpl,
        private val withMerge: Boolean,
        private val overwrite: Boolean
) {

    /**
     * Runs the backup with the third argument fixed to true. Any Exception is logged with no tag
     * and swallowed, so the caller never learns the outcome.
     */
    suspend fun execute() {
        try {
            useCase.awaitJobs(
                    withMerge,
                    overwrite,
                    true
            )
        } catch (e: Exception) {
            CrashReporter.logThrowable(null, e)
        }
    }
}

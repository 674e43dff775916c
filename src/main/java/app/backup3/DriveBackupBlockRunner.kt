package app.backup3

import app.util4.CrashReporter

/**
 * Runs the given block through [DriveBackupRestoreUseCaseImpl] and reports a failure instead of throwing it.
 */
class DriveBackupBlockRunner(
        private val useCase: DriveBackupRestoreUseCaseImpl,
        private val block: suspend () -> Unit
) {

    /**
     * Passes block to awaitCompletion. Any Exception is logged and swallowed, so the failure is
     * not propagated to the caller.
     */
    suspend fun execute() {
        try {
            useCase.awaitCompletion(block)
        } catch (e: Exception) {
            CrashReporter.logThrowable(null, e)
        }
    }
}

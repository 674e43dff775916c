package app.drive

import kotlinx.coroutines.flow.Flow

/**
 * The Google Drive account the wallets backup lives in.
 */
interface DriveRepository {

    fun isSignedIn(): Boolean

    /** Emits whether Drive backup is on. */
    fun observeDriveState(): Flow<Boolean>
}

package confirmdelete

import app.base.BaseViewModel
import app.drive.DriveRepository

/**
 * The confirm-delete question of the Drive backup: removes the backup from Drive, then tells the
 * disable dialog ("removed") and closes.
 */
class DriveBackupDeleteViewModel(
    private val driveRepository: DriveRepository,
) : BaseViewModel() {

    suspend fun deleteBackup() {
        driveRepository.deleteBackup()
        sendEmptyResult("removed")
        navigateBack()
    }
}

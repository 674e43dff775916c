/*
 * Builds the Drive backup settings list and runs its create and restore flows. The constructor
 * queues the header rows and a create-backup action. It then adds a restore action only when Drive
 * reports an existing backup. Row taps arrive in showCountdown, which routes either to password
 * setup or to Drive password entry. The setup screen's passSet result comes back through
 * onFragmentResult, which stores the password, awaits the backup jobs and closes the screen on
 * success.
 */
package app.driveBackup.hilt

import android.app.Application
import android.os.Bundle
import android.view.Gravity
import app.common.ext.getTintedDrawable
import app.common.ext.resolveThemeColor
import app.settings.SettingsViewModel
import app.settings3.BackupSettingsRepository
import app.util4.CrashReporter
import app.util4.ErrorMessages
import fragmentdialog.LoadingMessage
import io.lanrerex.android.R
import popup.PopupMessageConfig
import app.drive.DriveBackupRestoreUseCase
import settings.ImageSettingsItem
import ui.cells.TextCellItem
import ui.delegates.ActionListItem
import app.drive.DriveRepository
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.Dispatchers

class DriveBackupSettingsViewModel(
    private val application: Application,
    private val backupSettingsRepository: BackupSettingsRepository,
    private val driveRepository: DriveRepository,
    private val driveBackupRestoreUseCase: DriveBackupRestoreUseCase
) : SettingsViewModel(application) {

    init {
        val color = application.resolveThemeColor(R.attr.text_icons_gray_500)
        pendingItems.add(ImageSettingsItem(R.drawable.ic_passphrase_80, color))
        pendingItems.add(TextCellItem(application.getString(R.string.passcode_required), R.attr.text_icons_main, Gravity.START))
        pendingItems += ActionListItem(
            ACTION_CREATE_BACKUP,
            application.getString(R.string.create_new_backup),
            iconDrawable = application.getTintedDrawable(R.drawable.ic_passphrase_24, null),
        )
        // Runs on the main dispatcher after the rows above are already queued, so the restore row,
        // when added, always follows the create-backup row.
        launchJob(Dispatchers.Main) {
            if (driveRepository.hasBackup()) {
                pendingItems += ActionListItem(
                    ACTION_RESTORE_BACKUP,
                    application.getString(R.string.title_restore_backup),
                    iconDrawable = application.getTintedDrawable(R.drawable.ic_retry_24, null),
                )
                mutableSecondsLeft.value = -1
            }
        }
    }

    override fun showCountdown(view: FragmentActivity, action: Int) {
        when (action) {
            ACTION_CREATE_BACKUP -> {
                launchJob(loadingMessage = LoadingMessage()) {
                    // Only an explicit false shows the space warning; any other result continues
                    // to password setup.
                    if (driveRepository.hasEnoughSpace(0L) == false) {
                        postMessage(PopupMessageConfig(
                            message = application.getString(R.string.drive_not_enough_space)
                        ))
                    } else {
                        navigate(ActionOnlyNavDirections(R.id.toSetupPasswordFragment))
                    }
                }
            }
            ACTION_RESTORE_BACKUP -> {
                // Restore skips the space check and goes straight to password entry with isDrive
                // true and no file URI.
                navigate(ToEnterBackupPasswordArgs(isDrive = true))
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The base handler runs first for every request key; only passSet is handled here.
        super.onFragmentResult(requestKey, result)
        when (requestKey) {
            "passSet" -> {
                val pass = result.getString("pass")
                // A null or empty password is ignored, so nothing is saved and no backup job
                // starts.
                if (!pass.isNullOrEmpty()) {
                    backupSettingsRepository.savePassword(pass)
                    launchJob(loadingMessage = LoadingMessage()) {
                        try {
                            // The backup is marked created, the created result is sent and the
                            // screen is closed only after this returns without throwing.
                            driveBackupRestoreUseCase.awaitJobs(
                                withMerge = false,
                                cancelConfirmation = false,
                                enableDialog = false
                            )
                            driveRepository.setBackupCreated(true)
                            postMessage(PopupMessageConfig(
                                message = application.getString(R.string.backup_created)
                            ))
                            sendEmptyResult("created")
                            navigateBack()
                        } catch (e: Exception) {
                            CrashReporter.logThrowable(null, e)
                            postMessage(PopupMessageConfig(
                                message = ErrorMessages.getErrorMessage(application, e)
                            ))
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val ACTION_CREATE_BACKUP = 0
        private const val ACTION_RESTORE_BACKUP = 1
    }
}

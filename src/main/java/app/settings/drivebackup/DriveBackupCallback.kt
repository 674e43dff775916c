package app.settings.drivebackup

import androidx.activity.result.ActivityResultCallback
import io.lanrerex.android.presentation.ui.settings.backup.drive.DriveBackupFragment

/**
 * Receives the sign-in result as a Boolean; only a true result acts, a false one leaves the screen
 * unchanged.
 */
class DriveBackupCallback(
    @JvmField val mFragment: DriveBackupFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(enabled: Boolean) {
        if (enabled) {
            // Sign-in succeeded: show the account and open the drive settings
            run {
                mFragment.viewModel.onAccountReady(true)
            }
        }
    }
}

/*
 * Runs after a successful sign-out: it clears stored backup info, turns backup off, clears the
 * Drive row's subtitle, then posts a logout-success popup.
 */
package app.settings.drivebackup

import io.lanrerex.android.R
import popup.PopupMessageConfig

class DriveLogoutCleanup(
    private val mViewModel: DriveBackupViewModel
) {
    fun run() {
        mViewModel.driveRepository.clearBackupInfo()
        mViewModel.setBackupEnabled(false)
        mViewModel.showBackupInfo(null)

        val successMessage = mViewModel.application.getString(R.string.logout_success)
        mViewModel.postMessage(PopupMessageConfig(successMessage))
    }
}

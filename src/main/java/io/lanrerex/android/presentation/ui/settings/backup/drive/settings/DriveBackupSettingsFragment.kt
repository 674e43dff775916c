/*
 * Shows the Google Drive backup settings screen, handing a DriveBackupSettingsViewModel obtained
 * through viewModels() to the generic Hilt base fragment and supplying its title. It also connects
 * "passSet" fragment results to that view model.
 */
package io.lanrerex.android.presentation.ui.settings.backup.drive.settings

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.driveBackup.hilt.DriveBackupSettingsViewModel
import app.driveBackup.hilt.HiltDriveBackupSettingsFragment
import app.common.ext.listenForFragmentResult
import io.lanrerex.android.R

class DriveBackupSettingsFragment : HiltDriveBackupSettingsFragment<DriveBackupSettingsViewModel>() {

    private val settingsViewModel: DriveBackupSettingsViewModel by viewModels()

    override val viewModel: DriveBackupSettingsViewModel get() = settingsViewModel

    override fun getTitle() = requireContext().getString(R.string.google_drive_backup)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered in onCreate, so it happens once per fragment instance rather than
        // each time the view is rebuilt.
        listenForFragmentResult("passSet", settingsViewModel)
    }
}

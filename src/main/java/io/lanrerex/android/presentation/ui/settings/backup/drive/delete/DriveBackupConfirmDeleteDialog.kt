/*
 * Shows a confirmation dialog for deleting the Drive backup. Cancel is handed to a
 * CancelClickListener holding this dialog. Confirm runs the view model's deleteBackup inside
 * launchJob with a dialog-type loading message.
 */
package io.lanrerex.android.presentation.ui.settings.backup.drive.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseViewModel
import app.common.ext.setThrottledClickListener
import confirmdelete.CancelClickListener
import confirmdelete.DriveBackupDeleteViewModel
import app.ui.backup.HiltDriveBackupDialog
import fragmentdialog.LoadingMessage
import fragmentdialog.LoadingViewerType
import androidx.fragment.app.viewModels
import io.lanrerex.android.databinding.DialogDriveConfirmDeleteBinding

class DriveBackupConfirmDeleteDialog :
    HiltDriveBackupDialog<DialogDriveConfirmDeleteBinding, DriveBackupDeleteViewModel>() {

    companion object {
        const val deleteRequestCode = 0
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogDriveConfirmDeleteBinding =
        DialogDriveConfirmDeleteBinding::inflate

    private val viewModel: DriveBackupDeleteViewModel by viewModels()

    /**
     * Returns the same viewModels()-delegated instance that the click handler uses, so the base
     * dialog and this class work with one view model.
     */
    override fun createViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            cancelButton.setOnClickListener(CancelClickListener(this@DriveBackupConfirmDeleteDialog))
            // Only the confirm button goes through the throttled listener; cancel uses a plain
            // one.
            confirmButton.setThrottledClickListener {
                // Runs the deletion with a dialog-style loader
                viewModel.launchJob(loadingMessage = LoadingMessage(LoadingViewerType.DIALOG)) {
                    viewModel.deleteBackup()
                }
            }
        }
    }
}
